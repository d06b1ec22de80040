/*
 * Adds only a constructor, which passes the maximum size unchanged to DownscaleTransform.
 */
package unnamed;

/** Alias of {@link DownscaleTransform}. */
public class ResizeSize extends DownscaleTransform {

    public ResizeSize(int maxSize) {
        super(maxSize);
    }
}
