/*
 * Builds the music card design form, headed by a step to notification access when the listener
 * service is off. The colour defaults come from the widget's current render parameters, so the
 * form opens on what the widget now shows.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/**
 * The design page of the music widgets with a cover, title and three buttons. Without notification
 * access it first offers the step to it, as {@link NotificationAccessFunction} takes it.
 */
public class CardMusicDesign extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity a, Bundle savedInstanceState) {
        // Only when the notification listener service is off does the page get this button; once
        // access is given it disappears on the next open.
        if (!ServiceUtils.isEnabled(a, CommNotificationListenerService.class)) {
            // The button opens the system's notification listener settings, where the user grants
            // access.
            ListQuickStartDesign.addButton(a, R.string.not_music_permissions).setOnClickListener(
                    v -> a.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)));
        }
        // The player field starts empty rather than null.
        a.addText(MusicAppOption.KEY, a.getString(R.string.music_design_player), "");
        // Built from the widget's saved settings, so the colour fields default to the colours now
        // in use.
        RenderParams params = new RenderParams(AppWidgetCenter.INSTANCE.get(a.appWidgetId));
        a.addColor(StyleKeys.TEXT_COLOR, a.getString(R.string.music_design_text_color), params.textColor);
        // Opacity and background alpha are separate numbers, both 255 by default.
        a.addNumber(OpacityOption.KEY, a.getString(R.string.music_design_opacity), 255);
        a.addColor(StyleKeys.BG_COLOR, a.getString(R.string.music_design_bg_color), params.bgColor);
        a.addNumber(StyleKeys.BG_ALPHA, a.getString(R.string.music_design_bg_alpha), 255);
        // The default radius is the shared WidgetDefaults corner radius.
        a.addNumber(StyleKeys.RADIUS, a.getString(R.string.music_design_radius), WidgetDefaults.CORNER_RADIUS);
        // The album cover and the app icon are both shown unless turned off.
        a.addSwitch(ShowAlbumOption.KEY, a.getString(R.string.music_design_show_album), true);
        a.addSwitch(ShowAppIconOption.KEY, a.getString(R.string.music_design_show_icon), true);
        a.addSwitch(StyleKeys.SQUARE, a.getString(R.string.music_design_square), false);
    }
}
