/*
 * Builds the sentence widgets' settings form: two alignment choices that share one label array and
 * one value array, then switches for showing the author, white text and automatic updates.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** The sentence widgets' design page. */
public class MiuiSentenceSettings extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        String[] names = activity.getResources().getStringArray(R.array.gravity_names);
        // Shared by both choices and paired with the gravity_names labels by index; content
        // defaults to centre and author to right.
        Object[] gravities = {Gravity.LEFT, Gravity.CENTER, Gravity.RIGHT};
        activity.addChoice(ContentGravitySetting.KEY, activity.getString(R.string.sentence_content_gravity), names, gravities, Gravity.CENTER);
        activity.addChoice(AuthorGravitySetting.KEY, activity.getString(R.string.sentence_author_gravity), names, gravities, Gravity.RIGHT);
        activity.addSwitch(ShowAuthorSetting.KEY, activity.getString(R.string.sentence_show_author), true);
        activity.addSwitch(WhiteFontSetting.KEY, activity.getString(R.string.sentence_white_font), false);
        activity.addSwitch(AutoUpdateSetting.KEY, activity.getString(R.string.sentence_auto_update), true);
    }
}
