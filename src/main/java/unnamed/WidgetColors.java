/*
 * Derives the time widgets' colours from one render's parameters: with the custom style on, the
 * user's text and background colours win, otherwise fixed white with a faint chip background.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;

import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsChipLeftPreviewBinding;

/** The colours of the time widgets. */
public class WidgetColors {

    public static int textColor(RenderParams params) {
        return params.textColor;
    }

    /** That colour at that alpha, or the widget's text colour at it with the custom style. */
    public static int alphaColor(RenderParams params, int rgb, int alpha) {
        // The alpha fills the top byte and the low 24 bits keep the RGB, so any alpha in the
        // colour is dropped; alpha 0x80 with rgb 0x303030 gives 0x80303030.
        return (alpha << 24) | ((params.customStyle ? params.textColor : rgb) & 0xFFFFFF);
    }

    /** The chip's preview, coloured as {@link ChipRemoteViews} colours the chip. */
    public static CommRemoteviewsChipLeftPreviewBinding createPreviewBinding(RenderParams params) {
        CommRemoteviewsChipLeftPreviewBinding binding = CommRemoteviewsChipLeftPreviewBinding.inflate(LayoutInflater.from(params.context));
        binding.contentTv.setTextColor(params.customStyle ? params.textColor : Color.WHITE);
        binding.chipBgImg.setColorFilter(params.customStyle ? params.bgColor : Color.WHITE);
        // Without the custom style the chip background is white at 48 of 255, a faint tint.
        binding.chipBgImg.setImageAlpha(params.customStyle ? params.getBgAlpha() : 48);
        return binding;
    }
}
