/*
 * Opens the detail screen for a tapped list row: the row's Article is read from the adapter and
 * handed to DetailActivity as an intent extra, started from the owning fragment.
 */
package olla.mobile.sevendaysjournal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import olla.mobile.sevendaysjournal.database.Article;
import olla.mobile.sevendaysjournal.util.Logger;

/**
 * 文章列表点击监听类
 * 
 * 
 */
class ArticleClickListener implements AdapterView.OnItemClickListener{

	final MainActivity.ArticleListFragment fragment;
	
	ArticleClickListener(MainActivity.ArticleListFragment fragment){
		this.fragment = fragment;
	}

	//文章内容点击跳转   
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		Logger.info("test", "position=" + position);
		Article article = (Article)parent.getItemAtPosition(position);
		Logger.info("test", "article=" + article.getTitle());
		Intent intent = new Intent(fragment.getActivity(), DetailActivity.class);
		// CLEAR_TOP means that if a DetailActivity already runs in the task, the screens above it
		// are closed.
		intent.addFlags(
				Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The extra's key is Article's class name, so the receiving side must read it with the
		// same key.
		intent.putExtra(Article.class.getName(), article);
		fragment.startActivity(intent);
	}
}
