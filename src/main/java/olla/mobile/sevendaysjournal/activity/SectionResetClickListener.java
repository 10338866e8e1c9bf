/*
 * Dialog button handler that resets MainActivity to section 0 and moves the action bar's
 * navigation selection to that first item.
 */
package olla.mobile.sevendaysjournal.activity;

import android.content.DialogInterface;

/**
 * 板块重置对话框监听类
 * 
 * 
 */
class SectionResetClickListener implements DialogInterface.OnClickListener{
	
	final MainActivity activity;

	SectionResetClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which){
		activity.sectionNumber = 0;
		activity.getActionBar().setSelectedNavigationItem(activity.sectionNumber);
	}
}
