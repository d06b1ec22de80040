/*
 * Wraps one view id inside a BaseRemoteViews and turns each setter into the matching RemoteViews
 * call on that id, so nothing shows until the RemoteViews is applied. Many methods are aliases
 * that call one core setter, so a change to a core setter changes all of its aliases. The only
 * mutable state is alphaSet, which ties setImageAlpha to later setColorFilter calls: once an alpha
 * is set, an opaque tint no longer overrides it.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.RemoteViews;

/** A handle on one view of a widget's RemoteViews: each setter applies to that view. */
public class ViewHolder {

    /**
     * These five fields are the same object, set once in the constructor; any of them reaches the
     * same RemoteViews.
     */
    public final BaseRemoteViews remoteViews;
    public final BaseRemoteViews remote;
    public final BaseRemoteViews layout;
    public final BaseRemoteViews binder;
    public final BaseRemoteViews builder;
    /**
     * viewId and id always hold the same value.
     */
    public final int viewId;
    public final int id;
    /**
     * True once setImageAlpha has run on this handle; nothing resets it, so it lasts for the
     * handle's life.
     */
    private boolean alphaSet;

    public ViewHolder(BaseRemoteViews remoteViews, int viewId) {
        this.remoteViews = this.remote = this.layout = this.binder = this.builder = remoteViews;
        this.viewId = this.id = viewId;
    }

    public void setText(CharSequence text) {
        remoteViews.setTextViewText(viewId, text);
    }

    /** The text in white, or in black at 87 %. */
    public void setText(CharSequence text, boolean white) {
        // Subclasses override this two-argument form, so it is where extra effects of a text
        // colour change belong.
        setText(text);
        setTextColor(white ? Color.WHITE : 0xDE000000);
    }

    public void setTextColor(int color) {
        remoteViews.setTextColor(viewId, color);
    }

    public void setTextSize(int dp) {
        // Always dip: e.g. 14 becomes a 14 dip size, not sp, so the text does not follow the
        // user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    public void setTextSize(int unit, float size) {
        remoteViews.setTextViewTextSize(viewId, unit, size);
    }

    public void setVisibility(int visibility) {
        remoteViews.setViewVisibility(viewId, visibility);
    }

    public void setImageResource(int resId) {
        remoteViews.setImageViewResource(viewId, resId);
    }

    public void setImageRes(int resId) {
        setImageResource(resId);
    }

    public void setImage(int resId) {
        setImageResource(resId);
    }

