/*
 * Maps a roundness level to one of two background drawables: any level above zero picks the
 * rounded one, and zero or below picks the plain one.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/** The background shape of a roundness level. */
public class RoundBgDrawables {

    public static int forRoundness(int roundness) {
        return roundness > 0 ? R.drawable.appwidget_music_bg_round : R.drawable.appwidget_music_bg;
    }
}
