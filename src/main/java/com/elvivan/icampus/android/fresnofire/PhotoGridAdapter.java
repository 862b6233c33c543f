/*
 * Makes one square thumbnail cell per PhotoItem, filled by load on a background thread. A tap
 * opens PhotoViewerActivity with the whole photo list and the tapped position. load is also used
 * by PhotoViewerPagedAdapter for the full-size pages.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * One thumbnail cell per photo; a tap opens the photo viewer on it.
 */
final class PhotoGridAdapter extends BaseAdapter {
    final Context context;
    final ArrayList photos;

    PhotoGridAdapter(final Context context, final ArrayList photos) {
        this.context = context;
        this.photos = photos;
    }

    /** Loads the image at the URL into the view, off the main thread. */
    static void load(final ImageView view, final String url) {
        // Each call starts its own thread, so every cell built triggers a separate download.
        new Thread() {
            public void run() {
                try {
                    final InputStream in = new URL(url).openStream();
                    // decodeStream returns null for data it cannot decode, and the posted step
                    // then sets a null bitmap.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // Views may only be touched on the main thread, so the bitmap is handed over
                    // through a Handler bound to the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // The cell keeps its empty image.
                }
            }
        }.start();
    }

    public final int getCount() {
        return photos.size();
    }

    public final Object getItem(final int position) {
        return photos.get(position);
    }

    public final long getItemId(final int position) {
        return position;
    }

    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        // A fresh view per call, so a late download for an earlier cell cannot land on a recycled
        // view now showing another photo.
        final ImageView cell = new ImageView(context);
        // A 100-density-independent-pixel square converted to pixels; CENTER_CROP fills it without
        // distortion.
        final int size = (int) (100 * context.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        load(cell, ((PhotoItem) photos.get(position)).getThumbnailUrl());
        cell.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                final Intent intent = new Intent(context, PhotoViewerActivity.class);
                // The list travels as Parcelable extras, which PhotoItemCreator turns back into
                // PhotoItems on the other side.
                intent.putParcelableArrayListExtra("eza_photoArray", photos);
                intent.putExtra("eza_selected_photo", position);
                context.startActivity(intent);
            }
        });
        return cell;
    }
}
