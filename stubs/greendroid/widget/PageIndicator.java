/*
 * Stand-in for greendroid's page indicator: a row of dots, the active one filled.
 */
package greendroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Shows which page of how many is active. */
public class PageIndicator extends TextView {
    private int count;
    private int active;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotCount(int count) {
        this.count = count;
        show();
    }

    /** Marks a page as the active one. */
    public void setActiveDot(int page) {
        active = page;
        show();
    }

    private void show() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Dots are text characters here, where greendroid's PageIndicator draws a drawable for
            // each dot.
            dots.append(i == active ? '\u25CF' : '\u25CB');
        }
        setText(dots);
    }
}
