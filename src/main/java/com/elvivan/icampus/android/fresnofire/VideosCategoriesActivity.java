/*
 * Requests the videos feed at creation and parses it with AthleticsNewsParser in onFeed. The items
 * are grouped by category into ItemAdapters, which are joined into a SectionAdapter that replaces
 * the loading view. A click maps back through that same adapter to the video's NewsItem.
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
import greendroid.widget.item.Item;
import greendroid.widget.ItemAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the videos under a header for each category, in the feed's order; a video opens its link.
 */
public class VideosCategoriesActivity extends GDListActivity implements FeedScreen {
	private SectionAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_list);
		new UrlFetcher(new FeedCallback(this)).fetch(getString(R.string.kVideosURL));
	}

	public void onFeed(String body) {
		// LinkedHashMap keeps categories in order of first appearance. For example, videos in
		// categories A, B, A give section A with two rows, then section B with one.
		Map<String, ItemAdapter> sections = new LinkedHashMap<String, ItemAdapter>();
		for (NewsItem video : (List<NewsItem>) new AthleticsNewsParser(body).parse()) {
			if (!sections.containsKey(video.getCategory())) {
				sections.put(video.getCategory(), new ItemAdapter(this));
			}
			NewsListItem item = new NewsListItem(video.getTitle(), video.getPubDate(), video.getDescription(), video.getAuthor());
			// The tag carries the NewsItem so that onListItemClick can recover the link from the
			// row.
			item.setTag(video);
			sections.get(video.getCategory()).add(item);
		}
		adapter = new SectionAdapter(this);
		for (Map.Entry<String, ItemAdapter> section : sections.entrySet()) {
			adapter.addSection(section.getKey(), section.getValue());
		}
		setListAdapter(adapter);
		findViewById(R.id.loading_layout).setVisibility(View.GONE);
		getListView().setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onListItemClick(ListView l, int position) {
		// Header positions are disabled in SectionAdapter, so a clicked position is always a row,
		// and its getItem is the tagged Item from that row's ItemAdapter.
		NewsItem video = (NewsItem) ((Item) adapter.getItem(position)).getTag();
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(video.getLink()));
		startActivity(i);
	}
}
