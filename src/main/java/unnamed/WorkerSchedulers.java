/*
 * One shared RxJava scheduler that starts a new thread for each worker it creates.
 */
package unnamed;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** RxJava schedulers for background work. */
public class WorkerSchedulers {

    public static final Scheduler NEW_THREAD = Schedulers.newThread();
}
