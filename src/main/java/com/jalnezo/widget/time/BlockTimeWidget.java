/*
 * Gathers helpers shared by the time widgets; ProgressStyle shows and tints a layout's progress
 * bar through a RemoteViews builder.
 */
package com.jalnezo.widget.time;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import unnamed.RemoteViewsBuilder;

/** The time widgets' shared parts. */
public class BlockTimeWidget {

    /** The progress bar of a time layout. */
    public static class ProgressStyle {

        /** Shows the layout's progress bar in that colour (from Android 12) and gives its id. */
        public static int showProgress(RemoteViewsBuilder views, int progressColor) {
            int id = R.id.progress_pb;
            views.setViewVisibility(id, View.VISIBLE);
            // RemoteViews can set a ColorStateList only from Android 12, so older versions show
            // the bar in its layout colour. Both tints are set so a determinate and an
            // indeterminate bar match.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ColorStateList tint = ColorStateList.valueOf(progressColor);
                views.setColorStateList(id, "setProgressTintList", tint);
                views.setColorStateList(id, "setIndeterminateTintList", tint);
            }
            return id;
        }
    }
}
