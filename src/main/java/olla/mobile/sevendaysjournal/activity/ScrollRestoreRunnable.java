/*
 * Scrolls the loading fragment's list back to the firstVisibleItem that EndlessScrollListener
 * recorded, reaching the fragment through the LoadMoreTask.
 */
package olla.mobile.sevendaysjournal.activity;

/**
 * 滚动恢复类
 * 
 * 
 */
class ScrollRestoreRunnable implements Runnable{
	
	final MainActivity.ArticleListFragment.LoadMoreTask task;

	ScrollRestoreRunnable(MainActivity.ArticleListFragment.LoadMoreTask task){
		this.task = task;
	}

	@Override
	public void run(){
		task.fragment.listView.setSelection(task.fragment.firstVisibleItem);
	}
}
