/*
 * Tests the tip form and the crime tracker. The form's warning dialog, date and time pickers and
 * submission are driven directly. Submission posts to the feed server, which records the fields of
 * each post in received, so a test notes the size first and reads the new entry. The tracker is
 * checked through its list tab, the markers on its map tab, and the details screen an info window
 * opens.
 */
package com.elvivan.icampus.android.fresnofire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

import feeds.FeedServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class CrimeTest extends AppTest {

    private static ReportCrimesActivity tipForm() {
        return Robolectric.buildActivity(ReportCrimesActivity.class,
                open(ReportCrimesActivity.class, "Submit a Tip")).setup().get();
    }

    private static void type(ReportCrimesActivity form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    @Test
    public void theWarningClosesAndThePickersFillDateAndTime() {
        ReportCrimesActivity form = tipForm();
        // The warning is already showing when the form is built. Idling after the click lets its
        // dismissal run before isShowing is checked.
        AlertDialog warning = form.emergencyDialog;
        assertTrue(warning.isShowing());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(warning.isShowing());

        // A touch with equal start and end points is a tap in place. On the date field it opens a
        // DatePickerDialog, which is read back as the latest dialog.
        touch(form.dateField, 10, 10);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so month 2 shows as 03 in the field's
        // month/day/year text.
        date.updateDate(2026, 2, 7);
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        assertEquals("03/07/2026", form.dateField.getText().toString());
        touch(form.timeField, 10, 10);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The 24-hour time 21:05 is shown as 09:05 PM: a 12-hour clock with a zero-padded hour.
        time.updateTime(21, 5);
        time.onClick(time, DialogInterface.BUTTON_POSITIVE);
        assertEquals("09:05 PM", form.timeField.getText().toString());
    }

    @Test
    public void submitPostsEveryFieldAndGivesTheButtonBack() throws Exception {
        ReportCrimesActivity form = tipForm();
        type(form, R.id.report_crimes_crime_tip_field, "Someone is breaking car windows");
        type(form, R.id.report_crimes_location_field, "Blackstone & Shields");
        type(form, R.id.report_crimes_zip_field, "93704");
        // Each post adds one entry, so indexing by the old size picks this submission even when
        // earlier tests have posted.
        int before = FeedServer.received.size();
        form.submitButton.performClick();
        // The button is disabled while the post is in flight and enabled again when it ends. That
        // change is what waitFor watches.
        assertFalse(form.submitButton.isEnabled());
        waitFor(() -> form.submitButton.isEnabled());
        Map<String, String> fields = FeedServer.received.get(before);
        // Only three fields are typed, but 14 are posted, so the untouched fields are sent as
        // well, along with the submit value.
        assertEquals(14, fields.size());
        assertEquals("Someone is breaking car windows", fields.get("entry.0.single"));
        assertEquals("Blackstone & Shields", fields.get("entry.3.single"));
        assertEquals("93704", fields.get("entry.12.single"));
        assertEquals("Submit", fields.get("submit"));
        assertEquals("Thank you, your tip was sent.", ShadowToast.getTextOfLatestToast());
        assertEquals("Submit Tip", form.submitButton.getText().toString());
    }

    @Test
    public void aSubmitWhileTheServerIsDownReportsTheFailure() throws Exception {
        ReportCrimesActivity form = tipForm();
        // Stopping the server makes the post fail. The finally block restarts it so later tests in
        // the class still get their feeds.
        FeedServer.stop();
        try {
            form.submitButton.performClick();
            waitFor(() -> form.submitButton.isEnabled());
            assertEquals("Your tip could not be sent. Please try again.", ShadowToast.getTextOfLatestToast());
        } finally {
            FeedServer.start();
        }
    }

    @Test
    public void crimeListAndMapShowTheIncidentsAndAnInfoWindowOpensTheDetails() throws Exception {
        CrimeMapsActivity crimes = Robolectric.buildActivity(CrimeMapsActivity.class,
                open(CrimeMapsActivity.class, "Track Crime")).setup().get();
        // The tracker sets loaded once the incidents arrive. Its current activity at that point is
        // the list tab.
        waitFor(() -> crimes.loaded);
        ListView list = list(crimes.getCurrentActivity());
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Assault", row(list, 1));

        crimes.getTabHost().setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        CrimeMapsVTwoActivity map = (CrimeMapsVTwoActivity) crimes.getCurrentActivity();
        // The map holds one marker per incident. The third marker is the Arson incident, and its
        // icon is incident_other.
        assertEquals(3, map.map.getMarkers().size());
        Marker arson = map.map.getMarkers().get(2);
        assertEquals(R.drawable.incident_other, arson.getIcon().resourceId);
        // Tapping the info window starts the details screen with the title in EZA_TITLE. Building
        // that screen from the same intent shows the description and the same icon.
        map.map.tapInfoWindow(arson);
        Intent details = next(map);
        assertEquals("Arson", details.getStringExtra("EZA_TITLE"));
        CrimeMapsDetailsActivity page = Robolectric.buildActivity(CrimeMapsDetailsActivity.class, details).setup().get();
        assertEquals("A dumpster fire set behind a store spread to a fence.",
                ((TextView) page.findViewById(R.id.eza_text)).getText().toString());
        assertEquals(R.drawable.incident_other, shadowOf(((ImageView) page.findViewById(R.id.eza_image)).getDrawable()).getCreatedFromResId());
    }
}
