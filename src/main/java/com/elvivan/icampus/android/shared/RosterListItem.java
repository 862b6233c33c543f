/*
 * Packs four player fields into the second line; for example 6-2, 190, Biology and Junior give
 * "6-2, 190 · Biology · Junior".
 */
package com.elvivan.icampus.android.shared;

/** A player row: the name, with height, weight, major and year under it. */
public class RosterListItem extends DetailItem {
	public RosterListItem(String fullName, String height, String weight, String major, String year) {
		super(fullName, height + ", " + weight + " \u00b7 " + major + " \u00b7 " + year);
	}
}
