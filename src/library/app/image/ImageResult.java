/*
 * Immutable holder grouping a drawable, a boolean flag, the image source and a string key, each
 * assigned once in the constructor.
 */
package app.image;

import android.graphics.drawable.Drawable;

import source.ImageSource;

public final class ImageResult {
    public final Drawable drawable;
    public final boolean flag;
    public final ImageSource source;
    public final String key;

    public ImageResult(Drawable drawable, boolean flag, ImageSource source, String key) {
        this.drawable = drawable;
        this.flag = flag;
        this.source = source;
        this.key = key;
    }
}
