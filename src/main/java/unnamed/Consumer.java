package unnamed;

/** RxJava's consumer under the app's name. */
public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
