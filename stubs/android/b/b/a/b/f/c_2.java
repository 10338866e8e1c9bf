// Adapter: the do-nothing base of the image loading listener.
package b.b.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

public class c_2 extends a_2 {

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
    }
}
