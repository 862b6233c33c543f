/*
 * Parses a crime-report XML string into a list of Incident objects using android.sax element
 * callbacks. parseIncidents registers listeners on the path data/item and its child elements, and
 * all of them share one mutable Incident. The start listener clears it, each child's text listener
 * sets one field, and the end listener appends a copy to the result list. Xml.parse drives these
 * callbacks synchronously, so the list is complete when it returns.
 */
package com.elvivan.icampus.android.fresnofire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

public final class CrimeReportParser extends FeedParser {
	
	/**
	 * Raw XML kept until parsing runs; each call parses it again into a new list.
	 */
	private String xml;
	
	public CrimeReportParser(String xml) {
		this.xml = xml;
	}
	
	@Override
	public final List parse() {
		return parseIncidents();
	}
	
	public final ArrayList parseIncidents() {
		// Reused for every item, so the copy taken at each item's end keeps list entries apart
		// from later overwrites.
		final Incident currentNItem = new Incident();
	    RootElement root = new RootElement("data");
	    final ArrayList itemsList = new ArrayList();
	    Element item = root.getChild("item");
	    
	    item.setStartElementListener(new IncidentStartListener(this, currentNItem));
	    
	    item.setEndElementListener(new IncidentEndListener(this, itemsList, currentNItem));
	    
	    item.getChild("id").setEndTextElementListener(new IdTextListener(this, currentNItem)); 
	    
	    item.getChild("title").setEndTextElementListener(new TitleTextListener(this, currentNItem));
	    
	    item.getChild("description").setEndTextElementListener(new DescriptionTextListener(this, currentNItem));
	    
	    item.getChild("case_number").setEndTextElementListener(new CaseNumberTextListener(this, currentNItem));
	    
	    item.getChild("date_occured").setEndTextElementListener(new DateOccurredTextListener(this, currentNItem));
	    
	    item.getChild("block_address").setEndTextElementListener(new BlockAddressTextListener(this, currentNItem));
	    
	    item.getChild("city").setEndTextElementListener(new CityTextListener(this, currentNItem));
	    
	    item.getChild("state").setEndTextElementListener(new StateTextListener(this, currentNItem));
	    
	    item.getChild("zip").setEndTextElementListener(new ZipTextListener(this, currentNItem));
	    
	    item.getChild("latitude").setEndTextElementListener(new LatitudeTextListener(this, currentNItem));
	    
	    item.getChild("longitude").setEndTextElementListener(new LongitudeTextListener(this, currentNItem));
	    
	    item.getChild("incident_id").setEndTextElementListener(new IncidentIdTextListener(this, currentNItem));

	    // Any parse failure, including malformed XML, is rethrown unchecked, so callers never
	    // receive a partial list.
	    try {
	      Xml.parse(this.xml, root.getContentHandler());
	    } catch (Exception e) {
	      throw new RuntimeException(e);
	    }
	    
		return itemsList;
	  }

}
