/*
 * Shows a quoted sentence and its source on a 2x2 home-screen card, and copies the sentence when a
 * text view is tapped. New data is fetched through UsageStatsUtils.request at most once every ten
 * minutes. Update and refresh hooks go through autoRequestData, which either just redraws or
 * records the time and hands off to requestData. requestData posts a single StyleRunnable on the
 * shared application handler and cancels any earlier one held in pendingRequest. createRemoteViews
 * reads the stored "hitokoto" and "from" strings from dataStore, and uses the style settings to
 * choose which of three aligned text views is visible.
 */
package com.jalnezo.widget.sentence.miui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.xxxlin.core.BaseApplication;
import com.xxxlin.core.utils.ToastUtils;

import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.AuthorGravitySetting;
import unnamed.AutoUpdateSetting;
import unnamed.BaseRemoteViews;
import unnamed.BaseWidget;
import unnamed.ContentGravitySetting;
import unnamed.ImageViewProxy;
import unnamed.LayoutProxy;
import unnamed.LogUtils;
import unnamed.MiuiSentenceSettings;
import unnamed.ProxyViewHelper;
import unnamed.RenderParams;
import unnamed.SentenceRequestCallback;
import unnamed.SentenceRequestCompleteCallback;
import unnamed.ShowAuthorSetting;
import unnamed.StyleRunnable;
import unnamed.TextViewProxy;
import unnamed.WhiteFontSetting;
import unnamed.WidgetInfo;
import unnamed.WidgetProviderClass;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetSettingsClass;
import unnamed.WidgetStyle;

@WidgetInfo(previewWidth = 2, previewHeight = 2, widgetId = 86, widgetDescription = "", widgetName = "句子集 2x2", searchId = 1086)
@WidgetProviderClass(MiuiSentence2x2WidgetProvider.class)
@WidgetSettingsClass(value = MiuiSentenceSettings.class)
public class MiuiSentence2x2Widget extends BaseWidget {

    /**
     * The request runnable most recently posted to BaseApplication.handler, kept so a newer
     * request or a restore can remove it before it runs; it is null until the first request and
     * again after onRestored.
     */
    public Runnable pendingRequest = null;
    public MiuiSentence2x2Widget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onClick(Context context, Intent intent, int clickId) {
        WidgetStyle style = getStyle();
        // A background tap starts an immediate request (no delay, marked as from a click) only
        // when auto-update is off. This matches createRemoteViews, which gives the background the
        // default click action instead when auto-update is on.
        if (clickId == android.R.id.background) {
            if (!AutoUpdateSetting.get(style)) {
                requestData(style, false, true);
            }
        } else if (clickId == R.id.content_left_tv || clickId == R.id.content_center_tv || clickId == R.id.content_right_tv) {
            String hitokoto = dataStore.getString("hitokoto", "");
            String from = dataStore.getString("from", "");
            // Copies the sentence and source joined by a newline, e.g. "A\nB"; when no sentence
            // has been stored yet, nothing is copied and no toast is shown.
            if (!TextUtils.isEmpty(hitokoto)) {
                AppUtils.copyText(context, hitokoto + "\n" + from);
                ToastUtils.show("已复制句子集内容", Toast.LENGTH_SHORT);
                return;
            }
        }
    }

    @Override
    public void onUpdate(WidgetStyle style) {
        autoRequestData(style);
    }

    @Override
    public boolean shouldRefresh(WidgetStyle style) {
        // With auto-update on this may start a request; the method returns false in every case.
        if (AutoUpdateSetting.get(style)) {
            autoRequestData(style);
        }
        return false;
    }

    @Override
    public void onRestored(int oldWidgetId, int newWidgetId, String md5File, String md5Class) {
        LogUtils.d("onRestored");
        // Removes a request still waiting on the handler so that no queued request runs after the
        // restore.
        if (pendingRequest != null) {
            BaseApplication.handler.removeCallbacks(pendingRequest);
            pendingRequest = null;
        }
    }

