/*
 * Parses the dashboard XML string into DashboardItem objects with android.sax callbacks on the
 * path data/items/item. One DashboardItem is shared by the text listeners for title, url, type and
 * thumbnailResource, and the end listener for each item gets the result list along with it.
 * Xml.parse runs all of these synchronously before the list is returned.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

public final class DashboardXmlParser extends FeedParser {

	private String xml;
	
	public DashboardXmlParser(String xml) {
		this.xml = xml;
	}
	
	
	@Override
	public final List parse()
	{
	    return parseItems();
	}
	
	public final ArrayList parseItems()
	{
	    final DashboardItem currentNItem = new DashboardItem();
	    RootElement root = new RootElement("data");
	    final ArrayList itemsList = new ArrayList();
	    // Matches only item elements nested under data and then items; items anywhere else in the
	    // document are ignored.
	    Element item = root.getChild("items").getChild("item");
	    
	    item.setEndElementListener(new DashboardItemEndListener(this, itemsList, currentNItem));
	    
	    item.getChild("title").setEndTextElementListener(new DashboardTitleTextListener(this, currentNItem));
	    
	    item.getChild("url").setEndTextElementListener(new DashboardUrlTextListener(this, currentNItem));
	    
	    item.getChild("type").setEndTextElementListener(new DashboardTypeTextListener(this, currentNItem));
	    
	    item.getChild("thumbnailResource").setEndTextElementListener(new DashboardThumbnailTextListener(this, currentNItem));
	    
	    try {
	      Xml.parse(this.xml, root.getContentHandler());
	    } catch (Exception e) {
	      throw new RuntimeException(e);
	    }
	    
	    return itemsList;
	  }
	
}
