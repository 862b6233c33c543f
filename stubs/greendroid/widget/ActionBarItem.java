/*
 * Stand-in for greendroid's action-bar item.
 */
package greendroid.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

/** A button of the action bar, known to the activity by its id. */
public class ActionBarItem {
    /** The kinds of ready-made action-bar items. */
    public enum Type {
        LocateMyself
    }

    final View view;
    int id = View.NO_ID;

    public ActionBarItem(Context context) {
        this(new ImageButton(context));
    }

    ActionBarItem(View view) {
        this.view = view;
    }

    /** The item's id. */
    public int getItemId() {
        return id;
    }

    /** Sets the item's image. */
    public ActionBarItem setDrawable(Drawable drawable) {
        ((ImageButton) view).setImageDrawable(drawable);
        return this;
    }
}
