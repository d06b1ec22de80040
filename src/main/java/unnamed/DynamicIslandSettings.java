/*
 * Builds the dynamic island's settings form on an SDKFunctionActivity, turning the emoji feature's
 * resource keys into displayable emoji for the choice list.
 */
package unnamed;

import android.os.Bundle;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.system.panel.feat.DynamicIslandEmojiFeature;

/** The dynamic island's design page. */
public class DynamicIslandSettings extends SDKFunctionActivity.Function {

    /** The avatar: an image URL or file path. */
    public static final String HEAD = "head";

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        String[] emojis = DynamicIslandEmojiFeature.EMOJI_RES.keySet().toArray(new String[0]);
        // each key ends with its emoji's code point
        String[] names = new String[emojis.length];
        for (int i = 0; i < emojis.length; i++) {
            // The hex after the last underscore is parsed as a code point and becomes one or two
            // chars; a key ending "_1f600" gives a surrogate pair, and a key without hex there
            // throws NumberFormatException.
            names[i] = new String(Character.toChars(Integer.parseInt(emojis[i].substring(emojis[i].lastIndexOf('_') + 1), 16)));
        }
        activity.addNumber(StyleKeys.TEXT_SIZE, activity.getString(R.string.panel_text_size), 14);
        activity.addText(HEAD, activity.getString(R.string.panel_di_head), null);
        activity.addText(GreetingUtils.KEY, activity.getString(R.string.panel_di_greeting), null);
        activity.addSwitch(DynamicIslandEmojiFeature.KEY, activity.getString(R.string.panel_di_emoji_enabled), true);
        // names and emojis run in parallel by index: the list shows a name and stores its key. The
        // first key is the default, so EMOJI_RES must not be empty.
        activity.addChoice(DynamicIslandEmojiFeature.EMOJI_KEY, activity.getString(R.string.panel_di_emoji), names, emojis, emojis[0]);
    }
}
