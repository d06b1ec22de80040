/*
 * Builds a 4x2 panel that shows a battery ring, free storage, an avatar, a scrolling greeting,
 * time and date, a count of days left in the week and an optional emoji. buildViews creates view
 * nodes on a RemoteViewsBuilder, fills them from the shared BatteryMonitor, a storage query and
 * the attach preferences, and returns that builder. onAttached registers batteryListener on the
 * BatteryMonitor singleton and onDetached removes it. While registered, each battery change calls
 * update() unless a refresh is already running. Taps are routed by view id to system settings
 * screens.
 */
package com.jalnezo.widget.system.panel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.widget.system.panel.feat.DynamicIslandEmojiFeature;

import java.util.HashMap;
import java.util.Locale;

import unnamed.AttachInfo;
import unnamed.BaseWidget;
import unnamed.BatteryInfo;
import unnamed.BatteryMonitor;
import unnamed.CustomLayoutNode;
import unnamed.DimenPrefs;
import unnamed.DynamicIslandSettings;
import unnamed.FormatUtils;
import unnamed.FrameNode;
import unnamed.GreetingUtils;
import unnamed.ImageNode;
import unnamed.IntentHelper;
import unnamed.LayoutNode;
import unnamed.Listener;
import unnamed.NetworkStatsUtils;
import unnamed.NodeFactory;
import unnamed.RemoteViewsBuilder;
import unnamed.SimpleDate;
import unnamed.TextNode;
import unnamed.TimeTextNode;
import unnamed.ViewNode;
import unnamed.WidgetDesign.WidgetConfig;
import unnamed.WidgetInfo;
import unnamed.WidgetRequest;
import unnamed.WidgetViews;

@WidgetInfo(
    widgetId = 133,
    searchId = 133,
    widgetName = "灵动面板",
    needWidth = 4,
    needHeight = 2,
    previewWidth = 4,
    previewHeight = 2,
    previewViewApi = 24,
    widgetDescription = ""
)
@WidgetConfig(DynamicIslandSettings.class)
public class DynamicIslandWidget extends BaseWidget {

    public DynamicIslandWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * Registration here pairs with the removal in onDetached; while the listener stays in the
     * singleton, battery changes keep calling update() on this instance.
     */
    @Override
    public void onAttached(AttachInfo attachInfo) {
        BatteryMonitor.INSTANCE.addListener(batteryListener);
    }

    @Override
    public void onDetached() {
        super.onDetached();
        // batteryListener is a final field, so the same object added in onAttached is the one
        // removed from the listeners collection.
        BatteryMonitor.INSTANCE.listeners.remove(batteryListener);
    }

    @Override
    public View createPreview(WidgetRequest request) {
        // The preview is a fixed drawable, cropped to fill the view, rather than a live build of
        // the widget.
        ImageView previewView = new ImageView(mContext);
        previewView.setImageResource(R.drawable.appwidget_system_panel_dynamic_island_preview);
        previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return previewView;
    }

