/*
 * Builds a game row whose second line adds the result and scores only for a game with a non-empty
 * win.
 */
package com.elvivan.icampus.android.shared;

/** A game row: the opponent, with the date, time, result, scores, place and conference under it. */
public class ScheduleListItem extends DetailItem {
	public ScheduleListItem(String opponent, String date, String time, String win, String teamScore,
			String oppScore, String location, String conference) {
		// Example: win "W" with scores 3 and 1 gives "date time · W 3-1 · location · conference".
		// An empty win drops that part, and a null win throws on length().
		super(opponent, date + " " + time + (win.length() > 0 ? " \u00b7 " + win + " " + teamScore + "-" + oppScore : "")
				+ " \u00b7 " + location + " \u00b7 " + conference);
	}
}