    public void setImageBitmap(Bitmap bitmap) {
        remoteViews.setImageViewBitmap(viewId, bitmap);
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    /** Tints the image in the colour's RGB at the colour's alpha; an opaque colour leaves an alpha set before it alone; 0 leaves it as drawn. */
    public void setColorFilter(int color) {
        // The filter colour is always made opaque, so the alpha never reaches the filter; 0 clears
        // the filter rather than becoming opaque black.
        remoteViews.setInt(viewId, "setColorFilter", color == 0 ? 0 : color | 0xFF000000);
        // Example: 0x80FF0000 sets the filter to 0xFFFF0000 and the image alpha to 128; 0xFFFF0000
        // after setImageAlpha(100) keeps 100; 0 leaves the alpha alone.
        if (color != 0 && !(alphaSet && Color.alpha(color) == 255)) {
            remoteViews.setInt(viewId, "setImageAlpha", Color.alpha(color));
        }
    }

    public void setTint(int color) {
        setColorFilter(color);
    }

    public void setImageTint(int color) {
        setColorFilter(color);
    }

    public void setColorFilterMode(int color) {
        setColorFilter(color);
    }

    public void setColor(int color) {
        setColorFilter(color);
    }

    public void setImageAlpha(int alpha) {
        // The flag is set first, so a later opaque setColorFilter keeps this alpha.
        alphaSet = true;
        remoteViews.setInt(viewId, "setImageAlpha", alpha);
    }

    public void setBitmapAlpha(int alpha) {
        setImageAlpha(alpha);
    }

    /** Alpha 0-255 of the whole view. */
    public void setAlpha(int alpha) {
        // Maps 0-255 onto 0-1, e.g. 128 gives about 0.502; unlike setImageAlpha, this fades the
        // whole view, background included.
        remoteViews.setFloat(viewId, "setAlpha", alpha / 255f);
    }

    public void setBackgroundColor(int color) {
        remoteViews.setInt(viewId, "setBackgroundColor", color);
    }

    public void setBackgroundResource(int resId) {
        remoteViews.setInt(viewId, "setBackgroundResource", resId);
    }

    /** For a LinearLayout or RelativeLayout. */
    public void setGravity(int gravity) {
        remoteViews.setInt(viewId, "setGravity", gravity);
    }

    public void setSpacing(int gravity) {
        setGravity(gravity);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        remoteViews.setViewPadding(viewId, left, top, right, bottom);
    }

    public void setPaddingAll(int px) {
        setPadding(px, px, px, px);
    }

    public void setUniformPadding(int px) {
        setPadding(px, px, px, px);
    }

    public void setBorder(int dp) {
        // The dp value becomes px through the RemoteViews' context, and all four sides get it.
        setPaddingAll(DisplayUtils.dp2px(remoteViews.context, dp));
    }

    /** From Android 12; earlier the layout's margin stays. */
    public void setBottomMargin(int dp) {
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            // The margin is passed in dip, so the dp value needs no conversion here.
            remoteViews.setViewLayoutMargin(viewId, RemoteViews.MARGIN_BOTTOM, dp, TypedValue.COMPLEX_UNIT_DIP);
        }
    }

    /** Clips the view to that corner radius, from Android 12. */
    public void setCornerRadius(int dp) {
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            // Clipping must be on for the outline radius to round what the view draws.
            remoteViews.setBoolean(viewId, "setClipToOutline", true);
            remoteViews.setViewOutlinePreferredRadius(viewId, dp, TypedValue.COMPLEX_UNIT_DIP);
        }
    }

    public void applyRadius(int dp) {
        setCornerRadius(dp);
    }

    public void setProgress(int progress) {
        // The maximum is fixed at 100, so progress reads as a percentage; false makes the bar
        // determinate.
        remoteViews.setProgressBar(viewId, 100, progress, false);
    }

    public void removeAllViews() {
        remoteViews.removeAllViews(viewId);
    }

    public void clearChildren() {
        removeAllViews();
    }

    public void addView(RemoteViews child) {
        // Children accumulate; call removeAllViews first to replace them rather than append.
        remoteViews.addView(viewId, child);
    }

    public void addChild(RemoteViews child) {
        addView(child);
    }

    public void setOnClickPendingIntent(PendingIntent pendingIntent) {
        remoteViews.setOnClickPendingIntent(viewId, pendingIntent);
    }

    public void setOnClick(PendingIntent pendingIntent) {
        setOnClickPendingIntent(pendingIntent);
    }

    public void setClickTarget(PendingIntent pendingIntent) {
        setOnClickPendingIntent(pendingIntent);
    }

    public void setFallbackIntent(PendingIntent pendingIntent) {
        setOnClickPendingIntent(pendingIntent);
    }

    public void setClickAction(PendingIntent pendingIntent) {
        setOnClickPendingIntent(pendingIntent);
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        setOnClickPendingIntent(pendingIntent);
    }

    public void setClickIntent(PendingIntent pendingIntent) {
        setOnClickPendingIntent(pendingIntent);
    }

    /** A tap on the view reaches the widget's click hook. */
    public void bindClickIntent(Intent fillIn) {
        remoteViews.setClickIntent(viewId, fillIn);
    }

    /** The text that accessibility and copy read for the view. */
    public void setCopyContent(String text) {
        remoteViews.setContentDescription(viewId, text);
    }
}
