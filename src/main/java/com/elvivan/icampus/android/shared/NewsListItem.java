/*
 * Builds its second line from pubDate, adding a middle dot and the author when the author is not
 * null. The description is kept but not shown.
 */
package com.elvivan.icampus.android.shared;

/** A news row: the title, with the date and author under it. */
public class NewsListItem extends DetailItem {
	public final String description;

	public NewsListItem(String title, String pubDate, String description, String author) {
		super(title, pubDate + (author == null ? "" : " \u00b7 " + author));
		this.description = description;
	}
}
