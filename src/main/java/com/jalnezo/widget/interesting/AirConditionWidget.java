/*
 * Draws a toy air conditioner whose power is toggled by taps. onItemClick flips a status flag in
 * stateStore, which defaults to on, for any tap outside parent_layout and then asks for a redraw.
 * A tap on parent_layout launches the configured app instead. buildViews reads that flag and the
 * ac_mode config to pick the on or off artwork. It draws the temperature as two digital-font text
 * bitmaps and chooses sun or snowflake icons and warm or plain wind images.
 */
package com.jalnezo.widget.interesting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.HashMap;

import unnamed.AirConditionWidgetDesign;
import unnamed.BaseWidget;
import unnamed.BaseWidgetViews;
import unnamed.CommonUtils;
import unnamed.ContainerView;
import unnamed.GroupView;
import unnamed.ImageWidgetView;
import unnamed.RenderRequest;
import unnamed.SharedHelpers;
import unnamed.TemperatureHelper;
import unnamed.WidgetConfig;
import unnamed.WidgetDesign;
import unnamed.WidgetInfo;
import unnamed.WidgetView;
import unnamed.WidgetViews;

@WidgetInfo(widgetDescription = "",
        widgetId = 125,
        searchId = 1000 + 125,
        widgetName = "0\u5143\u7A7A\u8C03",
        needWidth = 4,
        needHeight = 2,
        previewWidth = 4,
        previewHeight = 2
)
@WidgetDesign(AirConditionWidgetDesign.class)
public class AirConditionWidget extends BaseWidget {

    public AirConditionWidget(Context context, int widgetId) {
        super(context, widgetId);
    }


    @Override
    public void onItemClick(Context context, Intent intent, int layId) {
        // A tap on parent_layout with no launch value does nothing.
        if(layId == R.id.parent_layout){
            WidgetConfig widgetData =  getConfig();
            String launch = widgetData.get("launch", String.class, null);
            if (!TextUtils.isEmpty(launch)) {
                CommonUtils.launchApp(context, launch);
            }
        }else{
            // Example: with nothing stored the flag reads true, so the first tap stores false and
            // the next redraw shows the off artwork.
            boolean powerOn = ! stateStore.getBoolean("status", true);
            stateStore.putBoolean("status", powerOn);
            updateWidget();
        }
    }

