/*
 * Renders a home-screen list of app shortcuts in one to five columns and launches the chosen app
 * when a row is tapped. buildRemoteViews builds the outer frame and points its list at a remote
 * adapter keyed "quick_start". QuickStartListAdapter supplies the rows: loadItems reads the saved
 * comma-separated app list, and buildItemView turns each app into one row. Each row's click intent
 * carries its app as JSON under the "data" extra, which the positional onClick parses back before
 * launching. buildWidgetView reuses the same frame and adapter to fill the list in-process.
 */
package com.jalnezo.widget.quick.start;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartListCol1Binding;

import java.util.HashMap;
import java.util.List;

import unnamed.BackgroundViews;
import unnamed.BaseAppWidget;
import unnamed.BaseListAdapter;
import unnamed.ButtonRef;
import unnamed.ClickLayoutRef;
import unnamed.ColumnConfig;
import unnamed.ContainerRef;
import unnamed.DarkModeConfig;
import unnamed.GroupRef;
import unnamed.ImageRef;
import unnamed.ItemSizeConfig;
import unnamed.LayoutViews;
import unnamed.ListQuickStartDesign;
import unnamed.ListRef;
import unnamed.PaddingConfig;
import unnamed.PreviewListAdapter;
import unnamed.QuickApp;
import unnamed.QuickAppLauncher;
import unnamed.QuickAppsConfig;
import unnamed.RecommendQuickStartUtils;
import unnamed.RenderParams;
import unnamed.ShowNameConfig;
import unnamed.SpacingConfig;
import unnamed.SystemUtils;
import unnamed.TextRef;
import unnamed.ThemeUtils;
import unnamed.ViewRef;
import unnamed.WidgetConfig;
import unnamed.WidgetDescriptor;
import unnamed.WidgetDesign;
import unnamed.WidgetHelper;
import unnamed.WidgetListAdapter;
import unnamed.WidgetParams;
import unnamed.WidgetRemoteViews;

@WidgetDescriptor(
        widgetName = "一键启动#2",
        widgetDescription = "",
        widgetId = 10,
        searchId = 1010,
        needHeight = 2,
        needWidth = 2,
        previewWidth = 2,
        previewHeight = 2
)
@WidgetDesign(ListQuickStartDesign.class)
public class ListQuickStartWidget extends BaseAppWidget {

    public ListQuickStartWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * Supplies the list rows; it reads the outer widget's mContext, so each instance belongs to
     * one ListQuickStartWidget.
     */
    public class QuickStartListAdapter extends BaseListAdapter {
        /**
         * 读取数据
         */
        @Override
        public List<QuickApp> loadItems(RenderParams params) {
            // The saved value is split on commas before conversion; when that yields no apps, for
            // example before anything has been picked, the recommended list is returned instead of
            // an empty one.
            List<QuickApp> quickAppList = RecommendQuickStartUtils.toQuickAppList(QuickAppsConfig.get(params.config).split(","));
            if (quickAppList.size() == 0) {
                return RecommendQuickStartUtils.getRecommendList();
            }
            return quickAppList;
        }

