/*
 * Stand-in for greendroid's action-bar drawable: the image of a resource, as the action bar shows it.
 */
package greendroid.graphics.drawable;

import android.content.Context;
import android.graphics.drawable.DrawableWrapper;

/** The drawable of a resource, for an action-bar item. */
public class ActionBarDrawable extends DrawableWrapper {
    public ActionBarDrawable(Context context, int resId) {
        // The drawable is untinted here; greendroid tints it by pressed state.
        super(context.getResources().getDrawable(resId, context.getTheme()));
    }
}
