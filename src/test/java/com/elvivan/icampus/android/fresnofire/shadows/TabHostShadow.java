package com.elvivan.icampus.android.fresnofire.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Replaces Robolectric's TabHost shadow so that the framework's own TabHost creates the tab activities. */
@Implements(TabHost.class)
public class TabHostShadow extends ShadowViewGroup {

    /** Lets the framework's TabSpec run as written. */
    @Implements(TabHost.TabSpec.class)
    public static class TabSpecShadow {
    }
}
