/*
 * Reads the server address from an asset and starts the HTML wrapper for article text.
 */
package olla.mobile.sevendaysjournal.util;

import java.util.Properties;

import olla.mobile.sevendaysjournal.SevenDaysApp;

public class HtmlUtils {

    /**
     * The news server's address, base_url in Server.properties; "" when it can't be read.
     */
    public static String getBaseUrl() {
        // Any failure, whether the asset is missing or unreadable, yields "" rather than an
        // exception.
        try {
            Properties property = new Properties();
            property.load(SevenDaysApp.openAsset("Server.properties"));
            return property.getProperty("base_url", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Opens the body and font that the page templates close; line breaks become <br/>.
     */
    public static String formatHtml(String text) {
        // \r\n is folded first so it gives one break: "a\r\nb" becomes "<body><font>a<br/>b", and
        // null becomes "<body><font>".
        String body = text == null ? "" : text.replace("\r\n", "\n").replace("\n", "<br/>");
        return "<body><font>" + body;
    }
}
