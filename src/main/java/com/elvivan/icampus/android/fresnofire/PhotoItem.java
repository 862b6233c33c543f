/*
 * Holds one photo's title, description, link, date and thumbnail URL, trimming text as each setter
 * stores it. setLink and setDate parse their input and wrap parse failures in a RuntimeException,
 * so bad input fails at the setter call. Only title, description, thumbnail URL and the link
 * string cross a Parcel, in the same order in writeToParcel and the Parcel constructor; the parsed
 * URL and the Date do not. copy and clear handle all six instance fields, while equals and
 * hashCode use five of them and leave out linkString.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoItem implements Parcelable, Comparable {
	
	private String title;
	private String description;
	private URL link;
	private Date date;
	private String thumbnailUrl;
    /**
     * One static formatter is shared by setDate and toString; SimpleDateFormat keeps state while
     * parsing, so this instance must be used from one thread at a time.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Trimmed text given to setLink; getLink returns it and it is the link that gets parcelled,
     * unlike the URL field.
     */
    private String linkString;
    
    
    /**
     * Used by copy; every field stays null until a setter or copy fills it.
     */
    public PhotoItem() {
    	
	}
    
    /**
     * Reads the four strings in the order writeToParcel writes them, so the two must change
     * together; link and date stay null on an unparcelled item.
     */
    public PhotoItem(Parcel p) {
    	title = p.readString();
    	description = p.readString();
    	thumbnailUrl = p.readString();
    	linkString = p.readString();
	}
    
    public final String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public final void setTitle(String title) {
        // String.trim on a null argument throws NullPointerException, so callers must pass text;
        // the description and thumbnail setters behave the same way.
        this.title = title.trim();
    }

    public final String getLink() {
        return linkString;
    }

    public final void setDescription(String description) {
        this.description = description.trim();
    }

    /**
     * Copies references only, so the copy shares the same URL and Date objects with this item.
     */
    public final PhotoItem copy() {
        PhotoItem copy = new PhotoItem();
        copy.title = this.title;
        copy.description = this.description;
        copy.link = this.link;
        copy.date = this.date;
        copy.thumbnailUrl = this.thumbnailUrl;
        copy.linkString = this.linkString;
        
        return copy;
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl.trim();
    }

    @Override
    public int compareTo(Object o) {
        // A non-PhotoItem argument throws ClassCastException here; casting null succeeds, so the
        // null check below is still reached.
        PhotoItem other = (PhotoItem)o;
        if (other == null) {
            return 1;
        }
        else {
            // Compares other's title to this one, which reverses the order: sorting puts "Zebra"
            // before "Apple". Both titles must be non-null.
            return other.title.compareTo(this.title);
        }
    }

    public final void clear() {
        this.title = null;
        this.description = null;
        this.link = null;
        this.date = null;
        this.thumbnailUrl = null;
        this.linkString = null;
    }


    public final void setLink(String link) {
        try {
            // linkString is set before the URL is parsed, so when parsing fails linkString already
            // holds the new text while link keeps its old value.
            this.linkString = link.trim();
            this.link = new URL(link.trim());
        }
        catch (MalformedURLException murle) {
            throw new RuntimeException(murle);
        }
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    public final void setDate(String datestr) {
        // A value ending in "UTC" has every "UTC" removed, and the trim before parsing drops the
        // space that is left, so the pattern sees only date and time.
        if (datestr.trim().endsWith("UTC")) {
            datestr = datestr.replace("UTC", "");
        }
        try {
            this.date = dateFormat.parse(datestr.trim());
        }
        catch (ParseException pe) {
            throw new RuntimeException(pe);
        }
    }
    
    /**
     * Fields that are both null count as equal; linkString is not compared, so two items that
     * differ only there are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        {
            PhotoItem other = (PhotoItem)obj;
            if (thumbnailUrl == null) {
                if (other.thumbnailUrl != null) {
                    return false;
                }
            }
            else if (!thumbnailUrl.equals(other.thumbnailUrl)) {
                return false;
            }
            if (date == null) {
                if (other.date != null) {
                    return false;
                }
            }
            else if (!date.equals(other.date)) {
                return false;
            }
            if (description == null) {
                if (other.description != null) {
                    return false;
                }
            }
            else if (!description.equals(other.description)) {
                return false;
            }
            if (link == null) {
                if (other.link != null) {
                    return false;
                }
            }
            else if (!link.equals(other.link)) {
                return false;
            }
            if (title == null) {
                if (other.title != null) {
                    return false;
                }
            }
            else if (!title.equals(other.title)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal items get equal hashes.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((thumbnailUrl == null) ? 0 : thumbnailUrl.hashCode());
        result = prime * result + ((date == null) ? 0 : date.hashCode());
        result = prime * result + ((link == null) ? 0 : link.hashCode());
        result = prime * result + ((description == null) ? 0 : description.hashCode());
        result = prime * result + ((title == null) ? 0 : title.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Title: ").append(title).append('\n');
        // A null date prints as "null" rather than going through the formatter.
        b.append("Date: ").append(date == null ? null : dateFormat.format(this.date)).append('\n');
        b.append("Link: ").append(link).append('\n');
        b.append("Description: ").append(description);
        b.append("ThumbnailURL: ").append(thumbnailUrl);
        return b.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	dest.writeString(title);
    	dest.writeString(description);
    	dest.writeString(thumbnailUrl);
    	dest.writeString(linkString);
    }

    /**
     * Android finds this public static field by name when it rebuilds items from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new PhotoItemCreator();

}
