/*
 * Records each newly shown page in the static currentPage. It shows the left arrow when a page
 * lies before it and the right arrow when one lies after it.
 */
package com.elvivan.icampus.android.fresnofire;

import android.view.View;

/**
 * Keeps the current page and shows each overflow arrow only where a page lies that way.
 */
final class PagedViewListener implements greendroid.widget.PagedView.OnPagedViewChangeListener {
    final AthleticsActivity activity;

    PagedViewListener(final AthleticsActivity athleticsActivity) {
        this.activity = athleticsActivity;
    }

    @Override
    public final void onPageChanged(final int page) {
        AthleticsActivity.currentPage = page;
        activity.leftArrow.setVisibility(page > 0 ? View.VISIBLE : View.INVISIBLE);
        // With 3 pages, page 2 hides the right arrow. INVISIBLE keeps the arrow's space in the
        // layout; pageList must be set before any page change arrives.
        activity.rightArrow.setVisibility(page < activity.pageList.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
