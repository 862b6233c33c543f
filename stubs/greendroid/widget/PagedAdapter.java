/*
 * Stand-in for greendroid's pager adapter: one view a page.
 */
package greendroid.widget;

import android.widget.BaseAdapter;

/** The pages of a PagedView. */
public abstract class PagedAdapter extends BaseAdapter {
}
