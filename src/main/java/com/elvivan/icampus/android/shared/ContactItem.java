/*
 * Swaps its arguments on the way to DetailItem, so the name goes on the first line and the info on
 * the second.
 */
package com.elvivan.icampus.android.shared;

/** A contact row: the name, with the number or address under it. */
public class ContactItem extends DetailItem {
	public ContactItem(String info, String name) {
		super(name, info);
	}
}
