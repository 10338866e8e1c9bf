/*
 * Dialog button handler that only cancels its own dialog and leaves the activity and its screen as
 * they were.
 */
package olla.mobile.sevendaysjournal.activity;

import android.content.DialogInterface;

/**
 * 取消对话框监听类
 * 
 * 
 */
class CancelClickListener implements DialogInterface.OnClickListener{

	final MainActivity activity;

	CancelClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which){
		dialog.cancel();
	}
}