        @Override
        public WidgetRemoteViews buildItemView(RenderParams params, int position, Object item) {
            // item comes from loadItems, so the cast holds as long as those lists hold only
            // QuickApp values.
            QuickApp quickApp = (QuickApp) item;
            int viewForeground = ThemeUtils.getForegroundColor(params);
            // The item size setting (default 4 dp) is converted to px and used as the icon's
            // padding on all four sides, not as the icon's size.
            int px = SystemUtils.dp2px(ListQuickStartWidget.this.mContext, ItemSizeConfig.get(params.config, 4));
            LayoutViews top = new LayoutViews(ListQuickStartWidget.this, R.layout.appwidget_quick_start_list_item, position);
            HashMap<Integer, ViewRef> viewHolder = new HashMap<>();
            ViewRef quick_item_layout = new ClickLayoutRef(top, R.id.quick_item_layout);
            viewHolder.put(R.id.quick_item_layout, quick_item_layout);
            ImageRef quick_start_item_icon_img = new ImageRef(top, R.id.quick_start_item_icon_img);
            viewHolder.put(R.id.quick_start_item_icon_img, quick_start_item_icon_img);
            TextRef quick_start_item_name_tv = new TextRef(top, R.id.quick_start_item_name_tv);
            viewHolder.put(R.id.quick_start_item_name_tv, quick_start_item_name_tv);

            quick_start_item_icon_img.setImage(quickApp.icon);
            // The same theme foreground color tints the icon and colors the name.
            quick_start_item_icon_img.setColorFilter(viewForeground);
            quick_start_item_icon_img.setUniformPadding(px);
            quick_start_item_name_tv.setText(quickApp.name);
            quick_start_item_name_tv.setTextColor(viewForeground);
            // Names are shown unless the show-name setting is turned off; GONE also removes the
            // label from the row's layout.
            quick_start_item_name_tv.setVisibility(ShowNameConfig.isEnabled(params.config, true) ? View.VISIBLE : View.GONE);
            // The whole QuickApp is serialized to JSON under "data"; onClick reads this same key
            // back, so both sides must change together.
            quick_item_layout.bindClickIntent(new Intent().putExtra("data", new Gson().toJson(quickApp)));

            return top;
        }
    }

    /**
     * The key is ignored, so every request gets a fresh QuickStartListAdapter.
     */
    @Override
    public WidgetListAdapter createAdapter(String key) {
        return new QuickStartListAdapter();
    }

    /**
     * Inflates the remote layout locally and fills its list directly. loadData runs on the
     * PreviewListAdapter before it is attached, so the list has items when the view is returned.
     * The binding class is the one-column layout's, so whichever layout buildRemoteViews picks
     * must still contain a quick_list view.
     */
    @Override
    public View buildWidgetView(WidgetParams info) {
        WidgetRemoteViews remoteViews = buildRemoteViews(info);
        View view = remoteViews.apply(info.context, null);
        AppwidgetQuickStartListCol1Binding binding = AppwidgetQuickStartListCol1Binding.bind(view);
        final QuickStartListAdapter appWidgetAdapter = new QuickStartListAdapter();
        PreviewListAdapter<?> decorator = new PreviewListAdapter<>(info, appWidgetAdapter);
        decorator.loadData();
        binding.quickList.setAdapter(decorator);
        return view;
    }

    /**
     * Only taps on a row's item layout act; if parsing the "data" extra gives null, the launch is
     * skipped.
     */
    @Override
    public void onClick(Context context, Intent intent, int appWidgetId, int viewId, int position) {
        if (viewId == R.id.quick_item_layout) {
            String data = intent.getStringExtra("data");
            QuickApp quickApp = WidgetHelper.fromJson(data, QuickApp.class);
            if (quickApp != null) {
                QuickAppLauncher.launch(context, quickApp);
            }
        }
    }

