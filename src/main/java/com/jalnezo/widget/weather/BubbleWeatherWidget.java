/*
 * Shows the weather as one line of chat-bubble text with an image beside it, reusing the content
 * that BaseWeatherWidget builds when there is no weather. Tap handling depends on whether a city
 * is configured. The bubble text refreshes, the image opens the stored "launch" app, and the outer
 * layout only opens the design screen while no city is set.
 */
package com.jalnezo.widget.weather;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsBubbleLeftPreviewBinding;

import unnamed.AppLauncher;
import unnamed.BubbleRemoteViews;
import unnamed.BubbleWeatherDesign;
import unnamed.StyleHelper;
import unnamed.WidgetConfig;
import unnamed.WidgetDesign;
import unnamed.WidgetInfo;
import unnamed.WidgetParams;
import unnamed.WidgetRemoteViews;

@WidgetDesign(BubbleWeatherDesign.class)
@WidgetInfo(widgetId = 4,
        widgetName = "天气#1",
        searchId = 1004,
        needWidth = 2,
        needHeight = 1,
        previewWidth = 4,
        previewHeight = 1,
        widgetDescription = "")
public class BubbleWeatherWidget extends BaseWeatherWidget {

    public BubbleWeatherWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onClick(Context context, Intent intent, int id) {
        WidgetConfig config = getConfig();
        // Once a city is set, a tap on the outer layout does nothing here. Refreshing happens only
        // through chat_content.
        if (id == R.id.parent_layout) {
            boolean isSet = isCityConfigured(config);
            if (!isSet) {
                startDesign(context, this.context.getString(R.string.design_weather));
            }
        } else if (id == R.id.chat_content) {
            boolean isSet = isCityConfigured(config);
            if (!isSet) {
                startDesign(context, this.context.getString(R.string.design_weather));
            } else {
                requestWeather(config, true);
            }
        } else if (id == R.id.chat_img) {
            String launch = config.get("launch", String.class, null);
            if (!TextUtils.isEmpty(launch)) {
                AppLauncher.launch(context, launch);
            }
        }
    }

    @Override
    public View createPreview(WidgetParams widgetPreview) {
        CommRemoteviewsBubbleLeftPreviewBinding bubbleLeftPreviewBinding = StyleHelper.inflateBubblePreview(widgetPreview);

        bubbleLeftPreviewBinding.chatContent.setText("曹县 6ºC 晴");
        bubbleLeftPreviewBinding.chatImg.setImageResource(R.drawable.img_raccoon_circle);

        return bubbleLeftPreviewBinding.getRoot();
    }

    @Override
    public WidgetRemoteViews buildRemoteViews(WidgetParams widgetPreview, Weather weather, String content) {
        BubbleRemoteViews bubbleImg = new BubbleRemoteViews(this, widgetPreview);

        // With no weather, the base content is kept: the not-set, please-update or sample text.
        content = weather != null ? String.format("%s %sºC %s", weather.getCity(), weather.getTem(), weather.getWea()) : content;

        bubbleImg.setContent(content);

        if (isPreview()) {
            // The preview wires all three ids that onClick handles.
            bubbleImg.setClickIntent(R.id.parent_layout, new Intent());
            bubbleImg.setClickIntent(R.id.chat_content, new Intent());
            bubbleImg.setClickIntent(R.id.chat_img, new Intent());
        } else {
            boolean isSet = isCityConfigured(getConfig());
            // The design pending intents go on only while no city is set. With a city set,
            // parent_layout and chat_content get no click binding in this method.
            if (!isSet) {
                bubbleImg.setOnClickPendingIntent(R.id.parent_layout, designPendingIntent(context.getString(R.string.design_weather)));
                bubbleImg.setOnClickPendingIntent(R.id.chat_content, designPendingIntent(context.getString(R.string.design_weather)));
            }

            // chat_img gets the same plain click intent whether or not a city is set.
            bubbleImg.setClickIntent(R.id.chat_img, new Intent());
        }

        return bubbleImg;
    }
}