    @Override
    public BaseRemoteViews createRemoteViews(RenderParams params) {
        WidgetStyle style = params.style;
        // One size in dp, used for all six text views.
        int textSize = 14;
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_sentence_miui_card);

        // Each helper call receives the previous proxy with its view id and the map, and returns
        // the next proxy; the last proxy in the chain is put into the map directly.
        HashMap baseProxyViewList = new HashMap<>();
        LayoutProxy backgroundRL = new LayoutProxy(remoteViews, android.R.id.background);
        ImageViewProxy bgImgView = ProxyViewHelper.putLayoutThenImage(android.R.id.background, baseProxyViewList, backgroundRL, remoteViews, R.id.bg_img);
        TextViewProxy contentCenterTv = ProxyViewHelper.putImageThenText(R.id.bg_img, baseProxyViewList, bgImgView, remoteViews, R.id.content_center_tv);
        TextViewProxy contentLeftTv = ProxyViewHelper.putTextThenText(R.id.content_center_tv, baseProxyViewList, contentCenterTv, remoteViews, R.id.content_left_tv);
        TextViewProxy contentRightTv = ProxyViewHelper.putTextThenText(R.id.content_left_tv, baseProxyViewList, contentLeftTv, remoteViews, R.id.content_right_tv);
        TextViewProxy authorCenterTv = ProxyViewHelper.putTextThenText(R.id.content_right_tv, baseProxyViewList, contentRightTv, remoteViews, R.id.author_center_tv);
        TextViewProxy authorLeftTv = ProxyViewHelper.putTextThenText(R.id.author_center_tv, baseProxyViewList, authorCenterTv, remoteViews, R.id.author_left_tv);
        TextViewProxy authorRightTv = ProxyViewHelper.putTextThenText(R.id.author_left_tv, baseProxyViewList, authorLeftTv, remoteViews, R.id.author_right_tv);
        baseProxyViewList.put(R.id.author_right_tv, authorRightTv);
        contentLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        contentCenterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        contentRightTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        authorLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        authorCenterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        authorRightTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // Until a request has stored data, these built-in defaults are shown; the source always
        // gets a "—— " prefix.
        String hitokoto = dataStore.getString("hitokoto", "此时相望不相闻，原逐月华流照君");
        String from = "—— " + dataStore.getString("from", "春江花月夜");
        //处理字体颜色
        boolean isWhiteFont = WhiteFontSetting.get(style, false);
        // Sentence and source are written into all three aligned variants, so a change of
        // alignment needs only visibility changes.
        contentLeftTv.setText(hitokoto, isWhiteFont);
        contentCenterTv.setText(hitokoto, isWhiteFont);
        contentRightTv.setText(hitokoto, isWhiteFont);
        //设置复制内容
        backgroundRL.setCopyContent(hitokoto + from);
        authorLeftTv.setText(from, isWhiteFont);
        authorCenterTv.setText(from, isWhiteFont);
        authorRightTv.setText(from, isWhiteFont);
        //处理句子
        int contentGravity = ContentGravitySetting.get(style);
        if (contentGravity == Gravity.LEFT) {
            contentLeftTv.setVisibility(View.VISIBLE);
            contentCenterTv.setVisibility(View.GONE);
            contentRightTv.setVisibility(View.GONE);
        } else if (contentGravity == Gravity.CENTER) {
            contentLeftTv.setVisibility(View.GONE);
            contentCenterTv.setVisibility(View.VISIBLE);
            contentRightTv.setVisibility(View.GONE);
        } else if (contentGravity == Gravity.RIGHT) {
            contentLeftTv.setVisibility(View.GONE);
            contentCenterTv.setVisibility(View.GONE);
            contentRightTv.setVisibility(View.VISIBLE);
        }

        //处理作者
        int authorGravity = AuthorGravitySetting.get(style);
        if (authorGravity == Gravity.LEFT) {
            authorLeftTv.setVisibility(View.VISIBLE);
            authorCenterTv.setVisibility(View.GONE);
            authorRightTv.setVisibility(View.GONE);
        } else if (authorGravity == Gravity.CENTER) {
            authorLeftTv.setVisibility(View.GONE);
            authorCenterTv.setVisibility(View.VISIBLE);
            authorRightTv.setVisibility(View.GONE);
        } else if (authorGravity == Gravity.RIGHT) {
            authorLeftTv.setVisibility(View.GONE);
            authorCenterTv.setVisibility(View.GONE);
            authorRightTv.setVisibility(View.VISIBLE);
        }

