/*
 * Its one constructor forwards the radius.
 */
package unnamed;

/** Alias of {@link RoundCornersTransform}. */
public class CornerTransform extends RoundCornersTransform {

    public CornerTransform(int radius) {
        super(radius);
    }
}
