// Stand-in for the Banner library 1.4 (com.youth.banner): own code written from the app's callers.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image (whatever the app put in the image list) into its ImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view each page shows; a plain ImageView unless a loader wants another. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
