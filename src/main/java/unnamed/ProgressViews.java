/*
 * Builds two RemoteViews from one layout that together split a width by fraction: one aligned to
 * the start, the other to the end.
 */
package unnamed;

import android.view.Gravity;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

/**
 * A bar split in two: two layers over the whole width, each with a container (comm_scale_layout)
 * that takes its share of it, the first from the start, the second from the end.
 */
public class ProgressViews {

    /** The parts for a first share of fraction (0-1) and a second of the rest. */
    public static RemoteViews[] create(float fraction) {
        String pkg = UsageStatsUtils.getContext().getPackageName();
        RemoteViews start = new RemoteViews(pkg, R.layout.comm_remoteviews_scale);
        // weightSum is the reciprocal of the share, so a child of weight 1 fills that share. For
        // example, 0.25 gives a sum of 4, which is a quarter. The 0.001 floor stops fraction 0
        // from dividing by zero and gives 1000 instead.
        start.setFloat(R.id.comm_scale_root, "setWeightSum", 1 / Math.max(fraction, 0.001f));
        RemoteViews end = new RemoteViews(pkg, R.layout.comm_remoteviews_scale);
        // The end part takes the rest: 0.25 gives 1/0.75, about 1.33, which is three quarters for
        // a weight-1 child.
        end.setFloat(R.id.comm_scale_root, "setWeightSum", 1 / Math.max(1 - fraction, 0.001f));
        end.setInt(R.id.comm_scale_root, "setGravity", Gravity.END);
        return new RemoteViews[] {start, end};
    }
}