    @Override
    public BaseWidgetViews buildViews(RenderRequest widgetInfo ) {
        WidgetConfig widgetData = widgetInfo.config;
        // Only the exact value warm selects the heating icons; the default wind and any other
        // value use the cooling ones.
        boolean hot = widgetData.get("ac_mode", String.class, "wind").equals("warm");

        WidgetViews builder = new WidgetViews(this, R.layout.appwidget_constellation_air_condition);
        HashMap<Integer, WidgetView> layMap = new HashMap<>();
        ContainerView parentLay = new ContainerView(builder, R.id.parent_layout);
        // Each helper call takes the previous view along with its id and returns the view for the
        // next id. The last view of each chain is added to layMap explicitly, as square is here.
        ImageWidgetView squareView = SharedHelpers.putContainerAndNewImage(R.id.parent_layout, layMap, parentLay,
                builder, R.id.square);
        layMap.put(R.id.square, squareView);
        ImageWidgetView bgView = SharedHelpers.putContainerAndNewImage(R.id.bg_layout, layMap,
                new ContainerView(builder, R.id.bg_layout), builder, R.id.air_condition_img);
        // The nested calls run innermost first: they start from bgView under air_condition_img and
        // pass through screen_1 to screen_5 before returning the screen_6 view.
        ImageWidgetView screen6View = SharedHelpers.putImageAndNewImage(R.id.air_condition_screen_5, layMap,
                SharedHelpers.putImageAndNewImage(R.id.air_condition_screen_4, layMap,
                SharedHelpers.putImageAndNewImage(R.id.air_condition_screen_3, layMap,
                SharedHelpers.putImageAndNewImage(R.id.air_condition_screen_2, layMap,
                SharedHelpers.putImageAndNewImage(R.id.air_condition_screen_1, layMap,
                SharedHelpers.putImageAndNewImage(R.id.air_condition_img, layMap, bgView, builder,
                R.id.air_condition_screen_1), builder,
                R.id.air_condition_screen_2), builder, R.id.air_condition_screen_3), builder,
                R.id.air_condition_screen_4), builder,
                R.id.air_condition_screen_5), builder, R.id.air_condition_screen_6);
        layMap.put(R.id.air_condition_screen_6, screen6View);
        WidgetView tempLay = new GroupView(builder, R.id.temp_layout);
        layMap.put(R.id.temp_layout, tempLay);
        ImageWidgetView tempHeadView = new ImageWidgetView(builder, R.id.temp_head_img);
        // The same chaining builds the temperature row: temp_head_img leads to temp_tail_img, then
        // to status_img, then on to the wind views below.
        ImageWidgetView tempTailView = SharedHelpers.putImageAndNewImage(R.id.temp_head_img, layMap, tempHeadView,
                builder, R.id.temp_tail_img);
        ImageWidgetView statusView = SharedHelpers.putImageAndNewImage(R.id.temp_tail_img, layMap, tempTailView,
                builder, R.id.status_img);
        // The air_condition_wind_1 view is made from the status view and is then passed on to
        // produce the wind image view.
        ImageWidgetView windView = SharedHelpers.putImageAndNewImage(R.id.air_condition_wind_1, layMap,
                SharedHelpers.putImageAndNewImage(R.id.status_img, layMap, statusView, builder,
                R.id.air_condition_wind_1), builder, R.id.air_condition_wind_img);
        layMap.put(R.id.air_condition_wind_img, windView);

        // This uses the same default of true as onItemClick, so a fresh widget is drawn switched
        // on.
        if (stateStore.getBoolean("status", true)) {
            // Requires the text to contain a dot: 26.5 becomes "26" and ".5"; without one,
            // tempParts[1] throws.
            String temp = String.valueOf(TemperatureHelper.getTemperature(widgetData));
            String[] tempParts=temp.split("\\.");
            String integerPart = tempParts[0];
            String fractionPart = tempParts[1];
            bgView.setImageResource(R.drawable.appwidget_constellation_air_condition_on);

            // The integer part is drawn at size 16 and the dot with the fraction at size 12, both
            // in white, so the fraction reads smaller after the whole degrees.
            tempHeadView.setImageBitmap( UsageStatsUtils.createTextBitmap(context, integerPart, 16, Color.WHITE, "ds_digital.ttf"));
            tempTailView.setImageBitmap(UsageStatsUtils.createTextBitmap(context, "." +fractionPart, 12, Color.WHITE, "ds_digital.ttf"));
            statusView.setImageResource(hot?R.drawable.appwidget_constellation_ic_sun:R.drawable.appwidget_constellation_ic_snowflake);
            windView.setImageResource(hot?R.drawable.appwidget_constellation_air_condition_warm_wind:R.drawable.appwidget_constellation_air_condition_wind);

        } else {
            // When off, the temperature and wind images are cleared and the status slot shows OFF
            // in the same digital font instead of an icon.
            bgView.setImageResource(R.drawable.appwidget_constellation_air_condion_off);
            tempHeadView.setImageBitmap(null);

            tempTailView.setImageBitmap(null);
            statusView.setImageBitmap(UsageStatsUtils.createTextBitmap(context, "OFF", 16, Color.WHITE, "ds_digital.ttf"));
            windView.setImageBitmap(null);

        }


        {
            // The fill-in intent passes through tempLay and then statusView via fillInAndNext, and
            // the intent returned last is set on parent_layout.
            Intent intent = new Intent();

            intent = SharedHelpers.fillInAndNext(tempLay.views, tempLay.viewId, intent);
            intent = SharedHelpers.fillInAndNext(statusView.views, statusView.viewId, intent);

            parentLay.views.setFillInIntent(parentLay.viewId, intent);
        }




        return builder;
    }

    @Override
    public void onCreated(WidgetConfig widgetData ) {

    }
}
