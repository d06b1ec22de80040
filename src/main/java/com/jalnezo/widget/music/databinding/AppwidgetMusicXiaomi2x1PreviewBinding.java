/*
 * Inflates the Xiaomi 2x1 music preview layout with no parent. It looks up the album, background,
 * title, tips and next-button views once, so callers set them through public fields instead of
 * repeated lookups.
 */
package com.jalnezo.widget.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/** Binding for appwidget_music_xiaomi_2x1_preview. */
public final class AppwidgetMusicXiaomi2x1PreviewBinding implements RootBinding {

    private final View rootView;
    public final ImageView album;
    public final ImageView albumBg;
    public final ImageView musicBgImg;
    public final TextView title;
    public final TextView tips;
    public final ImageView nextBtn;

    private AppwidgetMusicXiaomi2x1PreviewBinding(View rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id missing from the layout, and that null is what the
        // field then holds.
        album = rootView.findViewById(R.id.album);
        albumBg = rootView.findViewById(R.id.album_bg);
        musicBgImg = rootView.findViewById(R.id.music_bg_img);
        title = rootView.findViewById(R.id.title);
        tips = rootView.findViewById(R.id.tips);
        nextBtn = rootView.findViewById(R.id.next_btn);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AppwidgetMusicXiaomi2x1PreviewBinding inflate(LayoutInflater inflater) {
        return new AppwidgetMusicXiaomi2x1PreviewBinding(inflater.inflate(R.layout.appwidget_music_xiaomi_2x1_preview, null, false));
    }
}
