/*
 * Copies render parameters without adding anything.
 */
package unnamed;

/** Render parameters, as {@link RenderParams}. */
public class RenderRequest extends RenderParams {

    public RenderRequest(RenderParams src) {
        super(src);
    }
}
