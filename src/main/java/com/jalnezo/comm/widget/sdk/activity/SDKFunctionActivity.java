/*
 * Builds intents that open one screen per widget action, then lays that screen out. The static
 * builders pack a Function class name, the widget's serial id and app widget id into an intent.
 * onCreate reads them, lays out a title, a touch-blocked preview and an empty form, then creates
 * the Function by reflection and hands it this activity. The Function's add* calls each append
 * views to the form and register a key, a value reader and a baseline in three parallel lists.
 * save walks those lists, writes only changed values to the config and redraws the preview.
 */
package com.jalnezo.comm.widget.sdk.activity;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.xxxlin.core.utils.ToastUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

import unnamed.BaseWidget;
import unnamed.DisplayUtils;
import unnamed.RenderParams;
import unnamed.WidgetConfig;

/**
 * A screen run for one widget: it hosts a {@link Function}, a design page or a permission guide.
 * A design page adds a field per config key; the screen shows the widget's preview above them,
 * and saving writes the keys to the widget's config and re-renders the widget. It is also the
 * configure activity that the launcher opens with only the widget's id: then it hosts that widget's
 * design page and answers RESULT_OK.
 */
public class SDKFunctionActivity extends AppCompatActivity {

    public static final String EXTRA_FUNCTION = "_function";
    public static final String EXTRA_SERIAL_ID = "_serial_id";
    public static final String EXTRA_WIDGET_ID = "_system_widget_id";
    public static final String EXTRA_TITLE = "title";

    /**
     * serialId names the widget's config in configCenter; appWidgetId is -1 when the intent
     * carries no widget id, and then no preview is drawn.
     */
    public String serialId;
    public int appWidgetId;
    /**
     * Read once in onCreate; every add* initial value and every save use this same object.
     */
    public WidgetConfig config;
    public FrameLayout preview;
    public LinearLayout form;
    public Button saveButton;
    /**
     * keys, values and shown are parallel: index i of each belongs to the same field, and only
     * field() appends, to all three at once.
     */
    private final List<String> keys = new ArrayList<>();
    /**
     * Each reader returns its field's current value, null to remove the key, or throws when the
     * text does not parse.
     */
    private final List<Callable<Object>> values = new ArrayList<>();
    /** What each field held when shown or last saved. */
    private final List<Object> shown = new ArrayList<>();

    /**
     * NEW_TASK is set because callers may pass a non-activity context, such as the widget's own.
     */
    public static Intent intent(BaseWidget widget, Context context, Class<?> function, Bundle extras) {
        Intent intent = new Intent(context, SDKFunctionActivity.class)
                .putExtra(EXTRA_FUNCTION, function.getName())
                .putExtra(EXTRA_SERIAL_ID, widget.getSerialId())
                .putExtra(EXTRA_WIDGET_ID, widget.appWidgetId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Caller extras go in last, so a key they share with the ones above replaces it.
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    public static void start(BaseWidget widget, Context context, Class<?> function, Bundle extras) {
        context.startActivity(intent(widget, context, function, extras));
    }

    public static void launch(BaseWidget widget, Context context, Class<?> function, Bundle extras) {
        start(widget, context, function, extras);
    }

    /**
     * No title is passed, so onCreate falls back to the widget's name.
     */
    public static PendingIntent getPendingIntent(BaseWidget widget, Class<?> function) {
        return getPendingIntent(widget, function, null);
    }

    public static PendingIntent createPendingIntent(BaseWidget widget, Class<?> function) {
        return getPendingIntent(widget, function, null);
    }

    public static PendingIntent getPendingIntent(BaseWidget widget, Class<?> function, String title) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TITLE, title);
        Intent intent = intent(widget, widget.context, function, extras)
                .setData(Uri.parse("function://" + widget.appWidgetId + "/" + function.getName()));
        return PendingIntent.getActivity(widget.context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The host starts the configure activity with only EXTRA_APPWIDGET_ID; -1 stands for a
        // missing id.
        if (AppWidgetManager.ACTION_APPWIDGET_CONFIGURE.equals(intent.getAction())) {
            int id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            // the system leaves the first update to the configure activity
            AppWidgetCenter.INSTANCE.update(AppWidgetCenter.INSTANCE.providerOf(id), id);
            BaseWidget widget = AppWidgetCenter.INSTANCE.get(id);
            // Copies the extras that intent() builds for the widget's design class into this
            // intent, so the reads below treat it like any other launch.
            intent.putExtras(intent(widget, this, AppWidgetCenter.designClass(widget.getClass()), null));
            // The host keeps a newly placed widget only on RESULT_OK carrying its id.
            setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        }
        // These reads must follow the configure branch, which supplies the extras.
        serialId = intent.getStringExtra(EXTRA_SERIAL_ID);
        appWidgetId = intent.getIntExtra(EXTRA_WIDGET_ID, -1);
        // Loaded before the Function runs, since its add* calls read their initial values from it.
        config = AppWidgetCenter.INSTANCE.configCenter.get(serialId);

        int pad = DisplayUtils.dp2px(this, 16);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setTextSize(20);
        title.setText(intent.getStringExtra(EXTRA_TITLE));
        // With no widget found the title stays empty unless a title extra was given.
        BaseWidget widget = appWidgetId == -1 ? null : AppWidgetCenter.INSTANCE.get(appWidgetId);
        if (TextUtils.isEmpty(title.getText()) && widget != null) {
            title.setText(AppWidgetCenter.widgetName(widget.getClass()));
        }
        page.addView(title);
        // the preview takes no taps, on a grey that shows white text and black alike
        preview = new FrameLayout(this) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return true;
            }
        };
        preview.setBackgroundColor(Color.GRAY);
        preview.setPadding(0, pad, 0, pad);
        page.addView(preview);
        // The Function's fields go here, between the preview and the save button.
        form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        page.addView(form);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(page);
        setContentView(scroll);

