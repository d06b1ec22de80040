package unnamed;

import com.bumptech.glide.Glide;

/** The Glide instance that a {@link BaseGlideModule} is given. */
public class GlideInstance {

    public final Glide glide;

    public GlideInstance(Glide glide) {
        this.glide = glide;
    }
}
