/*
 * Stores the page now shown as the viewer's selectedPosition and retitles the screen with its
 * one-based place in the list.
 */
package com.elvivan.icampus.android.fresnofire;

/**
 * Keeps the viewer's selected photo and titles it "n of N".
 */
final class PhotoPagedViewListener implements greendroid.widget.PagedView.OnPagedViewChangeListener {
    final PhotoViewerActivity activity;

    PhotoPagedViewListener(final PhotoViewerActivity photoViewerActivity) {
        this.activity = photoViewerActivity;
    }

    @Override
    public final void onPageChanged(final int page) {
        activity.selectedPosition = page;
        // Addition runs left to right, so page + 1 is summed as numbers before joining: page 0 of
        // 12 photos shows "1 of 12".
        activity.setTitle(page + 1 + " of " + activity.photos.size());
    }
}
