/*
 * Supplies one viewer page per photo in the activity's photos list, so the count and items always
 * follow that shared list. Each page is a new ImageView whose full-size image load fetches in the
 * background.
 */
package com.elvivan.icampus.android.fresnofire;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The photo viewer's pages: one per photo, showing the image at its link.
 */
final class PhotoViewerPagedAdapter extends greendroid.widget.PagedAdapter {
    final PhotoViewerActivity activity;

    PhotoViewerPagedAdapter(final PhotoViewerActivity photoViewerActivity) {
        this.activity = photoViewerActivity;
    }

    public final int getCount() {
        return activity.photos.size();
    }

    public final Object getItem(final int position) {
        return activity.photos.get(position);
    }

    public final long getItemId(final int position) {
        return position;
    }

    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        // A new view per page, with FIT_CENTER showing the whole photo inside the page.
        final ImageView page = new ImageView(activity);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Uses the full-size link, unlike the grid's thumbnailUrl.
        PhotoGridAdapter.load(page, ((PhotoItem) activity.photos.get(position)).getLink());
        return page;
    }
}
