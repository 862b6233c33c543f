/*
 * Keeps the activity's page indicator in step with the paged dashboard by marking the dot of the
 * newly shown page as active.
 */
package com.elvivan.icampus.android.fresnofire;

final class DashboardPageListener
    implements greendroid.widget.PagedView.OnPagedViewChangeListener
{

    final DashboardAlternativeActivity activity;

    DashboardPageListener(DashboardAlternativeActivity activity)
    {
        this.activity = activity;
    }

    public final void onPageChanged(int page)
    {
    	activity.pageIndicator.setActiveDot(page);
    }
}
