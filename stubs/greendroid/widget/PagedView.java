/*
 * Stand-in for greendroid's PagedView: shows one page of its adapter at a time.
 */
package greendroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Shows the current page of its adapter and tells its listener when the page changes. A drag or
 * fling to the left shows the next page, to the right the previous one.
 */
public class PagedView extends FrameLayout {
    /** Told the new page each time a PagedView changes page. */
    public interface OnPagedViewChangeListener {
        void onPageChanged(int page);
    }

    private PagedAdapter adapter;
    private OnPagedViewChangeListener listener;
    private int currentPage;
    private final int touchSlop;
    private float downX;

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Takes the touch from the page's views once it moves sideways past the slop. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    /** Takes every touch that reaches it; downX was kept by onInterceptTouchEvent, which sees each ACTION_DOWN. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > touchSlop) {
            // The page changes only on release, with no drag following the finger or animated
            // settle as in greendroid's PagedView.
            scrollToPage(event.getX() < downX ? currentPage + 1 : currentPage - 1);
        }
        return true;
    }

    public void setOnPageChangeListener(OnPagedViewChangeListener listener) {
        this.listener = listener;
    }

    public void setAdapter(PagedAdapter adapter) {
        this.adapter = adapter;
        currentPage = 0;
        show();
    }

    /** Moves to a page; a page outside the adapter is ignored. */
    public void scrollToPage(int page) {
        if (adapter == null || page < 0 || page >= adapter.getCount()) {
            return;
        }
        currentPage = page;
        show();
    }

    private void show() {
        removeAllViews();
        if (adapter.getCount() > 0) {
            // Only the current page's view is kept; greendroid's PagedView also keeps neighbouring
            // pages laid out.
            addView(adapter.getView(currentPage, null, this));
        }
        if (listener != null) {
            listener.onPageChanged(currentPage);
        }
    }
}
