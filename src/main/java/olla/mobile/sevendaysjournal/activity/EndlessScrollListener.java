/*
 * Pages the article list: when the list is scrolled to its end, a LoadMoreTask starts for the
 * fragment's current section, and the first visible row is recorded for later restoring.
 */
package olla.mobile.sevendaysjournal.activity;

import android.widget.AbsListView;

import java.util.Locale;

import olla.mobile.sevendaysjournal.model.NavSection;
import olla.mobile.sevendaysjournal.util.Logger;

/**
 * 列表滚动到底部时加载更多文章
 *
 */
class EndlessScrollListener implements AbsListView.OnScrollListener{
	
	final MainActivity.ArticleListFragment fragment;
	
	EndlessScrollListener(MainActivity.ArticleListFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
		// True when the last visible row is the last item, e.g. first 15 plus 5 visible equals
		// total 20.
		boolean loadMore = firstVisibleItem + visibleItemCount == totalItemCount;
		Logger.info("test", "firstVisibleItem=" + firstVisibleItem);
		Logger.info("test", "loadMore=" + loadMore);
		fragment.firstVisibleItem = firstVisibleItem;
		// A load already running is not repeated, and the 20-item minimum means a short or empty
		// list never asks for more.
		if(loadMore && !fragment.loading && fragment.adapter.getCount() >= 20)
			fragment.new LoadMoreTask().execute(NavSection.fromSlug(MainActivity.sectionSlugs[fragment.sectionIndex].toLowerCase(Locale.getDefault())));
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
}
