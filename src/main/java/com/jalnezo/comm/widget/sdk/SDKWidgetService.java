/*
 * Tracks whether the screen is off in a static flag and notifies listeners when it flips, using a
 * receiver that AppWidgetCenter registers each time it meets a new application instance.
 * ListService supplies the factory for collection views. Each factory is tied to one widget id and
 * key taken from its intent, and it rebuilds its adapter from the widget on every data change.
 */
package com.jalnezo.comm.widget.sdk;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.BaseWidget;
import unnamed.RenderParams;
import unnamed.WidgetListAdapter;

/**
 * The widgets' screen state, and the service that fills their collection views.
 */
public class SDKWidgetService {

    /**
     * Intent extra naming which of a widget's collections a factory serves; it is passed to
     * createAdapter.
     */
    public static final String EXTRA_KEY = "_key";

    /** True while the screen is off: widgets stop their animations. */
    public static volatile boolean suspended;

    /**
     * A copy-on-write set, so listeners can be added or removed during a notification loop; adding
     * the same listener twice keeps one entry.
     */
    public static final Set<StateListener> stateListeners = new CopyOnWriteArraySet<>();

    public interface StateListener {
        /** Called with {@link #suspended} after it changed. */
        void onStateChanged(boolean suspended);
    }

    /** Follows the screen turning off and on. */
    static void register(Context context) {
        // A new registration starts with no broadcast seen, so the screen is taken as on.
        suspended = false;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean off = Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
                // Listeners hear only real changes; a repeated screen-on broadcast does nothing.
                if (off != suspended) {
                    suspended = off;
                    for (StateListener listener : stateListeners) {
                        listener.onStateChanged(suspended);
                    }
                }
            }
        }, filter);
    }

    /** Fills a collection view from {@code BaseWidget.createAdapter(key)}. */
    public static class ListService extends RemoteViewsService {

        @Override
        public RemoteViewsFactory onGetViewFactory(Intent intent) {
            // Missing extras give -1 and null. get(-1) builds nothing unless a provider was
            // recorded for -1, so the list stays empty.
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            String key = intent.getStringExtra(EXTRA_KEY);
            return new RemoteViewsFactory() {
                WidgetListAdapter adapter;

                @Override
                public void onCreate() {
                }

                @Override
                public void onDataSetChanged() {
                    BaseWidget widget = AppWidgetCenter.INSTANCE.get(appWidgetId);
                    // A fresh adapter is made on each data change, so the widget chooses again
                    // which adapter the key gets. get builds the widget if this process has none
                    // yet.
                    adapter = widget == null ? null : widget.createAdapter(key);
                    if (adapter != null) {
                        adapter.onDataSetChanged(new RenderParams(widget));
                    }
                }

                @Override
                public void onDestroy() {
                    adapter = null;
                }

                @Override
                public int getCount() {
                    // Zero rows until onDataSetChanged has produced an adapter, and whenever the
                    // widget or its adapter is missing.
                    return adapter == null ? 0 : adapter.getCount();
                }

                @Override
                public RemoteViews getViewAt(int position) {
                    return adapter.getViewAt(position);
                }

                @Override
                public RemoteViews getLoadingView() {
                    // null lets the system show its default loading view.
                    return null;
                }

                @Override
                public int getViewTypeCount() {
                    return 5;
                }

                @Override
                public long getItemId(int position) {
                    // Ids are just positions and hasStableIds is false, so rows are not matched
                    // across data changes by id.
                    return position;
                }

                @Override
                public boolean hasStableIds() {
                    return false;
                }
            };
        }
    }
}
