package unnamed;

/** Alias of {@link CenterCropTransform}. */
public class CropTransform extends CenterCropTransform {
}
