/*
 * Holds two image handles so a layer can show one picture either cropped or fitted.
 */
package unnamed;

/** The two image views of a background layer: centre-cropped and fitted. */
public class ImageGroup {

    public final ImageElement cropImage;
    public final ImageElement fitImage;

    public ImageGroup(ImageElement cropImage, ImageElement fitImage) {
        this.cropImage = cropImage;
        this.fitImage = fitImage;
    }
}
