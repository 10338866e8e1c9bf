/*
 * AppException subtype for network failures, with the same resource-based message.
 */
package olla.mobile.sevendaysjournal.exception;

public class NetworkException extends AppException{

	public NetworkException(int strResId, Throwable e) {
		super(strResId, e);
	}

}