    /**
     * The picker preview is a static image chosen by night mode, not a rendering of the live list.
     */
    @Override
    public View createPreview(WidgetParams info) {
        ImageView imageView = new ImageView(UsageStatsUtils.getContext());
        imageView.setImageResource(info.nightMode ? R.drawable.appwidget_quick_start_preview_grid_night : R.drawable.appwidget_quick_start_preview_grid);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onClick(Context context, Intent intent, int viewId) {

    }

    @Override
    public WidgetRemoteViews buildRemoteViews(WidgetParams info) {
        WidgetConfig config = info.config;
        //设置列数
        int columnNum = ColumnConfig.getColumns(config);
        int layoutId;
        // default shares the case 3 branch, so any column count outside one to five, such as 0 or
        // 6, falls back to the three-column layout.
        switch (columnNum) {
            default:
            case 3:
                layoutId = R.layout.appwidget_quick_start_list_col_3;
                break;
            case 1:
                layoutId = R.layout.appwidget_quick_start_list_col_1;
                break;
            case 2:
                layoutId = R.layout.appwidget_quick_start_list_col_2;
                break;
            case 4:
                layoutId = R.layout.appwidget_quick_start_list_col_4;
                break;
            case 5:
                layoutId = R.layout.appwidget_quick_start_list_col_5;
                break;
        }
        // The same dark-mode flag (default off) picks background style 1 instead of 0 and shows
        // the square image.
        boolean isDarkMode = DarkModeConfig.isEnabled(config, false);

        int spacing = SpacingConfig.get(info.config, 1);

        BackgroundViews backgroundViews = new BackgroundViews(this, info, false, true);
        backgroundViews.background.applyStyle(info, false, isDarkMode ? 1 : 0, 0);
        LayoutViews top = new LayoutViews(this, layoutId);

        HashMap<Integer, ViewRef> viewHolder = new HashMap<>();
        ContainerRef parent_layout = new ContainerRef(top, R.id.parent_layout);
        ImageRef square = WidgetHelper.putContainerAndCreateImage(R.id.parent_layout, viewHolder, parent_layout, top, R.id.square);
        ViewRef bg_layout = WidgetHelper.putImageAndCreateView(R.id.square, viewHolder, square, top, R.id.bg_layout);
        viewHolder.put(R.id.bg_layout, bg_layout);
        ViewRef quick_icon_layout = new GroupRef(top, R.id.quick_icon_layout);
        viewHolder.put(R.id.quick_icon_layout, quick_icon_layout);
        ViewRef quick_list = new ListRef(top, R.id.quick_list);
        viewHolder.put(R.id.quick_list, quick_list);
        ViewRef refresh_btn = new ButtonRef(top, R.id.refresh_btn);
        viewHolder.put(R.id.refresh_btn, refresh_btn);

        //背景
        bg_layout.removeAllViews();
        bg_layout.views.addView(bg_layout.viewId, backgroundViews);
        //间距
        parent_layout.setSpacing(spacing);
        //显示隐藏
        square.setVisibility(isDarkMode ? View.VISIBLE : View.GONE);
        //图标位置
        int margin = SystemUtils.dp2px(mContext, 8);
        // The icon area keeps a fixed 8 dp margin on the left, right and bottom, while the top
        // comes from the padding setting (default 8 dp); a setting of 20 gives 20 dp on top and 8
        // dp elsewhere, each converted to px.
        int px = SystemUtils.dp2px(mContext, PaddingConfig.get(config, 8));
        quick_icon_layout.setPadding(margin, px, margin, margin);

        //设置快捷启动列表
        quick_list.views.setScrollPosition(quick_list.viewId, 0);
        //设置快捷启动列表适配器
        quick_list.views.setRemoteAdapter(quick_list.viewId, "quick_start");
        //空视图
        quick_list.views.setEmptyView(quick_list.viewId, refresh_btn.viewId);
        //刷新列表
        WidgetRemoteViews listViews = quick_list.views;
        // By now the list is scrolled to the top, bound to the "quick_start" adapter and given
        // refresh_btn as its empty view. The host is then told the list data changed, so it asks
        // for the rows again. The notify is skipped when the views carry an id of -1.
        int appWidgetId = listViews.appWidgetId;
        if (appWidgetId != -1) {
            AppWidgetManager.getInstance(listViews.context).notifyAppWidgetViewDataChanged(appWidgetId, quick_list.viewId);
        }

        //点击事件
        if (isPreviewMode()) {
            // In preview mode the frame gets an empty intent; otherwise it gets the pending intent
            // from getClickPendingIntent.
            parent_layout.views.setClickIntent(parent_layout.viewId, new Intent());
        } else {
            parent_layout.setOnClickPendingIntent(getClickPendingIntent());
        }

        return top;
    }
}
