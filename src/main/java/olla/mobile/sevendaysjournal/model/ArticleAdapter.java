/*
 * Binds a list of Article objects to recycled list rows that show a title, a date and an image
 * loaded in the background. Each row's views are looked up once and kept in a ViewHolder tag.
 * Every bind resets visibility and text, so a reused row shows nothing from its previous article.
 */
package olla.mobile.sevendaysjournal.model;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import olla.mobile.sevendaysjournal.R;
import olla.mobile.sevendaysjournal.SevenDaysApp;
import olla.mobile.sevendaysjournal.database.Article;
import olla.mobile.sevendaysjournal.image.FadeInImageListener;

public class ArticleAdapter extends ArrayAdapter<Article> {

	private Context context;
	private int layoutResource;
	private ArrayList<Article> articles;
	private DisplayImageOptions displayOptions;
	private ImageLoadingListener imageListener = new FadeInImageListener();

	public ArticleAdapter(Context context, int layoutResource, List<Article> object) {
		super(context, layoutResource, object);
		this.context = context;
		this.layoutResource = layoutResource;
		// The list must be an ArrayList, or this cast throws ClassCastException. getCount reads
		// its size directly.
		articles = (ArrayList<Article>) object;
		// The stub drawable covers loading, a missing URI and a failed load. Images are cached in
		// memory and on disk, and EXIF orientation is applied.
		final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(R.drawable.ic_stub);
		builder.showImageForEmptyUri(R.drawable.ic_stub);
		builder.showImageOnFail(R.drawable.ic_stub);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.considerExifParams(true);
		displayOptions = builder.build();
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void addAll(Collection<? extends Article> collection) {
		// ArrayAdapter.addAll exists only from API 11, so older devices add the items one by one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			super.addAll(collection);
		} else {
			for (Article article : collection) {
				super.add(article);
			}
		}
	}

	@Override
	public int getCount() {
		return articles.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder = null;

		// The row is inflated with a null parent so it is not attached. The holder then saves the
		// findViewById lookups each time this row is reused.
		if (row == null) {
			final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = layoutInflater.inflate(layoutResource, null);
			holder = new ViewHolder();
			holder.titleView = row.findViewById(R.id.title);
			holder.dateView = row.findViewById(R.id.date);
			holder.imageView = row.findViewById(R.id.image);
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}

		final Article data = getItem(position);

		if (data != null) {

			// A thumb that is null, or the text "null" in any case, hides the image view. Both
			// branches set visibility because rows are recycled.
			if (data.getThumb() != null && !data.getThumb().equalsIgnoreCase("null")) {
				holder.imageView.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(data.getImage(), holder.imageView,  displayOptions, imageListener);
			} else {
				holder.imageView.setVisibility(View.GONE);
			}

			holder.titleView.setText(data.getTitle());
			holder.titleView.setTypeface(SevenDaysApp.getTypeface());

			// With no date, the date view is cleared, so a recycled row keeps no old date.
			if (data.getCreatedDate() != null) {
				// The pattern gives the full weekday, the abbreviated month, a two-digit day and a
				// four-digit year.
				holder.dateView.setText(DateFormat.format("EEEE, MMM dd, yyyy", data.getCreatedDate()));
			} else {
				holder.dateView.setText("");
			}
		}

		return row;
	}

	private class ViewHolder {
		TextView titleView;
		TextView dateView;
		ImageView imageView;
	}
}
