/*
 * Stands in for the home-screen launcher in Robolectric tests. It creates widgets through the
 * shadow AppWidgetManager and reads each provider's appwidget-provider xml from the receiver's
 * meta-data. It delivers the system's periodic-update and deletion broadcasts straight to the
 * widget's own provider. Read helpers walk the hosted view tree for visible texts, draw it into
 * bitmaps, measure text contrast by day and at night, and check that text is not cut. The id that
 * place returns is the key for every other instance method, and the static helpers drive the main
 * looper so posted work runs before the caller's next assertion.
 */
package com.jalnezo;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKWidgetService;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.RenderParams;

/** The launcher's part, for the start run and the tests: places widgets, reads and taps them. */
public class WidgetHost {

    /**
     * Namespace under which the provider xml's android: attributes are read, such as
     * initialLayout, configure, minWidth and updatePeriodMillis.
     */
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /**
     * Both fields come from the application context; shadow is Robolectric's view of this same
     * manager, which creates widgets and keeps the view it inflated for each id.
     */
    public final AppWidgetManager manager = AppWidgetManager.getInstance(BaseApp.instance);
    public final ShadowAppWidgetManager shadow = shadowOf(manager);

    /** The configure activity that the last place opened, or null. */
    public SDKFunctionActivity configured;