    @Override
    public void onWidgetClick(Context widgetContext, Intent clickIntent, int viewId) {
        // Dispatch is by the id of the tapped view; an id that matches none of the three branches
        // does nothing.
        if (viewId == R.id.time_layout) {
            IntentHelper.openDateSettings(widgetContext);
        } else if (viewId == R.id.storage_layout) {
            IntentHelper.openSettingsAction(widgetContext, android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        } else if (viewId == R.id.battery_layout) {
            IntentHelper.openSettingsAction(widgetContext, Intent.ACTION_POWER_USAGE_SUMMARY);
        }
    }

    @Override
    public void refresh() {
        update();
    }

    @Override
    public WidgetViews buildViews(WidgetRequest request) {
        AttachInfo attachInfo = request.attachInfo;
        // Base text size from the dimension preferences, default 14; other sizes derive from it:
        // time size+8, date and storage title size-4, holiday line size-2, so the default gives
        // 22, 10, 10 and 12.
        int size = DimenPrefs.getDimen(attachInfo, 14);
        boolean isEmojiEnabled = DynamicIslandEmojiFeature.isEnabled(attachInfo);
        RemoteViewsBuilder builder = new RemoteViewsBuilder(this, R.layout.appwidget_system_panel_dynamic_island);

        // 布局控件
        HashMap<Integer, ViewNode> viewNodeMap = new HashMap<>();
        ViewNode parent_layout = new LayoutNode(builder, R.id.parent_layout);
        viewNodeMap.put(R.id.parent_layout, parent_layout);
        ImageNode square = new ImageNode(builder, R.id.square);
        viewNodeMap.put(R.id.square, square);

        // storage_layout
        ViewNode storage_layout = new LayoutNode(builder, R.id.storage_layout);
        TextNode storage_available_size_tv = NodeFactory.textNode(R.id.storage_layout, viewNodeMap, storage_layout, builder, R.id.storage_available_size_tv);
        TextNode storage_title_tv = NodeFactory.textNodeAfterText(R.id.storage_available_size_tv, viewNodeMap, storage_available_size_tv, builder, R.id.storage_title_tv);
        viewNodeMap.put(R.id.storage_title_tv, storage_title_tv);
        // battery_layout
        ImageNode square_1 = new ImageNode(builder, R.id.square_1);
        ViewNode battery_layout = NodeFactory.layoutNode(R.id.square_1, viewNodeMap, square_1, builder, R.id.battery_layout);
        viewNodeMap.put(R.id.battery_layout, battery_layout);
        ImageNode battery_img = new ImageNode(builder, R.id.battery_img);
        ImageNode battery_charge_img = NodeFactory.imageNode(R.id.battery_img, viewNodeMap, battery_img, builder, R.id.battery_charge_img);
        TextNode battery_num_tv = NodeFactory.textNodeFromImage(R.id.battery_charge_img, viewNodeMap, battery_charge_img, builder, R.id.battery_num_tv);
        viewNodeMap.put(R.id.battery_num_tv, battery_num_tv);
        ImageNode emoji_img = new ImageNode(builder, R.id.emoji_img);
        viewNodeMap.put(R.id.emoji_img, emoji_img);
        // head_layout
        FrameNode head_layout = new FrameNode(builder, R.id.head_layout);
        ImageNode square_2 = NodeFactory.frameNode(R.id.head_layout, viewNodeMap, head_layout, builder, R.id.square_2);
        ImageNode head_img = NodeFactory.imageNode(R.id.square_2, viewNodeMap, square_2, builder, R.id.head_img);
        viewNodeMap.put(R.id.head_img, head_img);

        LayoutNode text_layout = new LayoutNode(builder, R.id.text_layout);
        viewNodeMap.put(R.id.text_layout, text_layout);
        ViewNode custom_text_layout = new CustomLayoutNode(builder, R.id.custom_text_layout);
        viewNodeMap.put(R.id.custom_text_layout, custom_text_layout);
        TextNode holiday_tv = new TextNode(builder, R.id.holiday_tv);
        viewNodeMap.put(R.id.holiday_tv, holiday_tv);

        ViewNode time_layout = new LayoutNode(builder, R.id.time_layout);
        viewNodeMap.put(R.id.time_layout, time_layout);
        TextNode time_tv = new TimeTextNode(builder, R.id.time_tv);
        viewNodeMap.put(R.id.time_tv, time_tv);
        TextNode date_tv = new TimeTextNode(builder, R.id.date_tv);
        viewNodeMap.put(R.id.date_tv, date_tv);

        // A snapshot of the monitor's current battery state drives the ring, the number and the
        // charging icon.
        BatteryInfo batteryInfo = BatteryMonitor.INSTANCE.getInfo();
        int batteryLevel = batteryInfo.level;
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        // The ring bitmap is a square a quarter of the shorter screen edge, with a stroke of 15%
        // of that side; e.g. a 1080x2400 screen gives 270px, stroke 40.5 and offset 20.25.
        int minDimension = Math.min(screenWidth, screenHeight) / 4;
        float strokeWidth = minDimension * 0.15f;
        float offset = strokeWidth / 2;
        int arcColor;

        // Thresholds: level 20 or below is red, 21 to 39 yellow, 40 and above green.
        if (batteryLevel <= 20) {
            arcColor = mContext.getResources().getColor(R.color.red_300);
        } else if (batteryLevel < 40) {
            arcColor = mContext.getResources().getColor(R.color.yellow_300);
        } else {
            arcColor = mContext.getResources().getColor(R.color.green_300);
        }

        // Masking with 0x2fffffff keeps the RGB channels and caps the alpha byte, so an opaque
        // grey ends up with alpha 0x2f as a faint track.
        int backColor = mContext.getResources().getColor(R.color.grey_500) & 0x2fffffff;
        // The key combines every value that shapes the drawn ring: level, side, stroke, inset, arc
        // colour and track colour.
        String cacheKey = String.format(Locale.getDefault(), "BlockBatteryView_%d_%d_%f_%d_%d_%d", batteryLevel, minDimension, strokeWidth, 2, arcColor, backColor);
        UsageStatsUtils.digest(cacheKey.getBytes());

        Bitmap bitmap = Bitmap.createBitmap(minDimension, minDimension, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(arcColor);
        paint.setStrokeWidth(strokeWidth);
        // Insetting by half the stroke plus 2px keeps the whole stroke inside the bitmap; with
        // side 270 and offset 20.25 the oval spans 22.25 to 247.75.
        RectF rectF = new RectF(offset + 2, offset + 2, minDimension - offset - 2, minDimension - offset - 2);
        // The full grey track is drawn first so the coloured arc drawn next paints over it.
        paint.setColor(backColor);
        canvas.drawArc(rectF, -90, 360, false, paint);
        paint.setColor(arcColor);

        // The sweep, clockwise from the top: level 50 gives 180 degrees, level 100 a full ring.
        float sweepAngle = 360 * (batteryLevel / 100f);
        // A start angle of -90 puts the arc's origin at the top centre.
        canvas.drawArc(rectF, -90, sweepAngle, false, paint);
        // Filled circles with radius equal to half the stroke round off both arc ends: one at the
        // top, then the canvas is rotated by the sweep around the centre to draw the second at the
        // arc's end. save and restore undo the rotation, and at level 0 both circles land on the
        // same spot.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(minDimension / 2f, offset + 2, offset, paint);
        canvas.save();
        canvas.rotate(sweepAngle, minDimension / 2f, minDimension / 2f);
        canvas.drawCircle(minDimension / 2f, offset + 2, offset, paint);
        canvas.restore();
        battery_img.setBitmap(bitmap);
        battery_num_tv.setText(batteryInfo.level + "");

        // While charging, the charge icon takes the place of the percentage text, and vice versa.
        if (batteryInfo.isCharging()) {
            battery_charge_img.setVisibility(View.VISIBLE);
            battery_num_tv.setVisibility(View.GONE);
        } else {
            battery_charge_img.setVisibility(View.GONE);
            battery_num_tv.setVisibility(View.VISIBLE);
        }

        Intent batteryIntent = new Intent();
        battery_layout.builder.setClickIntent(battery_layout.id, batteryIntent);

        // Free storage in bytes, turned into display text by FormatUtils.format.
        long availableStorageSpace = NetworkStatsUtils.getStorageAvailable();
        storage_available_size_tv.setText(FormatUtils.format(availableStorageSpace));
        Intent storageIntent = new Intent();
        storage_layout.builder.setClickIntent(storage_layout.id, storageIntent);
        storage_title_tv.setTextSize(size - 4);

        // The avatar source comes from the attach info with an empty default and is passed
        // together with a default head drawable.
        String head = request.attachInfo.get("head", String.class, "");
        head_img.loadImage(head, R.drawable.ic_login_head_def);
        // The greeting is taken from GreetingUtils, with the literal as the fallback argument.
        String marqueeText = GreetingUtils.greeting(attachInfo, "Hi，今天也要元气满满");
        // The marquee text lives in its own nested layout builder; custom_text_layout is cleared
        // before that builder is added, so a rebuild does not stack a second copy.
        RemoteViewsBuilder textViewBuilder = new RemoteViewsBuilder(this, R.layout.comm_remoteviews_marquee_text);
        HashMap<Integer, ViewNode> textViewNodeMap = new HashMap<>();
        TextNode marquee_tv = new TextNode(textViewBuilder, R.id.marquee_tv);
        textViewNodeMap.put(R.id.marquee_tv, marquee_tv);
        marquee_tv.setText(marqueeText);
        marquee_tv.setTextColor(Color.WHITE);
        marquee_tv.setTextSize(size);
        custom_text_layout.clearChildren();
        custom_text_layout.builder.addView(custom_text_layout.id, textViewBuilder);
        time_tv.setTextSize(size + 8);
        date_tv.setTextSize(size - 4);
        Intent clockIntent = new Intent();
        time_layout.builder.setClickIntent(time_layout.id, clockIntent);

        // Week values 0 and 6 use the second string; any other value v passes 6 - v into the
        // format string, e.g. 2 gives 4.
        int currentWeek = new SimpleDate().getWeek();
        if (currentWeek != 6 && currentWeek != 0) {
            holiday_tv.setText(mContext.getString(R.string.week_num_hava_foramt, 6 - currentWeek));
        } else {
            holiday_tv.setText(mContext.getString(R.string.week_happly));
        }

        holiday_tv.setTextSize(size - 2);

        // The emoji key defaults to the bicycle entry and selects a drawable from
        // DynamicIslandEmojiFeature.EMOJI_RES.
        String emojiKey = attachInfo.get(
                "dynamic_island_emoji",
                String.class,
                "bicycle_1f6b2"
        );
        int emojiResValue = DynamicIslandEmojiFeature.EMOJI_RES.get(emojiKey);
        emoji_img.setImageRes(emojiResValue);
        // INVISIBLE rather than GONE keeps the emoji's space in the layout when the feature is
        // off, so the other views do not shift.
        emoji_img.setVisibility(isEmojiEnabled ? View.VISIBLE : View.INVISIBLE);

        Intent intent = new Intent();
        parent_layout.builder.setClickIntent(parent_layout.id, intent);
        return builder;
    }

    /**
     * Called by BatteryMonitor on each change while attached; the isRefreshing check skips the
     * call when an update is already in progress.
     */
    public final Listener<BatteryInfo> batteryListener = new Listener<BatteryInfo>() {
        @Override
        public void onChanged(BatteryInfo batteryInfo) {
            // 避免重复刷新
            if (!isRefreshing()) {
                update();
            }
        }
    };
}
