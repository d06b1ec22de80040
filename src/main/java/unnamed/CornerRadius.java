/*
 * Its one constructor forwards the radius.
 */
package unnamed;

/** Alias of {@link RoundCornersTransform}. */
public class CornerRadius extends RoundCornersTransform {

    public CornerRadius(int radius) {
        super(radius);
    }
}
