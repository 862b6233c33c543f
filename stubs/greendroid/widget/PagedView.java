/*
 * Stand-in for greendroid's PagedView: shows one page of its adapter at a time.
 */
package greendroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Shows the current page of its adapter and tells its listener when the page changes. */
public class PagedView extends FrameLayout {
    private m adapter;
    private p listener;
    private int currentPage;

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(p listener) {
        this.listener = listener;
    }

    public void a(m adapter) {
        this.adapter = adapter;
        currentPage = 0;
        show();
    }

    /** Goes back to the first page. */
    public void a() {
        b(0);
    }

    /** Moves to a page; a page outside the adapter is ignored. */
    public void b(int page) {
        if (adapter == null || page < 0 || page >= adapter.getCount()) {
            return;
        }
        currentPage = page;
        show();
    }

    private void show() {
        removeAllViews();
        if (adapter.getCount() > 0) {
            addView(adapter.getView(currentPage, null, this));
        }
        if (listener != null) {
            listener.a(currentPage);
        }
    }
}