        //是否显示作者行
        if (!ShowAuthorSetting.get(style)) {
            authorLeftTv.setVisibility(View.GONE);
            authorCenterTv.setVisibility(View.GONE);
            authorRightTv.setVisibility(View.GONE);
        }

        //设置点击事件
        if (isEditMode()) {
            Intent switchApp = new Intent();
            switchApp = ProxyViewHelper.fillInThenNewIntent(backgroundRL.remoteViews, backgroundRL.viewId, switchApp);
            switchApp = ProxyViewHelper.fillInThenNewIntent(contentLeftTv.remoteViews, contentLeftTv.viewId, switchApp);
            switchApp = ProxyViewHelper.fillInThenNewIntent(contentCenterTv.remoteViews, contentCenterTv.viewId, switchApp);
            contentRightTv.remoteViews.setFillInIntent(contentRightTv.viewId, switchApp);
        } else {
            // Outside edit mode the background uses the default click action when auto-update is
            // on, and otherwise a fill-in intent for onClick's manual refresh. The content views
            // always get fill-in intents for copying, and the author views get none.
            if (AutoUpdateSetting.get(style)){
                backgroundRL.setClickAction(getDefaultClickAction());
            } else {
                Intent switchApp = new Intent();
                backgroundRL.remoteViews.setFillInIntent(backgroundRL.viewId, switchApp);
            }
            Intent switchApp = new Intent();
            switchApp = ProxyViewHelper.fillInThenNewIntent(contentLeftTv.remoteViews, contentLeftTv.viewId, switchApp);
            switchApp = ProxyViewHelper.fillInThenNewIntent(contentCenterTv.remoteViews, contentCenterTv.viewId, switchApp);
            contentRightTv.remoteViews.setFillInIntent(contentRightTv.viewId, switchApp);
        }
        return remoteViews;
    }

    public final void autoRequestData(WidgetStyle style){
        // The last request time is read from dataStore; the default of 0 always falls outside the
        // ten-minute window, so a first call always requests.
        long lastRequestTime = dataStore.getLong("data_request_time", 0L);
        LogUtils.d("autoRequestData lastRequestTime=" + lastRequestTime);
        // Requests are throttled to one per 10*60*1000 = 600000 ms. abs also keeps a stored time
        // in the future inside the window. Example: a last time of 1,000,000 and a current time of
        // 1,300,000 give a gap of 300,000, so the widget only redraws.
        if (Math.abs(lastRequestTime - System.currentTimeMillis()) < 10*60*1000){
            updateWidget();
        } else {
            // The time is stored before posting, so another call within ten minutes only redraws,
            // even while this request is still waiting out its delay.
            dataStore.putLong("data_request_time", System.currentTimeMillis());
            // Automatic requests run after a 3000 ms delay and are not marked as coming from a
            // click.
            requestData(style, true, false);
        }
    }

    public final void requestData(WidgetStyle style, boolean delay, boolean fromClick){
        // Removing the previous runnable keeps only the latest request queued; a request that has
        // already run is unaffected.
        if (pendingRequest != null) {
            BaseApplication.handler.removeCallbacks(pendingRequest);
        }
        pendingRequest = new StyleRunnable(style) {
            @Override
            public void onRun(Object o) {
                // Both callbacks receive this runnable; the completion callback also receives
                // fromClick.
                UsageStatsUtils.request(style, new SentenceRequestCallback(this), new SentenceRequestCompleteCallback(this, fromClick));
            }
        };
        // A delayed request waits 3000 ms; otherwise it is queued to run next on the handler.
        if (delay){
            BaseApplication.postDelayed(pendingRequest, 3000);
        } else {
            BaseApplication.handler.post(pendingRequest);
        }
    }
}
