// Stand-in for the Umeng share SDK (com.umeng.socialize): own code written from the app's callers.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share, given by its address or as a bitmap.
 */
public class UMImage extends BaseMediaObject {

    /** How an image too large for a platform would be made smaller. */
    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle;

    private final Bitmap bitmap;

    public UMImage(Context context, String imageUrl) {
        super(imageUrl);
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
        this.bitmap = bitmap;
    }
}
