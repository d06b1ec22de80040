/*
 * Gives subclasses equality, hashing and a disk cache key, all built from the runtime class name
 * and one int parameter, so that Glide can reuse transformed bitmaps.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Base of every transform: a Glide BitmapTransformation whose cache key is its class and its one
 * parameter.
 */
public abstract class BitmapTransform extends BitmapTransformation implements ImageTransform {

    protected final int param;

    protected BitmapTransform() {
        this(0);
    }

    protected BitmapTransform(int param) {
        this.param = param;
    }

    private String key() {
        // For example, BlurTransform(8) gives "unnamed.BlurTransform(8)", so transforms of one
        // class and one parameter share cache entries.
        return getClass().getName() + "(" + param + ")";
    }

    @Override
    public boolean equals(Object o) {
        // Compares the exact class, so a subclass instance never equals its parent, even with the
        // same param.
        return o != null && o.getClass() == getClass() && ((BitmapTransform) o).param == param;
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }
}
