/*
 * Adds only a constructor, which passes the radius unchanged to RoundCornersTransform.
 */
package unnamed;

/** Alias of {@link RoundCornersTransform}. */
public class RoundCorner extends RoundCornersTransform {

    public RoundCorner(int radius) {
        super(radius);
    }
}
