/*
 * Parses an HTML string into styled text through HtmlCompat, which gives the same call on every
 * Android version.
 */
package unnamed;

import androidx.core.text.HtmlCompat;

/** Text helpers. */
public class TextHelper {

    public static class Compat {

        /** The HTML as styled text, with its links; flags as {@link HtmlCompat#fromHtml}. */
        public static CharSequence html(String source, int flags) {
            return HtmlCompat.fromHtml(source, flags);
        }
    }
}
