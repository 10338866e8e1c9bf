// Adapter: MD5 disk-cache file names, universal-image-loader's generator under its library name.
package b.b.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c_2 extends Md5FileNameGenerator {
}
