/*
 * Each disk cache choice carries the Glide strategy it stands for, in the final field strategy.
 */
package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Disk cache choices of a {@link RequestBuilder}, as Glide's DiskCacheStrategy. */
public enum CachePolicy {
    NONE(DiskCacheStrategy.NONE),
    NO_CACHE(DiskCacheStrategy.NONE);

    /**
     * Set once by the constructor from the constant's argument.
     */
    final DiskCacheStrategy strategy;

    CachePolicy(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
