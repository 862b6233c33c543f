/*
 * Stand-in for greendroid's loading action-bar item: an image that a spinner replaces while loading.
 */
package greendroid.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

/** An action-bar item that shows a spinner while loading. */
public class LoaderActionBarItem extends ActionBarItem {
    private final ImageButton image;
    private final ProgressBar spinner;

    public LoaderActionBarItem(Context context) {
        super(new FrameLayout(context));
        image = new ImageButton(context);
        spinner = new ProgressBar(context);
        spinner.setVisibility(View.GONE);
        ((FrameLayout) view).addView(image);
        ((FrameLayout) view).addView(spinner);
    }

    @Override
    public ActionBarItem setDrawable(android.graphics.drawable.Drawable drawable) {
        image.setImageDrawable(drawable);
        return this;
    }

    /** Shows the spinner while loading, else the image. */
    public void setLoading(boolean loading) {
        spinner.setVisibility(loading ? View.VISIBLE : View.GONE);
        image.setVisibility(loading ? View.GONE : View.VISIBLE);
    }
}
