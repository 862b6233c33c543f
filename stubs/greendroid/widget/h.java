/*
 * Stand-in: greendroid's item adapter under its shrunk name.
 */
package greendroid.widget;

import android.content.Context;

import greendroid.widget.a.g;

/** The item adapter; a(item) adds a row. */
public class h extends ItemAdapter {
    public h(Context context) {
        super(context);
    }

    public void a(g item) {
        add(item);
    }
}
