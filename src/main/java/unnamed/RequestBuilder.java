/*
 * Wraps a Glide request builder. Every option calls Glide, stores the builder Glide returns and
 * then returns this wrapper, so calls chain as they do in Glide. submit() ends the chain and wraps
 * Glide's future.
 */
package unnamed;

import android.graphics.Bitmap;

/** A Glide request under the app's names; each call changes this builder and returns it. */
public class RequestBuilder<T> {

    private com.bumptech.glide.RequestBuilder<T> request;

    public RequestBuilder(com.bumptech.glide.RequestBuilder<T> request) {
        this.request = request;
    }

    /** An http(s) URL is loaded as a {@link UrlModel}, by the app's own loader. */
    public RequestBuilder<T> load(String url) {
        // This is a prefix test, so http, https and any string starting with "http" go through
        // UrlModel. Null and other strings, such as file paths, go to Glide's String load.
        request = url != null && url.startsWith("http") ? request.load(new UrlModel(url)) : request.load(url);
        return this;
    }

    public RequestBuilder<T> load(int resId) {
        // Boxing the id selects Glide's Integer overload, which treats the value as a resource id.
        request = request.load(Integer.valueOf(resId));
        return this;
    }

    public RequestBuilder<T> load(Bitmap bitmap) {
        request = request.load(bitmap);
        return this;
    }

    /**
     * loadResource, loadBitmap, overrideSize, resize, transforms and cacheStrategy are aliases
     * that run the same code as the methods they call.
     */
    public RequestBuilder<T> loadResource(int resId) {
        return load(resId);
    }

    public RequestBuilder<T> loadBitmap(Bitmap bitmap) {
        return load(bitmap);
    }

    public RequestBuilder<T> centerCrop() {
        request = request.centerCrop();
        return this;
    }

    public RequestBuilder<T> circleCrop() {
        request = request.circleCrop();
        return this;
    }

    public RequestBuilder<T> override(int width, int height) {
        request = request.override(width, height);
        return this;
    }

    public RequestBuilder<T> override(int size) {
        // A single value sets the width and the height alike.
        request = request.override(size);
        return this;
    }

    public RequestBuilder<T> overrideSize(int size) {
        return override(size);
    }

    public RequestBuilder<T> resize(int width, int height) {
        return override(width, height);
    }

    /** Applies the transforms in order (one MultiTransformation when there are several). */
    public RequestBuilder<T> transform(ImageTransform... transforms) {
        request = request.transform(transforms);
        return this;
    }

    public RequestBuilder<T> transforms(ImageTransform... transforms) {
        return transform(transforms);
    }

    public RequestBuilder<T> skipMemoryCache(boolean skip) {
        request = request.skipMemoryCache(skip);
        return this;
    }

    public RequestBuilder<T> cachePolicy(CachePolicy policy) {
        // Each CachePolicy carries the Glide DiskCacheStrategy it stands for.
        request = request.diskCacheStrategy(policy.strategy);
        return this;
    }

    public RequestBuilder<T> cacheStrategy(CachePolicy policy) {
        return cachePolicy(policy);
    }

    /** Starts the load at the set size (the original size when none is set). */
    public RequestFuture<T> submit() {
        // Every submit() starts a new load of the current request and returns a new RequestFuture.
        return new RequestFuture<>(request.submit());
    }
}
