/*
 * Binds one WidgetStyle at construction; every run passes that same style to the subclass's onRun.
 */
package unnamed;

/** A task for one widget's settings: run() hands them to onRun. */
public abstract class StyleRunnable implements Runnable {

    public final WidgetStyle style;

    public StyleRunnable(WidgetStyle style) {
        this.style = style;
    }

    @Override
    public void run() {
        onRun(style);
    }

    public abstract void onRun(Object o);
}
