/*
 * Map overlay that keeps OverlayItems in a list and draws them with a marker anchored at its
 * bottom center. When an item is tapped, it opens a dialog showing that item's title and snippet.
 */
package com.elvivan.icampus.android.fresnofire;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

public final class LocationOverlay extends ItemizedOverlay {
    Context context;
    private ArrayList items = new ArrayList();

    public LocationOverlay(Drawable drawable, Context context) {
        super(boundCenterBottom(drawable));
        this.context = context;
    }

    public final void addItem(final OverlayItem item) {
        items.add(item);
        // populate makes the base overlay re-read its items through size and createItem; it runs
        // after every add so that the new item is included.
        populate();
    }

    protected final OverlayItem createItem(int i) {
        return (OverlayItem) items.get(i);
    }

    protected final boolean onTap(int i) {
        final OverlayItem item = (OverlayItem) items.get(i);

        System.out.println("title: " + item.getTitle());

        final AlertDialog.Builder builderDialog = new AlertDialog.Builder(context);
        builderDialog.setTitle(item.getTitle());
        builderDialog.setMessage(item.getSnippet());
        builderDialog.show();
        return true;
    }

    public final int size() {
        return items.size();
    }
}
