/*
 * Card-style music widget whose preview is built from fixed sample content rather than live
 * playback. It reads the progress-bar and corner-radius options from r.config, fills a
 * BlockRemoteViews with the config content, and nests it in the preview layout. The LayoutHelpers
 * calls walk the view tree in order, collecting references in elementViews keyed by view id. Each
 * call takes the reference returned by the call before it. The assembled RemoteViews is finally
 * applied to r.context to produce a real View.
 */
package com.jalnezo.widget.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import unnamed.BlockRemoteViews;
import unnamed.CardMusicDesign;
import unnamed.CornerRadiusOption;
import unnamed.ImageLoader;
import unnamed.ImageViewRef;
import unnamed.LayoutHelpers;
import unnamed.LayoutRef;
import unnamed.LayoutRemoteViews;
import unnamed.ProgressBarOption;
import unnamed.RenderParams;
import unnamed.RoundnessOption;
import unnamed.TextViewRef;
import unnamed.ViewRef;
import unnamed.WidgetDesign;
import unnamed.WidgetInfo;

@WidgetInfo(
        needHeight = 2,
        needWidth = 2,
        previewHeight = 2,
        previewWidth = 4,
        widgetDescription = "",
        widgetId = 60,
        searchId = 1060,
        widgetName = "音乐小部件#4")
@WidgetDesign(CardMusicDesign.class)
public class CardMusicWidget extends MusicWidget {

    public CardMusicWidget(Context context, int widgetId) {
        super(context, widgetId);
    }


    @Override
    public int getLayoutId() {
        return R.layout.appwidget_music_card;
    }

    @Override
    public View createPreview(RenderParams r) {
        RoundnessOption.getLevel(r.config, 0);
        // Defaults are progress bar off and corner radius 1 when the config has no value.
        boolean isProgressBar = ProgressBarOption.isEnabled(r.config, false);
        int radius = CornerRadiusOption.get(r.config, 1);

        BlockRemoteViews block = new BlockRemoteViews(this, r, false, true);
        block.content.bind(r);

        LayoutRemoteViews remoteViews = new LayoutRemoteViews(this, R.layout.appwidget_music_card_preview);
        HashMap<Integer, ViewRef> elementViews = new HashMap<>();
        //登记各子视图，并创建下一个子视图
        LayoutRef radiusBgLayout = new LayoutRef(remoteViews, R.id.parent_layout);
        ImageViewRef squareView = LayoutHelpers.bindRootCreateImage(R.id.parent_layout, elementViews, radiusBgLayout, remoteViews, R.id.square);
        ViewRef blockContainer = LayoutHelpers.bindImageCreateGroup(R.id.square, elementViews, squareView, remoteViews, R.id.bg_layout);
        // bg_layout ends its chain, so it is put into elementViews here explicitly; next_btn is
        // handled the same way further down.
        elementViews.put(R.id.bg_layout,blockContainer);
        // art_img starts a second chain from a directly created reference, leading to the icon,
        // title and the three buttons.
        ImageViewRef imageView = new ImageViewRef(remoteViews, R.id.art_img);
        ImageViewRef appIconImg = LayoutHelpers.bindLayoutCreateImage(R.id.app_icon_and_title_layout, elementViews,
                LayoutHelpers.bindImageCreateLayout(R.id.art_img, elementViews, imageView, remoteViews, R.id.app_icon_and_title_layout),
                remoteViews, R.id.app_icon_img);
        TextViewRef titleTv = LayoutHelpers.bindImageCreateText(R.id.app_icon_img, elementViews, appIconImg, remoteViews, R.id.music_title_tv);
        ImageViewRef preBtn = LayoutHelpers.bindTextCreateImage(R.id.music_title_tv, elementViews, titleTv, remoteViews, R.id.pre_btn);
        ImageViewRef playBtn = LayoutHelpers.bindImageCreateImage(R.id.pre_btn, elementViews, preBtn, remoteViews, R.id.play_btn);
        ImageViewRef nextBtn = LayoutHelpers.bindImageCreateImage(R.id.play_btn, elementViews, playBtn, remoteViews, R.id.next_btn);
        elementViews.put(R.id.next_btn,nextBtn);
        // The container is cleared before the block is nested, so it holds exactly one block view.
        blockContainer.removeAllViews();
        blockContainer.remoteViews.addView(blockContainer.viewId, block);
        radiusBgLayout.applyRadius(radius);
        // The square view shows only when the progress-bar option is on.
        squareView.setVisibility(isProgressBar?View.VISIBLE:View.GONE);

        int mainColor = r.mainColor;
        // Fixed sample title; the title and all three buttons use r.mainColor at full alpha 255.
        titleTv.remoteViews.setTextViewText(titleTv.viewId, "雨一直下 - 张宇");
        titleTv.setTextColor(mainColor);

        preBtn.setImageTint(mainColor);
        preBtn.setImageAlpha(255);
        playBtn.setImageTint(mainColor);
        playBtn.setImageAlpha(255);
        // The preview always shows the not-playing icon.
        playBtn.setImageResource(R.drawable.appwidget_music_ic_round_play_circle_filled_24);

        nextBtn.setImageTint(mainColor);
        nextBtn.setImageAlpha(255);

        appIconImg.setImageResource(R.drawable.ic_baseline_music_note_24);
        appIconImg.setImageTint(mainColor);
        appIconImg.setImageAlpha(255);

        try {
            // Blocks on get() until the sample album image is decoded and center-cropped to 250 by
            // 250. A failure or interrupt falls back to the plain album drawable.
            Bitmap resource = ImageLoader.with(hostContext).asBitmap()
                    .loadResource(R.drawable.appwidget_music_square_img_previvew_album)
                    .centerCrop()
                    .override(250, 250)
                    .submit()
                    .get();
            imageView.setImageBitmap(resource);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            imageView.setImageResource(R.drawable.appwidget_music_album);
        }

        // Inflates the assembled RemoteViews against r.context with no parent.
        return remoteViews.apply(r.context, null);
    }
}
