/*
 * Chooses the ContentSource for a path; since useAssets stays false, every call builds an
 * HttpContentSource.
 */
package olla.mobile.sevendaysjournal.source;

public class ContentSourceFactory{
	private static boolean useAssets = false;

	public static ContentSource createSource(String path){
		if(useAssets)
			return new AssetContentSource(path);
		else
			return new HttpContentSource(path);
	}
}
