/*
 * Adds only a constructor, which passes the radius unchanged to RoundCornersTransform.
 */
package unnamed;

/** Alias of {@link RoundCornersTransform}. */
public class RoundCornerTransform extends RoundCornersTransform {

    public RoundCornerTransform(int radius) {
        super(radius);
    }
}
