/*
 * Native-graphics tests for the day-counting widgets: card, chip, count down and life progress.
 * Each test places a widget, fills its design page through design, then checks the rendered texts,
 * the sizes and what a tap starts. design is shared with other widget tests. Expected day counts
 * are computed from LocalDate.now, so the assertions hold on any date. started reads the flattened
 * component of the next started activity, which is compared with APP or with this app's design
 * activity.
 */
package com.jalnezo.widget.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.WidgetHost;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.MessageFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import unnamed.CardTimeConfig;
import unnamed.ChipTimeConfig;
import unnamed.CountDown6Config;
import unnamed.DateSettings;
import unnamed.DisplayUtils;
import unnamed.LifeProgressConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TimeWidgetsTest {

    /**
     * A flattened component in package/class form, as flattenToString produces.
     */
    static final String APP = "com.example.notes/com.example.notes.Main";

    final WidgetHost host = new WidgetHost();

    /**
     * Opens the widget's design page, types each text under the field of that label (a switch of
     * that label: "true" checks it), saves; gives the screen.
     */
    public static SDKFunctionActivity design(int id, Class<?> page, Object... labelsAndTexts) {
        Intent intent = SDKFunctionActivity.intent(AppWidgetCenter.INSTANCE.get(id), BaseApp.instance, page, null);
        // setup takes the activity through create, start and resume so the form exists before it
        // is filled.
        SDKFunctionActivity screen = Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
        // labelsAndTexts holds pairs of a string resource id and a text. An odd count throws when
        // the missing text is read, and a label that is not an Integer fails the cast.
        for (int i = 0; i < labelsAndTexts.length; i += 2) {
            String label = screen.getString((Integer) labelsAndTexts[i]);
            String text = (String) labelsAndTexts[i + 1];
            for (int j = 0; j < screen.form.getChildCount(); j++) {
                View view = screen.form.getChildAt(j);
                // CheckBox is tested before TextView because a CheckBox is itself a TextView. In
                // the other order a switch label would be taken as a field label.
                // Boolean.parseBoolean checks the box only for "true" in any case and unchecks it
                // for any other text.
                if (view instanceof CheckBox && ((CheckBox) view).getText().toString().equals(label)) {
                    ((CheckBox) view).setChecked(Boolean.parseBoolean(text));
                } else if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
                    ((EditText) screen.form.getChildAt(j + 1)).setText(text);
                }
            }
        }
        // Saves even when no pairs are given, so a bare design(id, page) saves the page as opened.
        screen.saveButton.performClick();
        return screen;
    }

    static long days(LocalDate from, LocalDate to) {
        // Negative when to comes before from, which is why the count down passes today first.
        return ChronoUnit.DAYS.between(from, to);
    }

    String started() {
        // Gives the flattened package/class of the next started activity, and consumes it.
        return shadowOf(BaseApp.instance).getNextStartedActivity().getComponent().flattenToString();
    }

    @Test
    public void cardCountsDaysSinceTheDesignedDateAndRedrawsOnDateChangeUntilRemoved() throws Exception {
        int id = host.place(CardTimeWidgetProvider.class);
        design(id, CardTimeConfig.class, R.string.time_design_date, "2020-02-29", R.string.time_design_title, "相识");
        // Counts from the leap day; the widget must show that number, then "天", then the title.
        long since = days(LocalDate.of(2020, 2, 29), LocalDate.now());
        assertEquals(List.of(String.valueOf(since), "天", "相识"), WidgetHost.texts(host.view(id)));
        assertEquals(View.VISIBLE, host.view(id).findViewById(R.id.progress_pb).getVisibility());

        host.tap(id, R.id.parent_layout);
        // With no launch target set, the tap opens this app's design activity.
        assertEquals(BaseApp.instance.getPackageName() + "/" + SDKFunctionActivity.class.getName(), started());

        // a day passes: the stored day is a day further back when the date changes
        CardTimeWidget widget = (CardTimeWidget) AppWidgetCenter.INSTANCE.get(id);
        long date = widget.getConfig().get(DateSettings.DATE, Long.class, 0L);
        // Moving the stored date back 86400000 ms (one day) mimics a day passing, so the next
        // redraw counts since + 1.
        widget.getConfig().put(DateSettings.DATE, date - 86400000L);
        BaseApp.instance.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        // Runs the pending work so the date-change receiver can redraw.
        WidgetHost.settle(() -> true);
        assertEquals(String.valueOf(since + 1), WidgetHost.texts(host.view(id)).get(0));

        AppWidgetCenter.INSTANCE.delete(id);
        // Deleting the widget must unregister its date receiver.
        assertTrue(shadowOf(BaseApp.instance).getRegisteredReceivers().stream()
                .noneMatch(r -> r.getBroadcastReceiver() == widget.dateChangedReceiver));
    }

    @Test
    public void chipFormatsTheDaysAndItsSetHeadImageLaunchesTheApp() throws Exception {
        int id = host.place(ChipTimeWidgetProvider.class);
        design(id, ChipTimeConfig.class, R.string.time_design_date, "2021-05-20",
                R.string.time_design_format, "已相识%d天", R.string.time_design_launch, APP);
        // The %d in the format is replaced by the day count.
        assertEquals(List.of("已相识" + days(LocalDate.of(2021, 5, 20), LocalDate.now()) + "天"),
                WidgetHost.texts(host.view(id)));
        host.tap(id, R.id.head_img);
        // Although a launch target was set, the head tap still opens the design activity while no
        // head image is set.
        assertEquals(BaseApp.instance.getPackageName() + "/" + SDKFunctionActivity.class.getName(), started());

        File picture = new File(BaseApp.instance.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a 1x1 red PNG for the head image field.
            Bitmap.createBitmap(new int[] {Color.RED}, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        design(id, ChipTimeConfig.class, R.string.time_design_head_image, picture.getPath());
        Bitmap head = ((BitmapDrawable) ((ImageView) host.view(id).findViewById(R.id.head_img)).getDrawable()).getBitmap();
        int size = DisplayUtils.dp2px(BaseApp.instance, 32);
        // The head picture is scaled to 32 dp, for example 32 px at density 1, and its centre
        // stays red.
        assertEquals(size, head.getWidth());
        assertEquals(Color.RED, head.getPixel(size / 2, size / 2));
        host.tap(id, R.id.head_img);
        // With a head image set, the same tap launches APP.
        assertEquals(APP, started());
    }

    @Test
    public void chipsTextFollowsTheBackgroundSetAloneWithTheCustomStyle() throws Exception {
        int id = host.place(ChipTimeWidgetProvider.class);
        design(id, ChipTimeConfig.class, R.string.time_design_custom_style, "true", R.string.time_design_bg_color, "#FFFFFF");
        // With the custom style and a white background, the chip's text must reach a contrast
        // ratio above 4.5, by day and at night.
        assertTrue(host.dayAndNightContrast(new int[] {id}, R.id.content_tv) > 4.5);
    }

    @Test
    public void countDownShowsTheDaysToTheDesignedDateAtTheSetSizeAndLaunchesOnTap() throws Exception {
        int id = host.place(CountDown6WidgetProvider.class);
        design(id, CountDown6Config.class, R.string.time_design_date, "2030-01-01", R.string.time_design_title, "距离",
                R.string.time_design_size, "40", R.string.time_design_launch, APP);
        // Days from today to the target date, matching what the widget shows.
        long left = days(LocalDate.now(), LocalDate.of(2030, 1, 1));
        assertEquals(List.of("距离", String.valueOf(left), "天", "2030-01-01"), WidgetHost.texts(host.view(id)));
        TextView number = host.view(id).findViewById(R.id.day_num_tv);
        // The size 40 is in sp, so the text size in pixels is 40 times scaledDensity.
        assertEquals(40 * BaseApp.instance.getResources().getDisplayMetrics().scaledDensity, number.getTextSize(), 0.01);

        // values that do not parse are refused: the stored ones stay, the field shows the form, no 已保存
        int toasts = ShadowToast.shownToastCount();
        // no such day, and more text after the day, too
        design(id, CountDown6Config.class, R.string.time_design_date, "2023-02-30");
        // The first bad date above names no real day; this one has extra text after the date.
        design(id, CountDown6Config.class, R.string.time_design_date, "2019-03-08 晚上");
        // A slashed date and a size written in words are refused too.
        SDKFunctionActivity screen = design(id, CountDown6Config.class, R.string.time_design_date, "2027/02/06", R.string.time_design_size, "二十");
        // After all three refusals the widget still shows the stored date and size.
        assertEquals(List.of("距离", String.valueOf(left), "天", "2030-01-01"), WidgetHost.texts(host.view(id)));
        assertEquals(40 * BaseApp.instance.getResources().getDisplayMetrics().scaledDensity,
                ((TextView) host.view(id).findViewById(R.id.day_num_tv)).getTextSize(), 0.01);
        // The error sits on child 1, the date field that follows its label at child 0.
        assertEquals("格式：yyyy-MM-dd", ((EditText) screen.form.getChildAt(1)).getError().toString());
        // No toast means nothing was reported as saved.
        assertEquals(toasts, ShadowToast.shownToastCount());
        // opened with no title, it shows the widget's name
        assertEquals(AppWidgetCenter.widgetName(CountDown6Widget.class), WidgetHost.texts(screen.form.getRootView()).get(0));

        host.tap(id, R.id.parent_layout);
        // With a launch target set, the count down's tap starts it.
        assertEquals(APP, started());
    }

    @Test
    public void aLongTitleTakesALineAndLeavesTheNumberTheBarAndTheDateWhole() throws Exception {
        int card = host.place(CardTimeWidgetProvider.class);
        design(card, CardTimeConfig.class, R.string.time_design_title, "距离第二十届全国运动会开幕式还有");
        int countDown = host.place(CountDown6WidgetProvider.class);
        // The same long title is given to both widgets.
        design(countDown, CountDown6Config.class, R.string.time_design_title, "距离第二十届全国运动会开幕式还有");
        for (int id : new int[] {card, countDown}) {
            host.draw(id);
            ViewGroup layout = host.view(id).findViewById(R.id.parent_layout);
            assertTrue(WidgetHost.whole(layout.findViewById(R.id.day_num_tv)));
            for (int i = 0; i < layout.getChildCount(); i++) {
                // Every child must end inside the parent's bottom padding. The message names the
                // widget id and child index of any that overflows.
                assertTrue(id + "," + i, layout.getChildAt(i).getBottom() <= layout.getHeight() - layout.getPaddingBottom());
            }
        }
        // The count down's date line must also fit whole.
        assertTrue(WidgetHost.whole(host.view(countDown).findViewById(R.id.time_detail_tv)));
    }

    @Test
    public void lifeBarsShowWhatRemainsAndATapOnTheTopSwitchesToPercent() throws Exception {
        int id = host.place(LifeProgressWidgetProvider.class);
        design(id, LifeProgressConfig.class, R.string.time_design_birthday, "1990-06-15",
                R.string.time_design_end_date, "2070-06-15", R.string.time_design_launch, APP);
        LocalDate today = LocalDate.now();
        // life is the whole span in days and lived the part already gone. The widget shows life -
        // lived days left.
        long life = days(LocalDate.of(1990, 6, 15), LocalDate.of(2070, 6, 15));
        long lived = days(LocalDate.of(1990, 6, 15), today);
        List<String> texts = WidgetHost.texts(host.view(id));
        // The year's remainder is lengthOfYear - dayOfYear, which is 0 on the last day of the
        // year; the month is counted the same way.
        assertEquals(List.of("人生", MessageFormat.format("{0}天", life - lived),
                "今年", MessageFormat.format("{0}天", today.lengthOfYear() - today.getDayOfYear()),
                "本月", MessageFormat.format("{0}天", today.lengthOfMonth() - today.getDayOfMonth()), "今天"),
                texts.subList(0, 7));
        // The fourth bar shows hours left today with one decimal, such as 5.3.
        assertTrue(texts.get(7).matches("\\d+\\.\\d时"));

        host.tap(id, R.id.top_layout);
        texts = WidgetHost.texts(host.view(id));
        // Integer division: for example, lived = 12000 and life = 29220 give 100 - 41 = 59%.
        assertEquals((100 - lived * 100 / life) + "%", texts.get(1));
        assertEquals((100 - today.getDayOfYear() * 100 / today.lengthOfYear()) + "%", texts.get(3));
        // A tap on the top only switches to percentages and starts nothing.
        assertNull(shadowOf(BaseApp.instance).getNextStartedActivity());

        host.tap(id, R.id.bottom_layout);
        // A tap on the bottom launches the configured APP.
        assertEquals(APP, started());
        // its fixed white text reads on the default background
        assertTrue(host.dayAndNightContrast(new int[] {id}, R.id.life_title_tv, R.id.life_tv) > 4.5);
    }
}
