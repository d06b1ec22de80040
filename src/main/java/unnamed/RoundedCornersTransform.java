/*
 * Adds only a constructor, which passes the radius unchanged to RoundCornersTransform.
 */
package unnamed;

/** Alias of {@link RoundCornersTransform}. */
public class RoundedCornersTransform extends RoundCornersTransform {

    public RoundedCornersTransform(int radius) {
        super(radius);
    }
}
