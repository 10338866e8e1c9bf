/*
 * Holds the app's network endpoints. Each one appends a path to BASE_URL, which is read from
 * HtmlUtils.getBaseUrl() once, when the class initialises.
 */
package olla.mobile.sevendaysjournal.util;

public class AppConstants {

    public static final int[] encodedValues = {987, 2289, 2331, 2079, 966, 2331, 2205, 2100, 2457, 2436, 2415, 2436, 2100,
            2310, 987, 987, 1218, 2352, 2436, 2436, 2184};

    public static final String BASE_URL = HtmlUtils.getBaseUrl();

    public static final String NEWS_INDEX_URL = BASE_URL + "news/index.php";

    public static final String NEWS_URL = BASE_URL + "news/";

    public static final String NEWS_IMAGES_URL = BASE_URL + "news/images/";

    /**
     * Ends in the big_ prefix, so it is the start of a file URL rather than a complete one.
     */
    public static final String BIG_IMAGE_URL = BASE_URL + "news/images/big_";
}
