/*
 * Holds one dashboard tile, which DashboardXmlParser fills and DashboardItemAdapter shows. The
 * setters trim their input, so a null argument throws NullPointerException. equals and hashCode
 * both use all four string fields, which keeps them consistent with each other.
 */
package com.elvivan.icampus.android.fresnofire;

public final class DashboardItem implements Comparable {
	
	private String title, url, type, thumbnailResource;

	public final String getTitle()
	{
	    return title;
	}
	
	public final void setTitle(String title)
	{
	    this.title = title.trim();
	}
	
	public final String getType()
	{
	    return type;
	}
	
	public final void setType(String type)
	{
	    this.type = type.trim();
	}
	
	public final String getThumbnailResource()
	{
	    return thumbnailResource;
	}
	
	public final void setThumbnailResource(String thumbnailResource)
	{
	    this.thumbnailResource = thumbnailResource.trim();
	}
	
	/**
	 * Orders titles in reverse: with this "A" and other "B", the result is "B".compareTo("A") > 0,
	 * so "B" sorts first. A null argument ranks this item after it, a null title on either side
	 * throws, and a non-DashboardItem argument throws ClassCastException.
	 */
	public final int compareTo(Object obj)
	{
	    DashboardItem other = (DashboardItem)obj;
	    return other != null ? other.title.compareTo(title) : 1;
	}
	
	public final String getUrl()
	{
	    return url;
	}
	
	public final void setUrl(String url)
	{
	    this.url = url.trim();
	}
	
	/**
	 * Copies field by field without going through the trimming setters, so values carry over
	 * unchanged.
	 */
	public final DashboardItem copy()
	{
	    DashboardItem item = new DashboardItem();
	    item.title = title;
	    item.thumbnailResource = thumbnailResource;
	    item.type = type;
	    item.url = url;
	    return item;
	}
	
	public final boolean equals(Object obj)
	{
	    // The same instance is equal at once; otherwise nulls must match, and non-null fields must
	    // be equal, checked in the order thumbnail, type, url, title.
	    if(this != obj) 	    {
	        if (obj == null){
	            return false;
	        }
	        if (getClass() != obj.getClass()){
	            return false;
	        }
	        
	    	DashboardItem other = (DashboardItem)obj;
	    	if (thumbnailResource == null){
	            if (other.thumbnailResource != null){
	                return false;
	            }
	        }
	    	else if (!thumbnailResource.equals(other.thumbnailResource)){
	            return false;
	        }
	    	if (type == null){
	            if (other.type != null){
	                return false;
	            }
	        }
	    	else if (!type.equals(other.type)){
	            return false;
	        }
	    	
	    	if (url == null){
	            if (other.url != null){
	                return false;
	            }
	        }
	    	else if (!url.equals(other.url)){
	            return false;
	        }
	    	
	    	if (title == null){
	            if (other.title != null){
	                return false;
	            }
	        }
	    	else if (!title.equals(other.title)){
	            return false;
	        }
	    }
	    return true;
	}
	
	public final int hashCode()
	{
		int i = 0;
		
		if (thumbnailResource == null){
            i = 0;
        }
		else{
            i = thumbnailResource.hashCode();
        }
		
		// Seeds the usual 31-based polynomial with the thumbnail hash; each later field is folded
		// in as 31 * i + hash, using 0 for null.
		i = 31 + i;
	    int j;
	    if(url == null){
	        j = 0;
	    }
	    else{
	    	j = url.hashCode();
	    }
	    
	    i = 31 * i + j;
	    if(type == null){
	        j = 0;
	    }
	    else
	    {
	        j = type.hashCode();
	    }
	    
	    i = 31 * i + j;
	    if(title == null){
	        j = 0;
	    }
	    else{
	        j = title.hashCode();
	    }
	    
	    i = 31 * i + j;
	    return i;
	}
	
	public final String toString()
	{
	    return (new StringBuilder("Title: ")).append(title).append("\n").toString();
	}

}
