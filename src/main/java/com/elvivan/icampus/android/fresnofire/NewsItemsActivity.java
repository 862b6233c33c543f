/*
 * Reads the categoryID extra and fetches the news items URL with that id appended. When
 * FeedCallback delivers the body, AthleticsNewsParser turns it into NewsItem objects, each shown
 * as a row of title, date, description and author. A click opens the matching story's link with a
 * view intent.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.elvivan.icampus.android.shared.NewsListItem;
import com.elvivan.icampus.android.shared.UrlFetcher;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;

import java.util.List;

/**
 * Lists the stories of the news category given as "categoryID"; a story opens its link.
 */
public class NewsItemsActivity extends GDListActivity implements FeedScreen {
	List newsItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_list);
		// Without the extra this is null, and the string concatenation below then appends the text
		// "null".
		String categoryID = getIntent().getStringExtra("categoryID");
		new UrlFetcher(new FeedCallback(this)).fetch(getString(R.string.kNewsItemsURL) + categoryID);
	}

	public void onFeed(String body) {
		newsItems = new AthleticsNewsParser(body).parse();
		ItemAdapter adapter = new ItemAdapter(this);
		// Rows are added in list order, so a clicked position indexes the same story in newsItems.
		for (NewsItem news : (List<NewsItem>) newsItems) {
			adapter.add(new NewsListItem(news.getTitle(), news.getPubDate(), news.getDescription(), news.getAuthor()));
		}
		setListAdapter(adapter);
		findViewById(R.id.loading_layout).setVisibility(View.GONE);
		getListView().setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onListItemClick(ListView l, int position) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(((NewsItem) newsItems.get(position)).getLink()));
		startActivity(i);
	}
}
