/*
 * Image-loader callback that fades a bitmap in over 500 ms only the first time each URI is shown
 * in this process. A URI that has been shown before appears at once.
 */
package olla.mobile.sevendaysjournal.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class FadeInImageListener extends SimpleImageLoadingListener {

    /**
     * The list is static, so a URI already faded by one instance is not faded again by another.
     */
    public static final List<String> loadedUris = Collections.synchronizedList(new LinkedList<String>());

    /** Fades the image in the first time its URI finishes loading. */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap changes nothing.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !loadedUris.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                loadedUris.add(imageUri);
            }
        }
    }
}
