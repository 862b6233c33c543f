/*
 * Robolectric shadow that makes Activity.getParent() read the framework's private mParent field,
 * with nested shadows carrying the same rule to ActivityGroup and TabActivity.
 */
package com.elvivan.icampus.android.fresnofire.shadows;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** getParent() returns the parent that the framework set, so that tab children reach their tab activity. */
@Implements(Activity.class)
public class ActivityParentShadow extends ShadowActivity {

    @Implementation
    protected Activity getParent() {
        // Activity.attach stores the parent here for a child activity; a top-level activity keeps
        // it null, so getParent gives null.
        return ReflectionHelpers.getField(realActivity, "mParent");
    }

    /** The same rule for activity groups. */
    @Implements(ActivityGroup.class)
    public static class GroupShadow extends ActivityParentShadow {
    }

    /** The same rule for tab activities. */
    @Implements(TabActivity.class)
    public static class TabShadow extends GroupShadow {
    }
}
