/*
 * A GlideUrl built straight from a string, with no extra headers.
 */
package unnamed;

import com.bumptech.glide.load.model.GlideUrl;

/** An http(s) image URL that the app loads; {@link FileLoaderFactory}'s loader fetches it. */
public class UrlModel extends GlideUrl {

    public UrlModel(String url) {
        super(url);
    }
}
