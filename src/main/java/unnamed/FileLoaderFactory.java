/*
 * Lets Glide load each UrlModel: build returns a loader that rewrites the model's URL through
 * BingApi.resolve and leaves the fetch to Glide's HTTP loader.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.InputStream;

/**
 * The app's loader of {@link UrlModel}s: Glide's HTTP loader, with a URL on the Bing server sent to
 * the address that the app setting holds ({@link BingApi#resolve}).
 */
public class FileLoaderFactory implements ModelLoaderFactory<UrlModel, InputStream> {

    /**
     * The context is not kept; nothing here needs it.
     */
    public FileLoaderFactory(Context context) {
    }

    @NonNull
    @Override
    public ModelLoader<UrlModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        // One HTTP loader is made per build call and shared by every request of the returned
        // loader.
        HttpGlideUrlLoader http = new HttpGlideUrlLoader();
        return new ModelLoader<UrlModel, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(@NonNull UrlModel model, int width, int height, @NonNull Options options) {
                // Size and options pass through unchanged; only the URL is rewritten.
                return http.buildLoadData(new GlideUrl(BingApi.resolve(model.toStringUrl())), width, height, options);
            }

            @Override
            public boolean handles(@NonNull UrlModel model) {
                // Claims every UrlModel, so every such model is loaded by this loader.
                return true;
            }
        };
    }

    @Override
    public void teardown() {
    }
}
