/*
 * Stand-in for greendroid's item adapter, written from the app's callers only.
 */
package greendroid.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import greendroid.widget.item.Item;

import java.util.ArrayList;
import java.util.List;

/** Shows a list of items, one row each; rows of non-clickable items are disabled. */
public class ItemAdapter extends BaseAdapter {
    private final Context context;
    private final List<Item> items = new ArrayList<Item>();

    public ItemAdapter(Context context) {
        this.context = context;
    }

    /** Adds a row. */
    public void add(Item item) {
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return items.get(position).clickable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built on every call and convertView goes unused; greendroid reuses
        // convertView and fills it from the item.
        return items.get(position).newView(context, parent);
    }
}
