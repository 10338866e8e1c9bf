/*
 * Loads text content from a file in the app's assets. load reads the asset named by the
 * constructor path as UTF-8 and returns it, turning any I/O failure into an AppException.
 */
package olla.mobile.sevendaysjournal.source;

import java.io.IOException;
import java.io.InputStream;

import olla.mobile.sevendaysjournal.R;
import olla.mobile.sevendaysjournal.SevenDaysApp;
import olla.mobile.sevendaysjournal.exception.AppException;
import olla.mobile.sevendaysjournal.util.Logger;
import olla.mobile.sevendaysjournal.util.StreamUtils;

public class AssetContentSource
  implements ContentSource
{
  private static final String logTag = "c";
  private String path = null;

  public AssetContentSource(String inputPath)
  {
    path = inputPath;
  }

  private String readAsset(String assetName)
    throws AppException
  {
    InputStream assetInput = null;
    try
    {
      // Needs SevenDaysApp's context to be available; a missing asset throws IOException here.
      assetInput = SevenDaysApp.getContext().getAssets().open(assetName);
      String returnContent = StreamUtils.readStream(assetInput, "utf-8");
      Logger.info(logTag, "returnContent=" + returnContent);
      return returnContent;
    }
    catch (IOException e)
    {
      throw new AppException(
              R.string.msg_file_not_found, e);
    }
    finally
    {
      // Runs on both success and failure; assetInput is still null if open itself failed.
      StreamUtils.closeQuietly(assetInput);
    }
  }

  @Override
  public String load()
    throws AppException
  {
    return readAsset(path);
  }
}
