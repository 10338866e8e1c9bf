// Adapter: the image loader under its library name, handing on to universal-image-loader.
package b.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class e_2 {

    private static final e_2 instance = new e_2();

    public static e_2 a() {
        return instance;
    }

    public void a(g_2 configuration) {
        ImageLoader.getInstance().init(configuration.a);
    }

    public void a(String uri, ImageView imageView, d_2 options, b.b.a.b.f.a_2 listener) {
        ImageLoader.getInstance().displayImage(uri, imageView, options.a, listener);
    }
}
