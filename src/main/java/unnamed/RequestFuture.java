package unnamed;

import android.os.Looper;

import com.bumptech.glide.request.FutureTarget;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The pending result of {@link RequestBuilder#submit()}: Glide's FutureTarget. Widgets render on
 * the main thread, where Glide refuses to block, so there the wait runs on a worker thread.
 */
public class RequestFuture<T> implements Future<T> {

    private final FutureTarget<T> target;

    public RequestFuture(FutureTarget<T> target) {
        this.target = target;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return target.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return target.isCancelled();
    }

    @Override
    public boolean isDone() {
        return target.isDone();
    }

    /**
     * On any thread other than main, including one with no looper, get waits on the target
     * directly. On the main thread it starts a new, unpooled thread to run target.get and waits on
     * that FutureTask. The timed get never makes this switch.
     */
    @Override
    public T get() throws InterruptedException, ExecutionException {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return target.get();
        }
        FutureTask<T> wait = new FutureTask<>(target::get);
        new Thread(wait).start();
        try {
            return wait.get();
        } catch (ExecutionException e) {
            // FutureTask wraps whatever target.get threw in its own ExecutionException. If that
            // cause is itself an ExecutionException, it is rethrown unwrapped, so main-thread
            // callers see the same exception as callers on other threads.
            throw e.getCause() instanceof ExecutionException ? (ExecutionException) e.getCause() : e;
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return target.get(timeout, unit);
    }
}
