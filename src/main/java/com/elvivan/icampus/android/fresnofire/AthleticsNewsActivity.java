/*
 * Lists news for one sport, whose code arrives in the SPORT_CODE intent extra, and opens a tapped
 * item's link with ACTION_VIEW. onCreate reuses the retained list when isRestoring is set and a
 * list exists. Otherwise it builds the URL from the news base string plus the code and fetches it
 * through a NewsCallback. showNews fills the adapter, hides the loading layout and reveals the
 * list. newsItems is what onRetainNonConfigurationInstance hands to the next instance.
 */
package com.elvivan.icampus.android.fresnofire;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.NewsListItem;
import com.elvivan.icampus.android.shared.UrlFetcher;

import java.util.List;

public class AthleticsNewsActivity extends ListActivity {
	List newsItems;
	/**
	 * Static flag shared by all instances; onCreate takes cached data only while this is true.
	 */
	static Boolean isRestoring = false;
	
	private RelativeLayout loadingLayout;
	private ListView listView;
	
	private String sportCode;

	final void showNews(List newsItems) {
		greendroid.widget.ItemAdapter adapter = new greendroid.widget.ItemAdapter(this);
		for (NewsItem news : (List<NewsItem>) newsItems) {
			String title = news.getTitle();
			String pubDate = news.getPubDate();
			String description = news.getDescription();
			String author = news.getAuthor();
			NewsListItem item = new NewsListItem(title, pubDate, description, author);
			item.setActivityClass(AthleticsTeamActivity.class);
			adapter.add(item);
		}
		this.setListAdapter(adapter);
		loadingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.athletics_news);
		loadingLayout = (RelativeLayout) this.findViewById(R.id.directory_loading_layout);
		listView = (ListView) findViewById(android.R.id.list);
		
		// Create handler callbacks
		NewsCallback callback = new NewsCallback(this);

		List cachedList = (List) getLastNonConfigurationInstance();

		if (isRestoring && cachedList != null) {
			// restore the previous data and update the ui
			newsItems = cachedList;
			showNews(newsItems);
		} else {
			final Bundle b = getIntent().getExtras();

			if (b != null) {
				sportCode = b.getString("SPORT_CODE");
			}

			// With no extras or an empty code, no fetch starts and the loading layout stays
			// visible.
			if (sportCode != null && sportCode.length() > 0) {
				UrlFetcher urlFetcher = new UrlFetcher(callback);
				// A code of abc yields the base string followed by abc/news/.
				urlFetcher.fetch(getString(R.string.kSportsTeamNewsURL) + sportCode + "/news/");
			}
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Reads newsItems by position, because the adapter was filled from that list in the same
		// order.
		String url = ((NewsItem) newsItems.get(position)).getLink().toString();
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}

	// return news items for reuse
	@Override
	public Object onRetainNonConfigurationInstance() {
		return newsItems;
	}
}
