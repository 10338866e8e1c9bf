// Adapter: display options and their builder, handing on to universal-image-loader.
package b.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {

    final DisplayImageOptions a;

    d_2(DisplayImageOptions options) {
        a = options;
    }

    public static class a_2 {

        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        /** Image shown while loading. */
        public a_2 c(int resId) {
            builder.showImageOnLoading(resId);
            return this;
        }

        /** Image shown for an empty URI. */
        public a_2 a(int resId) {
            builder.showImageForEmptyUri(resId);
            return this;
        }

        /** Image shown when loading fails. */
        public a_2 b(int resId) {
            builder.showImageOnFail(resId);
            return this;
        }

        public a_2 a(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        public a_2 b(boolean cacheOnDisk) {
            builder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        public a_2 c(boolean considerExif) {
            builder.considerExifParams(considerExif);
            return this;
        }

        public d_2 a() {
            return new d_2(builder.build());
        }
    }
}