    /**
     * Places a widget through its provider, as the manifest declares it, and opens the configure
     * activity its xml names with the widget's id, as the launcher does; gives its id.
     */
    public int place(Class<? extends AppWidgetProvider> provider) throws Exception {
        // The parser comes back already at the appwidget-provider start tag, so its attributes can
        // be read at once; it is closed once both attributes are read.
        XmlResourceParser xml = providerXml(new ComponentName(BaseApp.instance, provider));
        // The widget is created with its initial layout as its first view; if initialLayout is
        // missing, the layout id read is 0.
        int id = shadow.createWidget(provider, xml.getAttributeResourceValue(ANDROID, "initialLayout", 0));
        String configure = xml.getAttributeValue(ANDROID, "configure");
        xml.close();
        // With no configure attribute the field is reset to null, so it never holds a screen from
        // an earlier place call. Otherwise the configure class name goes into the intent, but the
        // activity built is always SDKFunctionActivity, which gets the widget id as an extra.
        configured = configure == null ? null : Robolectric.buildActivity(SDKFunctionActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(BaseApp.instance, configure)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        return id;
    }

    /**
     * Reads, taps and draws all go through this lookup, which is made again on each call.
     */
    public View view(int appWidgetId) {
        return shadow.getViewFor(appWidgetId);
    }

    /** Runs the main thread's due work, then waits up to 3 s for background work to post back. */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        // Runs at most 150 rounds with a 20 ms sleep each, about 3 s. Each round first runs the
        // main looper so that results posted back from background threads are handled before done
        // is checked. If done never holds, the loop just ends without failing, and the caller's
        // assertion reports it.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** Lets time pass on the main thread. */
    public static void idleFor(long millis) {
        // Advances the paused main looper's clock and runs the delayed tasks that come due;
        // idleFor(0) runs only what is already due, such as a broadcast just sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The shown texts of the view tree. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * Walks the tree depth-first in child order, so texts come out in the order the views sit in
     * the tree. A view that is not VISIBLE is skipped with its whole subtree, because a hidden
     * parent hides its children too; empty texts are left out.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the view of that id in the widget and delivers what the tap sends. */
    public void tap(int appWidgetId, int viewId) {
        // performClick fires the view's click handling, and idling the main looper then runs
        // whatever that posted, so the test sees its effect at once.
        view(appWidgetId).findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view laid out at w x h px and drawn. */
    public static Bitmap draw(View view, int w, int h) {
        // EXACTLY specs force the root to exactly w x h px whatever its layout params say, and
        // layout places it at the origin, so child positions read afterwards are bitmap pixels.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        // ARGB_8888 keeps alpha, so pixels nothing draws stay fully transparent (0); the
        // padding-dot check and the contrast compositing rely on this.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The widget's view, laid out and drawn at the size the app renders for. */
    public Bitmap draw(int appWidgetId) {
        // Uses the size the app itself computes through RenderParams, so the test lays the widget
        // out exactly as it is rendered.
        Point size = RenderParams.sizeOf(AppWidgetCenter.INSTANCE.get(appWidgetId));
        return draw(view(appWidgetId), size.x, size.y);
    }

    /** Gives the widget the launcher cells of that size in dp and renders it again. */
    public void resize(int appWidgetId, int widthDp, int heightDp) {
        // Only the minimum width and maximum height options are set; updateWidget then renders the
        // widget again with these options in place.
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, widthDp);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, heightDp);
        manager.updateAppWidgetOptions(appWidgetId, options);
        AppWidgetCenter.INSTANCE.get(appWidgetId).updateWidget();
    }

    /** Gives the widget the minimum size its provider's xml allows and renders it again. */
    public void resizeToMinimum(int appWidgetId) throws Exception {
        // minWidth and minHeight are read as raw strings; for example "250.0dip" loses "dip",
        // parses to 250.0 and is truncated to 250.
        XmlResourceParser xml = providerXml(providerOf(appWidgetId));
        resize(appWidgetId, (int) Float.parseFloat(xml.getAttributeValue(ANDROID, "minWidth").replace("dip", "")),
                (int) Float.parseFloat(xml.getAttributeValue(ANDROID, "minHeight").replace("dip", "")));
        xml.close();
    }

    /** The lowest {@link #contrast} of those texts or images of those widgets, rendered by day and then at night. */
    public double dayAndNightContrast(int[] appWidgetIds, int... textIds) {
        // 21 is the highest possible contrast ratio (white on black), so the first value measured
        // always lowers it or keeps it.
        double lowest = 21;
        // Setting the night qualifier switches the resources used from then on, so every widget is
        // rendered again under each mode before it is measured. The qualifiers are left at night
        // when the method returns.
        for (String time : new String[] {"+notnight", "+night"}) {
            RuntimeEnvironment.setQualifiers(time);
            for (int id : appWidgetIds) {
                AppWidgetCenter.INSTANCE.get(id).updateWidget();
                Point size = RenderParams.sizeOf(AppWidgetCenter.INSTANCE.get(id));
                for (int textId : textIds) {
                    // view(id) is looked up once per text id; contrast draws that tree and reads
                    // the text view from the same tree.
                    lowest = Math.min(lowest, contrast(view(id), size.x, size.y, view(id).findViewById(textId)));
                }
            }
        }
        return lowest;
    }

    /**
     * The contrast ratio (1 to 21) of the text (or the image, in the colour drawn at its middle)
     * against what the view, laid out at w x h px, draws behind its middle.
     */
    public static double contrast(View view, int w, int h, View shown) {
        // This first draw lays the view out, so the size and offsets of shown read below are
        // valid.
        Bitmap drawn = draw(view, w, h);
        // Sums the offsets up the parent chain to turn the centre of shown into root coordinates,
        // and shown must lie inside view. Example: a 40 x 20 text at left 10 in a row at left 100
        // gives x = 20 + 10 + 100 = 130.
        int[] middle = {shown.getWidth() / 2, shown.getHeight() / 2};
        for (View v = shown; v != view; v = (View) v.getParent()) {
            middle[0] += v.getLeft();
            middle[1] += v.getTop();
        }
        // For text the foreground colour is the current text colour; for any other view it is the
        // pixel drawn at its centre.
        int color = shown instanceof TextView text ? text.getCurrentTextColor() : drawn.getPixel(middle[0], middle[1]);
        // The foreground is then removed, with text made fully transparent or the image made
        // INVISIBLE so that it keeps its space. The view is drawn again to see what lies behind,
        // and the colour or visibility is restored before returning.
        if (shown instanceof TextView text) {
            text.setTextColor(0);
        } else {
            shown.setVisibility(View.INVISIBLE);
        }
        Bitmap behind = draw(view, w, h);
        if (shown instanceof TextView text) {
            text.setTextColor(color);
        } else {
            shown.setVisibility(View.VISIBLE);
        }
        // The background pixel is composited over black so that a transparent area counts as black
        // and the colour is opaque, as calculateContrast requires. The foreground is composited
        // over that background so a translucent text colour is judged as it shows. Example: a
        // fully transparent background becomes black, and white text on it gives 21.
        int back = ColorUtils.compositeColors(behind.getPixel(middle[0], middle[1]), Color.BLACK);
        return ColorUtils.calculateContrast(ColorUtils.compositeColors(color, back), back);
    }

    /** Whether the laid-out text view shows all its text: none ellipsized or cut by a parent. */
    public static boolean whole(TextView text) {
        // The text view must be laid out, or getLayout gives null. Lines cut by the line limit
        // show as an ellipsis on the last line. A layout taller than the content area (height less
        // total top and bottom padding) means lines are clipped.
        Layout layout = text.getLayout();
        if (layout.getEllipsisCount(layout.getLineCount() - 1) > 0
                || layout.getHeight() > text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom()) {
            return false;
        }
        // Each step checks that the child lies within its parent's height: a negative top or a
        // bottom past that height means the parent cuts it. The walk stops at the root, whose
        // parent is no View, and horizontal bounds are not checked.
        for (View v = text; v.getParent() instanceof View parent; v = parent) {
            if (v.getTop() < 0 || v.getBottom() > parent.getHeight()) {
                return false;
            }
        }
        return true;
    }

    /** Writes the view, laid out at w x h px, to a PNG. */
    public static File png(View view, int w, int h, File out) throws IOException {
        Bitmap bitmap = draw(view, w, h);
        // Creates any missing folders; out must have a parent directory, since getParentFile is
        // used directly.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // The path is printed so the picture can be found after the test run.
        System.out.println("  picture: " + out.getAbsolutePath());
        return out;
    }

    static ComponentName providerOf(int appWidgetId) {
        // AppWidgetCenter gives the provider class registered for the id, and it is resolved in
        // the app's own package.
        return new ComponentName(BaseApp.instance, AppWidgetCenter.INSTANCE.providerOf(appWidgetId));
    }

    /**
     * Hands the system's broadcast to the widget's own provider only, as a device does (Robolectric
     * would hand an explicit one to every receiver whose filter has its action).
     */
    static void deliver(ComponentName provider, Intent intent) throws Exception {
        ((AppWidgetProvider) Class.forName(provider.getClassName()).getConstructor().newInstance())
                .onReceive(BaseApp.instance, intent.setComponent(provider));
        // Idles the main looper so that work the provider posted runs before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The provider's appwidget-provider xml, at its tag. */
    private static XmlResourceParser providerXml(ComponentName provider) throws Exception {
        // GET_META_DATA is needed, or metaData is not filled; the appwidget-provider meta-data
        // entry holds the xml resource id.
        ActivityInfo info = BaseApp.instance.getPackageManager().getReceiverInfo(provider, PackageManager.GET_META_DATA);
        XmlResourceParser xml = BaseApp.instance.getResources().getXml(info.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        // Moves past the start of the document to the first start tag, the root appwidget-provider
        // element.
        while (xml.next() != XmlResourceParser.START_TAG) {
            // skip to <appwidget-provider>
        }
        return xml;
    }

    /**
     * The system's periodic update, minutes after the last: sent, as the system does, only when
     * the provider's updatePeriodMillis asks for one by then (at least every 30 minutes). Gives
     * whether it was sent.
     */
    public boolean periodicUpdate(int appWidgetId, long minutes) throws Exception {
        ComponentName provider = providerOf(appWidgetId);
        // A missing attribute reads as 0, meaning the provider asks for no periodic updates.
        int period = providerXml(provider).getAttributeIntValue(ANDROID, "updatePeriodMillis", 0);
        // The system updates no more often than every 30 minutes (1800000 ms), so a shorter period
        // is raised to that. Example: a period of 600000 with minutes 20 gives 1200000 < 1800000,
        // so nothing is sent; minutes 30 gives 1800000, so the update is sent.
        if (period == 0 || minutes * 60000 < Math.max(period, 1800000)) {
            return false;
        }
        // EXTRA_APPWIDGET_IDS carries only this widget, so the provider updates it alone.
        deliver(provider, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {appWidgetId}));
        return true;
    }

    /** Removes the widget from the home screen: the system tells its provider. */
    public void remove(int appWidgetId) throws Exception {
        // The broadcast goes to the provider alone; nothing here removes the id from the shadow
        // manager.
        deliver(providerOf(appWidgetId), new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
    }

    /**
     * Fills the widget's collection view of that id with the items that the list service gives
     * for key, as the launcher does, and lays it out at w x h px; gives the view.
     */
    public AbsListView fill(int appWidgetId, int viewId, String key, int w, int h) {
        // The key extra selects which list the service's factory builds for this widget.
        Intent intent = new Intent(BaseApp.instance, SDKWidgetService.ListService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .putExtra(SDKWidgetService.EXTRA_KEY, key);
        // setupService creates the service through its lifecycle. The factory loads its data only
        // in onDataSetChanged, which therefore runs before getCount.
        RemoteViewsService.RemoteViewsFactory items = Robolectric.setupService(SDKWidgetService.ListService.class).onGetViewFactory(intent);
        items.onDataSetChanged();
        AbsListView list = view(appWidgetId).findViewById(viewId);
        // The array only fixes the item count. Its entries stay null, and getView builds each row
        // from the factory at that position instead, so layout resource 0 is never inflated.
        list.setAdapter(new ArrayAdapter<Object>(BaseApp.instance, 0, new Object[items.getCount()]) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                RemoteViews item = items.getViewAt(position);
                // Marks the row as a collection child before applying it into the list, as a
                // launcher does for list items.
                item.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
                return item.apply(BaseApp.instance, parent);
            }
        });
        // Laying the list out at exactly w x h makes it create and bind the rows that fit, and
        // callers then read those rows as its children.
        list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, w, h);
        return list;
    }
}
