/*
 * Stand-in for greendroid's list item.
 * Written from the app's callers only.
 */
package greendroid.widget.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** One row of an item adapter: its data, a tag, and whether a tap on it reaches the list. */
public class Item {
    /** A row whose item is not clickable is disabled. */
    public boolean clickable = true;
    private Object data;
    private Object tag;
    private Class activityClass;

    /** The item's data. */
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** The activity the row leads to. */
    public Item setActivityClass(Class activityClass) {
        this.activityClass = activityClass;
        return this;
    }

    /** The row's view; items override it to show their fields. */
    public View newView(Context context, ViewGroup parent) {
        // A default plain text row; greendroid's Item is abstract and leaves newView to each
        // subclass.
        TextView view = (TextView) LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        view.setText(toString());
        return view;
    }
}
