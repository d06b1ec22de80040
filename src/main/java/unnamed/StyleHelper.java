/*
 * Resolves style values from a widget config, each with a fallback: an int per key from
 * WidgetDefaults, a text colour that depends on the background, and the background colour. It also
 * inflates the bubble preview, coloured to match.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;

import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsBubbleLeftPreviewBinding;

/** Reads style settings of a widget's config and applies them. */
public class StyleHelper {

    /** The int under a {@link StyleKeys} key, defaulting to its {@link WidgetDefaults} value. */
    public static int readInt(WidgetConfig config, String key) {
        // Example: for RADIUS with nothing stored the result is WidgetDefaults.CORNER_RADIUS; an
        // unknown key with nothing stored gives 0.
        return config.get(key, Integer.class, defaultOf(key));
    }

    /** The custom text colour when the custom style is on and one is set, else the one that reads on the background. */
    public static int getTextColor(WidgetParams p) {
        // The contrast colour comes first so that it can also be the default when the custom style
        // is on but no text colour is stored.
        int onBackground = WidgetDefaults.textColor(backgroundColor(p.config));
        return p.customStyle ? TextColorOption.get(p.config, onBackground) : onBackground;
    }

    /** The weather block's and card's background (RGB): the set one, else white, as the block has it. */
    public static int backgroundColor(WidgetConfig config) {
        return BgColorOption.get(config, 0xFFFFFF);
    }

    /**
     * A switch on a String compares with equals; a new key needs its own case here, or its default
     * is 0.
     */
    private static int defaultOf(String key) {
        switch (key) {
            case StyleKeys.RADIUS:
                return WidgetDefaults.CORNER_RADIUS;
            case StyleKeys.TEXT_COLOR:
                return WidgetDefaults.textColor();
            case StyleKeys.BG_COLOR:
                return WidgetDefaults.bgColor();
            case StyleKeys.BG_ALPHA:
                return 255;
            default:
                return 0;
        }
    }

    /** The bubble's preview views, in the widget's text colour. */
    public static CommRemoteviewsBubbleLeftPreviewBinding inflateBubblePreview(WidgetParams p) {
        CommRemoteviewsBubbleLeftPreviewBinding binding = CommRemoteviewsBubbleLeftPreviewBinding.inflate(LayoutInflater.from(p.context));
        // Without the custom style the bubble text is always white, whatever the config holds.
        binding.chatContent.setTextColor(p.customStyle ? p.textColor : Color.WHITE);
        return binding;
    }
}
