/*
 * Fetches text over HTTP GET. load calls fetch with the constructor URL and no parameters. fetch
 * sends the request with 30-second limits and gzip support, reads the body as UTF-8, and maps
 * failures to app exceptions with a message per failure kind. A new client is created and shut
 * down on every call.
 */
package olla.mobile.sevendaysjournal.source;

import android.net.http.AndroidHttpClient;

import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import olla.mobile.sevendaysjournal.R;
import olla.mobile.sevendaysjournal.exception.AppException;
import olla.mobile.sevendaysjournal.exception.NetworkException;
import olla.mobile.sevendaysjournal.model.NamedValue;
import olla.mobile.sevendaysjournal.util.Logger;
import olla.mobile.sevendaysjournal.util.StreamUtils;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class HttpContentSource
  implements ContentSource
{
  private static final String logTag = "b";
  private String url = null;

  public HttpContentSource(String urlInput)
  {
    url = urlInput;
  }

  private String fetch(String path, List<NamedValue> params)
          throws AppException
  {
    InputStream input = null;
    HttpClient httpClient = null;
    try
    {
      // Pairs are joined by '&' with nothing put before them, so path must already end in '?';
      // e.g. "u?" with a=1, b=2 becomes "u?a=1&b=2" once the trailing '&' is cut.
      if (params != null)
      {
        StringBuilder pathBuilder = new StringBuilder(path);
        for (NamedValue param : params)
        {
          pathBuilder.append(param.getName());
          pathBuilder.append("=");
          pathBuilder.append(param.getValue());
          pathBuilder.append("&");
        }
        path = pathBuilder.substring(0, pathBuilder.length() - 1);
      }
      Logger.info(logTag, path);
      BasicHttpParams httpParams = new BasicHttpParams();
      // The same 30000 ms limit covers waiting for a pooled connection, connecting, and each
      // socket read.
      ConnManagerParams.setTimeout(httpParams, 30000L);
      HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
      HttpConnectionParams.setSoTimeout(httpParams, 30000);

      httpClient = new DefaultHttpClient(httpParams);

      HttpGet httpGet = new HttpGet(path);
      // Adds the Accept-Encoding header; getUngzippedContent below undoes gzip only when the
      // response uses it.
      AndroidHttpClient.modifyRequestToAcceptGzipResponse(httpGet);
      HttpResponse response = httpClient.execute(httpGet);
      // An error status such as 404 or 500 is a failure, not content.
      if (response.getStatusLine().getStatusCode() >= HttpStatus.SC_BAD_REQUEST)
      {
        // This is not a network exception type, so it reaches the last catch and gets the generic
        // error message.
        throw new HttpResponseException(response.getStatusLine().getStatusCode(),
                response.getStatusLine().getReasonPhrase());
      }
      input = AndroidHttpClient.getUngzippedContent(response.getEntity());
      return StreamUtils.readStream(input, "utf-8");
    }
    catch (SocketException e)
    {
      // These specific catches must stay above the generic Exception catch, or they would never be
      // reached.
      throw new NetworkException(
              R.string.msg_network_socket_error, e);
    }
    catch (UnknownHostException e)
    {
      throw new NetworkException(
              R.string.msg_network_unknown_host_error, e);
    }
    catch (SocketTimeoutException e)
    {
      throw new NetworkException(
              R.string.msg_network_timeout_error, e);
    }
    catch (Exception e)
    {
      // Anything else, including HTTP error statuses and a malformed URL, becomes an AppException
      // with the generic message.
      throw new AppException(R.string.msg_error_occurred, e);
    }
    finally
    {
      StreamUtils.closeQuietly(input);
      if (httpClient != null)
      {
        // Shutting down the connection manager releases the connections of this per-call client.
        httpClient.getConnectionManager().shutdown();
      }
    }
  }

  @Override
  public String load()
          throws AppException
  {
    return fetch(url, null);
  }
}
