/*
 * Shows a panel of four tiles for Wi-Fi, Bluetooth, mobile data and display brightness. Each tile
 * is titled and tinted by the state read when the views are built, and a tap opens the matching
 * system settings screen. buildRemoteViews queries the system services once per build, so a tile's
 * shown state changes only when the widget is rebuilt. onClick tells the tiles apart by view id
 * alone, because all four click layouts get intents chained from one Intent. Night mode and config
 * settings control the tile color, title size, spacing and the outer background.
 */
package com.jalnezo.widget.quick.start;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.BackgroundViews;
import unnamed.BaseAppWidget;
import unnamed.ClickLayoutRef;
import unnamed.ContainerRef;
import unnamed.CornerRadiusConfig;
import unnamed.DarkModeConfig;
import unnamed.ImageRef;
import unnamed.ItemBgColorConfig;
import unnamed.ItemSizeConfig;
import unnamed.LayoutViews;
import unnamed.MultifunctionDesign;
import unnamed.SettingsUtils;
import unnamed.SpacingConfig;
import unnamed.TextRef;
import unnamed.ThemeDefaults;
import unnamed.ThemeUtils;
import unnamed.ViewRef;
import unnamed.WidgetConfig;
import unnamed.WidgetDescriptor;
import unnamed.WidgetDesign;
import unnamed.WidgetHelper;
import unnamed.WidgetParams;
import unnamed.WidgetRemoteViews;

@WidgetDescriptor(
        widgetName = "系统功能面板",
        widgetDescription = "",
        widgetId = 96,
        searchId = 1096,
        previewWidth = 2,
        previewHeight = 2
)
@WidgetDesign(MultifunctionDesign.class)
public class MultifunctionWidget extends BaseAppWidget {

