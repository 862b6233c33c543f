/*
 * Implemented by screens paired with SearchBar, which calls this method with the field's raw text.
 */
package com.elvivan.icampus.android.shared;

/** A screen that runs a search when its SearchBar's button is pressed. */
public interface SearchListener {
	void onSearchButtonClicked(String searchString);
}
