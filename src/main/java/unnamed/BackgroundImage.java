/*
 * Renders a widget's background as a bitmap: paint draws a rounded rectangle of one colour into a
 * bitmap sized to params.size and sets it on the image view. draw fits the box by inset and aspect
 * ratio and takes colour and alpha from the render params, and applyColor fills the whole area;
 * the alias methods all lead into these two.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/** The image view of a widget's background layer, and the coloured box it paints into it. */
public class BackgroundImage extends ViewHolder {

    public final RenderParams params;
    public final boolean rounded;

    public BackgroundImage(BaseRemoteViews remoteViews, int viewId, RenderParams params, boolean rounded) {
        super(remoteViews, viewId);
        this.params = params;
        this.rounded = rounded;
    }

    /**
     * Paints the widget's background colour at its alpha, rounded by its corner radius when the
     * layer is rounded, inset by insetPx; with a ratio above 0 the box keeps that width/height
     * ratio, at the top or in the middle.
     */
    public void draw(RenderParams p, boolean anchorTop, float ratio, int insetPx) {
        RectF box = new RectF(insetPx, insetPx, p.size.x - insetPx, p.size.y - insetPx);
        if (ratio > 0) {
            // A box wider than the ratio is narrowed around its centre; for example, 400x200 with
            // ratio 1 becomes 200 wide, with 100 cut from each side.
            if (box.width() / box.height() > ratio) {
                float width = box.height() * ratio;
                box.inset((box.width() - width) / 2, 0);
            } else {
                float height = box.width() / ratio;
                // A box taller than the ratio is shortened, either kept at the top or centred; for
                // example, 200x400 with ratio 1 gets height 200, with top 0 when anchored or 100
                // when centred.
                box.bottom = anchorTop ? box.top + height : box.centerY() + height / 2;
                // bottom is set before top because top is computed from it; with anchorTop, top
                // ends up where it was.
                box.top = box.bottom - height;
            }
        }
        // The corner radius setting is in dp and is converted here; a layer that is not rounded
        // draws square corners.
        float radius = rounded ? DisplayUtils.dp2px(p.context, p.config.get(StyleKeys.RADIUS, Integer.class, WidgetDefaults.CORNER_RADIUS)) : 0;
        paint(box, (p.getBgAlpha() << 24) | (p.bgColor & 0xFFFFFF), new float[] {radius, radius, radius, radius, radius, radius, radius, radius});
    }

    public void applyStyle(RenderParams p, boolean anchorTop, int ratio, int insetPx) {
        draw(p, anchorTop, ratio, insetPx);
    }

    public void applyRatio(RenderParams p, boolean anchorTop, float ratio, int insetPx) {
        draw(p, anchorTop, ratio, insetPx);
    }

    public void setAlpha(RenderParams p, boolean anchorTop, int ratio, int insetPx) {
        draw(p, anchorTop, ratio, insetPx);
    }

    /** The weather card's background: in {@link StyleHelper#backgroundColor}, at the widget's alpha. */
    public void applyStyle(RenderParams p) {
        applyColor(p, StyleHelper.backgroundColor(p.config), p.getBgAlpha(), p.config.get(StyleKeys.RADIUS, Integer.class, WidgetDefaults.CORNER_RADIUS));
    }

    public void apply(RenderParams p) {
        // A ratio of 0 skips the fitting step, so the box fills the whole area.
        draw(p, false, 0, 0);
    }

    public void bind(RenderParams p) {
        draw(p, false, 0, 0);
    }

    public void apply(WidgetStyle style) {
        draw(style.params, false, 0, 0);
    }

    /** A whole box of that colour, alpha and corner radius (dp). */
    public void applyColor(RenderParams p, int color, int alpha, int radiusDp) {
        float radius = DisplayUtils.dp2px(p.context, radiusDp);
        paint(new RectF(0, 0, p.size.x, p.size.y), (alpha << 24) | (color & 0xFFFFFF),
                new float[] {radius, radius, radius, radius, radius, radius, radius, radius});
    }

    public void setBackground(RenderParams p, int rgb, int alpha, BackgroundStyle style) {
        applyColor(p, rgb, alpha, p.config.get(StyleKeys.RADIUS, Integer.class, WidgetDefaults.CORNER_RADIUS));
    }

    /** A white box with those corner radii (px), for a colour filter to tint. */
    public void setCornerRadii(float[] radii) {
        paint(new RectF(0, 0, params.size.x, params.size.y), Color.WHITE, radii);
    }

    private void paint(RectF box, int color, float[] radii) {
        // The bitmap is sized by the params given at construction, not by the p passed to draw;
        // each side is at least 1 px, because createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, params.size.x), Math.max(1, params.size.y), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        Path path = new Path();
        // Eight radii, one x,y pair per corner; the same value in all eight rounds every corner
        // alike.
        path.addRoundRect(box, radii, Path.Direction.CW);
        new Canvas(bitmap).drawPath(path, paint);
        setImageBitmap(bitmap);
    }
}
