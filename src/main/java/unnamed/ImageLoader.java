/*
 * Wraps Glide so callers start every bitmap load from one place with the application context.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Entry point of image loading: Glide's request manager under the app context. */
public class ImageLoader {

    private final RequestManager manager;

    private ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(Context context) {
        // The application context ties requests to the app's lifetime rather than to an activity
        // or service, so they are not cancelled when one stops.
        return new ImageLoader(Glide.with(context.getApplicationContext()));
    }

    public BitmapRequest asBitmap() {
        // Each call starts a new bitmap request builder.
        return new BitmapRequest(manager.asBitmap());
    }
}
