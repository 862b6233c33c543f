package com.elvivan.icampus.android.fresnofire;

final class DashboardPageListener
    implements greendroid.widget.p
{

    final DashboardAlternativeActivity activity;

    DashboardPageListener(DashboardAlternativeActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Forwards the page number unchanged to pageIndicator.
     */
    public final void a(int page)
    {
    	activity.pageIndicator.b(page);
    }
}
