/*
 * Dispatches messages sent to MainActivity's Handler by their what code. Codes 0 and 4 apply a
 * loaded category or navigation section and sync the action bar selection. Code 1 starts loading a
 * section's articles, 2 swaps in a new article list fragment, and 3 refreshes the options menu.
 * Data travels in each message's Bundle, keyed by class names or "section_number".
 */
package olla.mobile.sevendaysjournal.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Locale;

import olla.mobile.sevendaysjournal.R;
import olla.mobile.sevendaysjournal.database.Article;
import olla.mobile.sevendaysjournal.model.Category;
import olla.mobile.sevendaysjournal.model.NavSection;
import olla.mobile.sevendaysjournal.util.Logger;

/**
 * 消息处理类
 * 
 * 
 */
class MessageHandler implements Handler.Callback{
	
	final MainActivity activity;

	MessageHandler(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean handleMessage(Message msg){
		Logger.info("test", "msg.what=" + msg.what);
		switch(msg.what){
			case 4:{
				Bundle data = msg.getData();
				NavSection section = (NavSection)data.getSerializable(NavSection.class.getName());
				activity.updateFromNavSectionTask(section);
				int i = 0;
				// If several slugs match ignoring case, the last match is the one left selected.
				for(int size = MainActivity.sectionSlugs.length;i < size;i++)
					if(MainActivity.sectionSlugs[i].equalsIgnoreCase(section.getSlug())){
						activity.getActionBar().setSelectedNavigationItem(i);
					}
			}
			break;
			case 3:
				activity.invalidateOptionsMenu();
				break;
				
			case 1:
				Bundle data = msg.getData();
				// Index into sectionSlugs; the slug is lower-cased with the default locale before
				// the NavSection lookup.
				int sectionIndex = data.getInt("section_number");
				//加载内容板块数据
				activity.new LoadSectionTask().execute(NavSection.fromSlug(MainActivity.sectionSlugs[sectionIndex].toLowerCase(Locale.getDefault())));
				break;
			
			case 2:
				Bundle data1 = msg.getData();
				ArrayList<Article> articles = data1.getParcelableArrayList(Article.class.getName());
				Fragment fragment;
				fragment = new MainActivity.ArticleListFragment();
				Bundle	 args = new Bundle();
				// The fragment gets the activity's current sectionNumber; this message carries
				// only the article list.
				args.putInt("section_number", activity.sectionNumber);
				args.putParcelableArrayList(Article.class.getName(),articles);
				fragment.setArguments(args);
				FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
				transaction.replace(R.id.container,fragment);
				transaction.commit();
				break;
				
			case 0:
				Bundle data2 = msg.getData();
				Category category = (Category)data2.getSerializable(Category.class.getName());
				activity.updateFromCategoryTask(category);
				int i = 0;
				// Category slugs map to navigation indexes the same way section slugs do in case
				// 4.
				for(int size = MainActivity.categorySlugs.length;i < size;i ++)
					if(MainActivity.categorySlugs[i].equalsIgnoreCase(category.getSlug())){
						activity.getActionBar().setSelectedNavigationItem(i);
					}
				break;
				
			default:
				break;
				
		}
		
		// Returning false lets the Handler's own handleMessage still run after this callback.
		return false;
	}
}
