/*
 * Stand-in for greendroid's action-bar item.
 */
package greendroid.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

/** A button of the action bar, known to the activity by its id. */
public class d {
    final View view;
    int id = View.NO_ID;

    public d(Context context) {
        this(new ImageButton(context));
    }

    d(View view) {
        this.view = view;
    }

    /** The item's id. */
    public int g() {
        return id;
    }

    /** Sets the item's image. */
    public d a(Drawable drawable) {
        ((ImageButton) view).setImageDrawable(drawable);
        return this;
    }
}
