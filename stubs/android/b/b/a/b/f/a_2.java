// Adapter: the image loading listener; universal-image-loader's completion call reaches a(...).
package b.b.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public abstract class a_2 extends SimpleImageLoadingListener {

    /** Called when the image is loaded. */
    public abstract void a(String imageUri, View view, Bitmap loadedImage);

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        a(imageUri, view, loadedImage);
    }
}
