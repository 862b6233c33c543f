/*
 * Stand-in for greendroid's action bar: a title and a row of item buttons above the content.
 */
package greendroid.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The bar over an activity's content. */
public class ActionBar extends LinearLayout {
    /** Told when one of the bar's items is tapped. */
    public interface Listener {
        boolean onHandleActionBarItemClick(ActionBarItem item, int position);
    }

    private final TextView title;
    private final List<ActionBarItem> items = new ArrayList<ActionBarItem>();
    private final Listener listener;

    public ActionBar(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        setOrientation(HORIZONTAL);
        title = new TextView(context);
        title.setTextSize(18);
        addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /** Puts the bar over the content, in one layout. */
    public View wrap(Activity activity, View content) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(VERTICAL);
        root.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    /** A new item of the given class, not yet added. */
    public ActionBarItem newActionBarItem(Class itemClass) {
        try {
            return (ActionBarItem) itemClass.getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            throw new IllegalArgumentException(itemClass.getName(), e);
        }
    }

    /** A new item of a ready-made type, with the id of the app's resource "action_bar_" + its name. */
    public ActionBarItem newActionBarItem(ActionBarItem.Type type) {
        // The item here has no image and takes the type's name as its description; greendroid
        // gives each ready-made type its own icon and a description from its string resources.
        ActionBarItem item = new ActionBarItem(getContext());
        item.id = getResources().getIdentifier("action_bar_" + type.name().toLowerCase(), "id",
                getContext().getPackageName());
        ((android.widget.ImageButton) item.view).setContentDescription(type.name());
        return item;
    }

    /** The item at a position. */
    public ActionBarItem getItem(int position) {
        return items.get(position);
    }

    /** Adds an item with an id; a tap on it reaches the listener. */
    public void addItem(final ActionBarItem item, int id) {
        if (id != View.NO_ID) {
            item.id = id;
        }
        final int position = items.size();
        items.add(item);
        item.view.setId(item.id);
        item.view.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                listener.onHandleActionBarItemClick(item, position);
            }
        });
        addView(item.view);
    }
}
