/*
 * Builds the bubble weather design form: server choice, the city ID and name pairs for each
 * server, an app-wide Seniverse key field, the launch target, the custom style switch and the text
 * colour. The key field is wired by hand and stored in the app's own preferences. The text colour
 * default is derived from the saved background colour, so it reads on what the widget paints.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/**
 * The bubble weather widget's design page: the server and its city, the launch target and the
 * text colour. The Seniverse key is shared by every widget, so it is an app setting.
 */
public class BubbleWeatherDesign extends SDKFunctionActivity.Function {

    /**
     * The app preference key that the Seniverse key field reads on creation and writes on every
     * edit.
     */
    public static final String SENIVERSE_KEY = "weather_seniverse_key";

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        // The stored values are "dw" and "seniverse", matched by position to the string array's
        // names; "dw" is the default.
        activity.addChoice(WeatherServerOption.KEY, activity.getString(R.string.weather_server),
                activity.getResources().getStringArray(R.array.weather_server_names), new Object[] {"dw", "seniverse"}, "dw");
        // Each server has its own ID and name keys, so switching servers keeps the other server's
        // city.
        activity.addText(DwCityIdOption.KEY, activity.getString(R.string.weather_dw_city_id), null);
        activity.addText(DwCityIdOption.NAME_KEY, activity.getString(R.string.weather_dw_city_name), null);
        activity.addText(SeniverseCityIdOption.KEY, activity.getString(R.string.weather_seniverse_city_id), null);
        activity.addText(SeniverseCityIdOption.NAME_KEY, activity.getString(R.string.weather_seniverse_city_name), null);
        // Not a widget setting: an app setting, shown and written as typed.
        TextView label = new TextView(activity);
        label.setText(R.string.weather_seniverse_key);
        activity.form.addView(label);
        // The field starts with the saved key; with none saved it is given null.
        EditText key = new EditText(activity);
        key.setText(PrefStore.app().getString(SENIVERSE_KEY, null));
        key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit saves at once, trimmed of surrounding spaces, so there is no save step
                // and no undo on leaving the page.
                PrefStore.app().putString(SENIVERSE_KEY, s.toString().trim());
            }
        });
        activity.form.addView(key);
        activity.addText(StyleKeys.LAUNCH, activity.getString(R.string.weather_launch), null);
        activity.addSwitch(StyleKeys.CUSTOM_STYLE, activity.getString(R.string.weather_custom_style), false);
        // The default follows the current background, e.g. a saved background of 0x336699 is made
        // 0xFF336699 before the text colour is picked for it.
        activity.addColor(StyleKeys.TEXT_COLOR, activity.getString(R.string.weather_text_color),
                WidgetDefaults.textColor(backgroundColor(activity.config)));
    }

    /** The background (opaque) that the widget paints, for the text colour that reads on it. */
    protected int backgroundColor(WidgetConfig config) {
        // ORing in 0xFF000000 sets the alpha byte to full and keeps the RGB, so the colour is
        // opaque whatever alpha was stored.
        return 0xFF000000 | StyleHelper.readInt(config, StyleKeys.BG_COLOR);
    }
}
