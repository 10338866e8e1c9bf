/*
 * Checked app error whose message is looked up from a string resource id at construction time.
 */
package olla.mobile.sevendaysjournal.exception;

import olla.mobile.sevendaysjournal.SevenDaysApp;

/**
 * 错误异常类
 *
 */
public class AppException extends Exception {
	
	public AppException(int strResId, Throwable e) {
		super(SevenDaysApp.getStringResource(strResId), e);
	}
}
