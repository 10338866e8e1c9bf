/*
 * Dialog button handler that closes MainActivity by calling finish, whichever button it is
 * attached to.
 */
package olla.mobile.sevendaysjournal.activity;

import android.content.DialogInterface;

/**
 * 完成点击监听类
 * 
 * 
 */
class FinishClickListener implements DialogInterface.OnClickListener{

	final MainActivity activity;

	FinishClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which){
		activity.finish();
	}
}
