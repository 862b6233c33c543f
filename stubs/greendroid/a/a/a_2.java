/*
 * Stand-in for greendroid's action-bar drawable: the image of a resource, as the action bar shows it.
 */
package greendroid.a.a;

import android.content.Context;
import android.graphics.drawable.DrawableWrapper;

/** The drawable of a resource, for an action-bar item. */
public class a_2 extends DrawableWrapper {
    public a_2(Context context, int resId) {
        super(context.getResources().getDrawable(resId, context.getTheme()));
    }
}
