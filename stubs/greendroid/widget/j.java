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
public class j extends d {
    private final ImageButton image;
    private final ProgressBar spinner;

    public j(Context context) {
        super(new FrameLayout(context));
        image = new ImageButton(context);
        spinner = new ProgressBar(context);
        spinner.setVisibility(View.GONE);
        ((FrameLayout) view).addView(image);
        ((FrameLayout) view).addView(spinner);
    }

    @Override
    public d a(android.graphics.drawable.Drawable drawable) {
        image.setImageDrawable(drawable);
        return this;
    }

    /** Starts loading. */
    public void i() {
        a(true);
    }

    public void a(boolean loading) {
        spinner.setVisibility(loading ? View.VISIBLE : View.GONE);
        image.setVisibility(loading ? View.GONE : View.VISIBLE);
    }
}
