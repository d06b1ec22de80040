package unnamed;

/** The Glide instance that a {@link BaseGlideModule} is given. */
public class GlideInstance {
}
