/*
 * Holds one piece; ImageSplitter makes nine and ImageAdapter displays them.
 */
package android;

import android.graphics.Bitmap;

/**
 * One piece of the cut picture.
 */
public class BitmapItem {

    public final Bitmap bitmap;

    public BitmapItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
