/*
 * Maps a server name and a weather code to one drawable: dw codes are used as they are, while any
 * other server's code is parsed as a number and looked up in the table, and a switch then picks
 * the icon. Anything unknown, unparseable or out of range ends at the weather_0 icon.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * The weather icon of a condition code. "dw" codes name the condition (qing, yun, ...); Seniverse
 * codes are numbers, grouped here onto the same icons. Every style uses the one icon family: a
 * style other than "def" is tinted by its caller.
 */
public class WeatherIcons {

    /** The dw code of each Seniverse code 0-31 (above 31: wind, cold, heat, unknown). */
    private static final String[] SENIVERSE = {
            "qing", "qing", "qing", "qing", "yun", "yun", "yun", "yun", "yun", "yin",
            "yu", "lei", "bingbao", "yu", "yu", "yu", "yu", "yu", "yu", "yu",
            "xue", "xue", "xue", "xue", "xue", "xue", "shachen", "shachen", "shachen", "shachen",
            "wu", "wu"};

    public static int getIconRes(String server, String iconStyle, String weaImg) {
        String code = weaImg;
        // Only the exact server string dw skips the table; a null or any other server name is
        // treated as a number code.
        if (!"dw".equals(server)) {
            try {
                // parseInt also throws NumberFormatException on null, so a null code reaches the
                // default icon too.
                int number = Integer.parseInt(weaImg);
                // Example: 13 gives yu; 32 or -1 give null.
                code = number >= 0 && number < SENIVERSE.length ? SENIVERSE[number] : null;
            } catch (NumberFormatException e) {
                code = null;
            }
        }
        // A null dw code also lands here, which keeps the switch from throwing on null.
        if (code == null) {
            return R.drawable.appwidget_weather_ic_weather_0_2x;
        }
        switch (code) {
            case "yun":
                return R.drawable.appwidget_weather_ic_weather_1_2x;
            case "yin":
                return R.drawable.appwidget_weather_ic_weather_2_2x;
            case "yu":
                return R.drawable.appwidget_weather_ic_weather_3_2x;
            case "lei":
                return R.drawable.appwidget_weather_ic_weather_4_2x;
            case "xue":
                return R.drawable.appwidget_weather_ic_weather_5_2x;
            case "wu":
                return R.drawable.appwidget_weather_ic_weather_6_2x;
            case "shachen":
                return R.drawable.appwidget_weather_ic_weather_7_2x;
            case "qing":
                return R.drawable.appwidget_weather_ic_weather_8_2x;
            case "bingbao":
                return R.drawable.appwidget_weather_ic_weather_9_2x;
            // An unknown dw code, e.g. a misspelled one, gets the same icon as a missing one.
            default:
                return R.drawable.appwidget_weather_ic_weather_0_2x;
        }
    }
}
