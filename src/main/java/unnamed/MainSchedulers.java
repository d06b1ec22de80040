/*
 * One shared Scheduler that posts each task to BaseApplication.handler, so work scheduled on it
 * runs on that handler's thread.
 */
package unnamed;

import com.xxxlin.core.BaseApplication;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The RxJava scheduler of the main thread, on the app's main-thread handler. */
public class MainSchedulers {

    private static final Scheduler MAIN = Schedulers.from(BaseApplication.handler::post);

    public static Scheduler mainThread() {
        return MAIN;
    }
}