        try {
            // The Function needs an accessible no-argument constructor. A missing or bad class
            // name, a failed construction or any exception from its onCreate closes the screen
            // before anything is saved.
            Function function = (Function) Class.forName(intent.getStringExtra(EXTRA_FUNCTION))
                    .getDeclaredConstructor().newInstance();
            function.onCreate(this, savedInstanceState);
        } catch (ReflectiveOperationException | RuntimeException e) {
            finish();
            return;
        }
        // Fields are registered only inside Function.onCreate, so keys is complete here; a screen
        // with no fields gets no save button.
        if (!keys.isEmpty()) {
            saveButton = new Button(this);
            saveButton.setText(R.string.design_save);
            saveButton.setOnClickListener(v -> save());
            page.addView(saveButton);
        }
        showPreview();
    }

    /**
     * Writes each field changed since it was shown to the widget's config; the widget re-renders.
     * An untouched field leaves its key as it was. A value that does not parse keeps the stored one.
     */
    public void save() {
        // Set when any reader throws. That field's key keeps its stored value, later fields still
        // save, and only the success toast is skipped.
        boolean refused = false;
        for (int i = 0; i < keys.size(); i++) {
            Object value;
            try {
                value = values.get(i).call();
            } catch (Exception e) {
                refused = true;
                continue;
            }
            // Compares with the baseline, not the config: typing 12 over a shown 12 writes
            // nothing, while 15 is put and becomes the new baseline.
            if (Objects.equals(value, shown.get(i))) {
                continue;
            }
            shown.set(i, value);
            // A null from the reader, such as an emptied text, removes the key.
            if (value == null) {
                config.remove(keys.get(i));
            } else {
                config.put(keys.get(i), value);
            }
        }
        // Runs even when nothing changed or a field was refused; the preview is then redrawn from
        // the config.
        AppWidgetCenter.INSTANCE.configChanged(serialId);
        showPreview();
        if (!refused) {
            ToastUtils.show(getString(R.string.design_saved), Toast.LENGTH_SHORT);
        }
    }

    /** The widget's preview, drawn with its current config. */
    public void showPreview() {
        // Clears the old preview so repeated saves do not stack views.
        preview.removeAllViews();
        BaseWidget widget = appWidgetId == -1 ? null : AppWidgetCenter.INSTANCE.get(appWidgetId);
        // createPreview may give null, which leaves the grey area empty.
        View view = widget == null ? null : widget.createPreview(new RenderParams(widget));
        if (view != null) {
            preview.addView(view);
        }
    }

    private TextView label(String text) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setPadding(0, DisplayUtils.dp2px(this, 8), 0, 0);
        form.addView(label);
        return label;
    }

    /**
     * Calls the reader once now to record the baseline. If it throws here the baseline is null, so
     * the first save writes any readable value.
     */
    private void field(String key, Callable<Object> value) {
        keys.add(key);
        values.add(value);
        try {
            shown.add(value.call());
        } catch (Exception e) {
            shown.add(null);
        }
    }

    /** A typed value: empty removes the key; one that does not parse throws, and the field shows the form expected. */
    private void field(String key, EditText edit, String form, Callable<Object> value) {
        // Empty text returns null before any parsing, so clearing a number, colour or date removes
        // its key instead of being refused.
        field(key, () -> {
            if (TextUtils.isEmpty(edit.getText())) {
                return null;
            }
            try {
                return value.call();
            } catch (Exception e) {
                // Shows the expected form on the field and focuses it; when several fields fail in
                // one save, the last keeps focus. Rethrowing makes save count the field as
                // refused.
                edit.setError(getString(R.string.design_form, form));
                edit.requestFocus();
                throw e;
            }
        });
    }

    /** A text; an empty one removes the key. */
    public EditText addText(String key, String label, String def) {
        label(label);
        EditText edit = new EditText(this);
        edit.setText(config.get(key, String.class, def));
        form.addView(edit);
        // Not trimmed, unlike the parsed fields, so surrounding spaces are kept.
        field(key, () -> TextUtils.isEmpty(edit.getText()) ? null : edit.getText().toString());
        return edit;
    }

    /** A whole number. */
    public EditText addNumber(String key, String label, int def) {
        label(label);
        EditText edit = new EditText(this);
        edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        edit.setText(String.valueOf(config.get(key, Integer.class, def)));
        form.addView(edit);
        // parseInt refuses values past int range, such as 3000000000, so they are refused like any
        // bad text.
        field(key, edit, getString(R.string.design_whole_number), () -> Integer.parseInt(edit.getText().toString().trim()));
        return edit;
    }

    /** A colour as #RRGGBB or #AARRGGBB; an opaque one shows as #RRGGBB. */
    public EditText addColor(String key, String label, int def) {
        label(label);
        EditText edit = new EditText(this);
        int color = config.get(key, Integer.class, def);
        // Opaque colours drop the alpha digits: 0xFF336699 shows as #336699, 0x80336699 as
        // #80336699. Either text parses back to the same int, so an untouched field equals its
        // baseline.
        edit.setText(Color.alpha(color) == 255 ? String.format("#%06X", color & 0xFFFFFF) : String.format("#%08X", color));
        form.addView(edit);
        field(key, edit, "#RRGGBB / #AARRGGBB", () -> Color.parseColor(edit.getText().toString().trim()));
        return edit;
    }

    /** A day as yyyy-MM-dd, stored as epoch milliseconds; no such day, or more text after it, does not parse. */
    public EditText addDate(String key, String label, long def) {
        label(label);
        // Locale.ROOT keeps the format independent of the device locale. Non-lenient parsing
        // refuses a day past its month's end instead of rolling it over.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setLenient(false);
        EditText edit = new EditText(this);
        // Formatted and parsed in the default time zone, so a typed day is stored as that zone's
        // midnight. A stored time of day survives an untouched field, because save compares with
        // the parsed baseline and not with the stored value.
        edit.setText(format.format(new Date(config.get(key, Long.class, def))));
        form.addView(edit);
        field(key, edit, "yyyy-MM-dd", () -> {
            String text = edit.getText().toString().trim();
            ParsePosition end = new ParsePosition(0);
            Date day = format.parse(text, end);
            // parse stops at the first character it cannot use. Text left after the day, or a day
            // that did not parse at all, leaves the index short of the end, and the field is
            // refused.
            if (end.getIndex() < text.length()) {
                throw new ParseException(text, end.getIndex());
            }
            return day.getTime();
        });
        return edit;
    }

    public CheckBox addSwitch(String key, String label, boolean def) {
        // The box carries its own text, so no separate label is added. It never gives null, so
        // this key is never removed.
        CheckBox box = new CheckBox(this);
        box.setText(label);
        box.setChecked(config.get(key, Boolean.class, def));
        form.addView(box);
        field(key, box::isChecked);
        return box;
    }

    /** One of values, shown by names. */
    public RadioGroup addChoice(String key, String label, String[] names, Object[] choices, Object def) {
        label(label);
        RadioGroup group = new RadioGroup(this);
        // Reads the stored value as def's class, so choices must be of that class for equals to
        // match.
        @SuppressWarnings("unchecked")
        Object current = config.get(key, (Class<Object>) def.getClass(), def);
        for (int i = 0; i < names.length; i++) {
            RadioButton button = new RadioButton(this);
            // A generated id lets check() select the button; the tag holds the value the reader
            // returns.
            button.setId(View.generateViewId());
            button.setText(names[i]);
            button.setTag(choices[i]);
            group.addView(button);
            // If no choice equals the stored value, nothing starts checked.
            if (choices[i].equals(current)) {
                group.check(button.getId());
            }
        }
        form.addView(group);
        field(key, () -> {
            View checked = group.findViewById(group.getCheckedRadioButtonId());
            // With nothing checked the id is -1 and the lookup finds nothing, so the stored value
            // comes back. That equals the baseline, and save leaves the key alone.
            return checked == null ? current : checked.getTag();
        });
        return group;
    }

    /** A screen that runs inside {@link SDKFunctionActivity}. */
    public abstract static class Function {
        /**
         * Called once from the activity's onCreate after the page exists. add* calls made here
         * build the form and decide whether a save button appears.
         */
        public abstract void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState);
    }
}