    public MultifunctionWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * Each tile's click layout id maps to one settings action; taps on any other view, including
     * the outer frame, do nothing here. Mobile data opens the network operator settings.
     */
    @Override
    public void onClick(Context context, Intent intent, int viewId) {
        if (viewId == R.id.wifi_click_layout) {
            SettingsUtils.openSettings(context, Settings.ACTION_WIFI_SETTINGS);
        } else if (viewId == R.id.bluetooth_click_layout) {
            SettingsUtils.openSettings(context, Settings.ACTION_BLUETOOTH_SETTINGS);
        } else if (viewId == R.id.net_click_layout) {
            SettingsUtils.openSettings(context, Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
        } else if (viewId == R.id.brightness_click_layout) {
            SettingsUtils.openSettings(context, Settings.ACTION_DISPLAY_SETTINGS);
        }
    }

    /**
     * The preview is the real widget view, built after CornerRadiusConfig.ensureDefault is called
     * with 0 on the preview's config.
     */
    @Override
    public View createPreview(WidgetParams info) {
        WidgetConfig config = info.config;
        CornerRadiusConfig.ensureDefault(config, 0);
        return buildWidgetView(info);
    }

    @Override
    public WidgetRemoteViews buildRemoteViews(WidgetParams info) {
        WidgetConfig config = info.config;
        LayoutViews top = new LayoutViews(this, R.layout.appwidget_quick_start_multifunction);
        HashMap<Integer, ViewRef> viewHolder = new HashMap<>();
        ContainerRef parent_layout = new ContainerRef(top, R.id.parent_layout);
        ImageRef square = WidgetHelper.putContainerAndCreateImage(R.id.parent_layout, viewHolder, parent_layout, top, R.id.square);
        ViewRef bg_layout = WidgetHelper.putImageAndCreateView(R.id.square, viewHolder, square, top, R.id.bg_layout);
        viewHolder.put(R.id.bg_layout, bg_layout);
        ImageRef wifi_bg_img = new ImageRef(top, R.id.wifi_bg_img);
        ClickLayoutRef wifi_click_layout = WidgetHelper.putImageAndCreateClickLayout(R.id.wifi_bg_img, viewHolder, wifi_bg_img, top, R.id.wifi_click_layout);
        ImageRef wifi_icon_img = WidgetHelper.putClickLayoutAndCreateImage(R.id.wifi_click_layout, viewHolder, wifi_click_layout, top, R.id.wifi_icon_img);
        TextRef wifi_title_tv = WidgetHelper.putImageAndCreateText(R.id.wifi_icon_img, viewHolder, wifi_icon_img, top, R.id.wifi_title_tv);
        ImageRef bluetooth_bg_img = WidgetHelper.putTextAndCreateImage(R.id.wifi_title_tv, viewHolder, wifi_title_tv, top, R.id.bluetooth_bg_img);
        ClickLayoutRef bluetooth_click_layout = WidgetHelper.putImageAndCreateClickLayout(R.id.bluetooth_bg_img, viewHolder, bluetooth_bg_img, top, R.id.bluetooth_click_layout);
        ImageRef bluetooth_icon_img = WidgetHelper.putClickLayoutAndCreateImage(R.id.bluetooth_click_layout, viewHolder, bluetooth_click_layout, top, R.id.bluetooth_icon_img);
        TextRef bluetooth_title_tv = WidgetHelper.putImageAndCreateText(R.id.bluetooth_icon_img, viewHolder, bluetooth_icon_img, top, R.id.bluetooth_title_tv);
        ImageRef net_bg_img = WidgetHelper.putTextAndCreateImage(R.id.bluetooth_title_tv, viewHolder, bluetooth_title_tv, top, R.id.net_bg_img);
        ClickLayoutRef net_click_layout = WidgetHelper.putImageAndCreateClickLayout(R.id.net_bg_img, viewHolder, net_bg_img, top, R.id.net_click_layout);
        ImageRef net_icon_img = WidgetHelper.putClickLayoutAndCreateImage(R.id.net_click_layout, viewHolder, net_click_layout, top, R.id.net_icon_img);
        TextRef net_title_tv = WidgetHelper.putImageAndCreateText(R.id.net_icon_img, viewHolder, net_icon_img, top, R.id.net_title_tv);
        ImageRef brightness_bg_img = WidgetHelper.putTextAndCreateImage(R.id.net_title_tv, viewHolder, net_title_tv, top, R.id.brightness_bg_img);
        ClickLayoutRef brightness_click_layout = WidgetHelper.putImageAndCreateClickLayout(R.id.brightness_bg_img, viewHolder, brightness_bg_img, top, R.id.brightness_click_layout);
        ImageRef brightness_icon_img = WidgetHelper.putClickLayoutAndCreateImage(R.id.brightness_click_layout, viewHolder, brightness_click_layout, top, R.id.brightness_icon_img);
        TextRef brightness_title_tv = WidgetHelper.putImageAndCreateText(R.id.brightness_icon_img, viewHolder, brightness_icon_img, top, R.id.brightness_title_tv);
        viewHolder.put(R.id.brightness_title_tv, brightness_title_tv);

        // Runs before ItemBgColorConfig.getColor below, so any night default set here is in place
        // when the tile color is read.
        if (info.nightMode) {
            ItemBgColorConfig.setNightDefault(config, 0xFFFFFF, 26);
        }
        // The panel background does not follow the theme: at night it uses info.nightBgColor, by
        // day the fixed color 0xffeeeeee, applied with alpha 0xFF and the default radius.
        int widgetBgColor = info.nightMode ? info.nightBgColor : 0xffeeeeee;

        int themeColor = ThemeDefaults.getColor();
        // The tile tint color. It falls back to the theme color at full opacity.
        int tileColor = ItemBgColorConfig.getColor(config, themeColor, 0xff);
        int viewForeground = ThemeUtils.getForegroundColor(info);
        // The item size (default 10), used as the text size of all four titles.
        int titleTextSize = ItemSizeConfig.get(config, 10);
        // Dark mode only toggles the square image's visibility here; it does not change tile or
        // text colors.
        boolean isDarkMode = DarkModeConfig.isEnabled(config, false);
        int spacing = SpacingConfig.get(info.config, 1);

        BackgroundViews backgroundViews = new BackgroundViews(this, info, false, true);
        backgroundViews.background.applyColor(info, widgetBgColor, 0xFF, ThemeDefaults.RADIUS);
        //背景
        bg_layout.removeAllViews();
        bg_layout.views.addView(bg_layout.viewId, backgroundViews);
        //间距
        parent_layout.setSpacing(spacing);
        //显示隐藏
        square.setVisibility(isDarkMode ? View.VISIBLE : View.GONE);

        //初始化wifi
        WifiManager wifiManager = ((WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        // The title reads wifi_no when Wi-Fi is on and wifi_off when it is off; the icon gets
        // 0xFF0072FA when on and the shared off tint 0xFFA8A8A8 when off.
        boolean isWifiEnabled = wifiManager.isWifiEnabled();
        wifi_title_tv.setText(mContext.getString(isWifiEnabled ? R.string.wifi_no : R.string.wifi_off));
        wifi_title_tv.setTextColor(viewForeground);
        wifi_title_tv.setTextSize(titleTextSize);
        wifi_bg_img.setColorFilter(tileColor);
        // Unlike the other icons, the Wi-Fi icon is tinted with setImageTint rather than
        // setColorFilter.
        wifi_icon_img.setImageTint(isWifiEnabled ? 0xFF0072FA : 0xFFA8A8A8);

        //设备所支持的蓝牙模块的对象
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on devices without Bluetooth, and that case is shown the
        // same as Bluetooth being off.
        boolean isBTEnabled = btAdapter != null && btAdapter.isEnabled();
        //初始化bluetooth
        bluetooth_title_tv.setText(mContext.getString(isBTEnabled ? R.string.bluetooth_on : R.string.bluetooth_off));
        bluetooth_title_tv.setTextColor(viewForeground);
        bluetooth_title_tv.setTextSize(titleTextSize);
        bluetooth_bg_img.setColorFilter(tileColor);
        bluetooth_icon_img.setColorFilter(isBTEnabled ? 0xFF0072FA : 0xFFA8A8A8);

        //初始化net
        boolean isNetEnabled = false;
        // Mobile data state comes from calling getDataEnabled by reflection on the runtime
        // TelephonyManager class. getDeclaredMethod finds only methods declared on that exact
        // class. Any failure is caught and leaves the tile shown as off, including a missing
        // method, denied access or a null result that fails to unbox.
        try {
            final TelephonyManager systemService = (TelephonyManager) mContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            final Method methodGetDataEnabled = systemService.getClass().getDeclaredMethod("getDataEnabled");
            final Object invoke = methodGetDataEnabled.invoke(systemService);
            isNetEnabled = (boolean) invoke;
        } catch (Exception e) {
            e.printStackTrace();
        }

        net_title_tv.setText(mContext.getString(isNetEnabled ? R.string.net_no : R.string.net_off));
        net_title_tv.setTextColor(viewForeground);
        net_title_tv.setTextSize(titleTextSize);
        net_bg_img.setColorFilter(tileColor);
        // Mobile data uses its own active tint 0xFF2AAE67; the gray off tint matches the other
        // tiles.
        net_icon_img.setColorFilter(isNetEnabled ? 0xFF2AAE67 : 0xFFA8A8A8);

        //初始化brightness
        brightness_title_tv.setText(mContext.getString(R.string.brightness));
        // Brightness has no on/off state, so its title is fixed and its icon is not recolored
        // here.
        brightness_title_tv.setTextColor(viewForeground);
        brightness_title_tv.setTextSize(titleTextSize);
        brightness_bg_img.setColorFilter(tileColor);

        //点击事件
        Intent intent = new Intent();
        // One Intent is threaded through the tiles. Each WidgetHelper.setClickIntent call returns
        // the intent passed to the next tile, and the brightness tile uses the last one directly.
        // onClick then separates the tiles by view id.
        intent = WidgetHelper.setClickIntent(wifi_click_layout.views, wifi_click_layout.viewId, intent);
        intent = WidgetHelper.setClickIntent(bluetooth_click_layout.views, bluetooth_click_layout.viewId, intent);
        intent = WidgetHelper.setClickIntent(net_click_layout.views, net_click_layout.viewId, intent);
        brightness_click_layout.views.setClickIntent(brightness_click_layout.viewId, intent);

        // Previews get an empty click intent on the frame; live widgets attach the pending intent
        // from getClickPendingIntent.
        if (isPreviewMode()) {
            parent_layout.views.setClickIntent(parent_layout.viewId, new Intent());
        } else {
            parent_layout.setOnClickPendingIntent(getClickPendingIntent());
        }

        return top;
    }
}
