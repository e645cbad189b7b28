/*
 * Empty interface; BitmapScaler keeps a PixelFilterImpl through this type.
 */
package app.image.scale;

public interface PixelFilter {
}
