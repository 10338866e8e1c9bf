// Adapter: the image loader's configuration and its builder, handing on to universal-image-loader.
package b.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class g_2 {

    final ImageLoaderConfiguration a;

    g_2(ImageLoaderConfiguration configuration) {
        a = configuration;
    }

    public static class a_2 {

        private final ImageLoaderConfiguration.Builder builder;

        public a_2(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        /** Thread priority of the loading tasks. */
        public a_2 b(int priority) {
            builder.threadPriority(priority);
            return this;
        }

        /** Keeps one size of each image in memory. */
        public a_2 b() {
            builder.denyCacheImageMultipleSizesInMemory();
            return this;
        }

        /** Names the disk-cache files. */
        public a_2 a(b.b.a.a.a.b.c_2 generator) {
            builder.diskCacheFileNameGenerator(generator);
            return this;
        }

        /** Disk-cache size in bytes. */
        public a_2 a(int size) {
            builder.diskCacheSize(size);
            return this;
        }

        public a_2 a(b.b.a.b.a.g order) {
            builder.tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
            return this;
        }

        public a_2 c() {
            builder.writeDebugLogs();
            return this;
        }

        public g_2 a() {
            return new g_2(builder.build());
        }
    }
}
