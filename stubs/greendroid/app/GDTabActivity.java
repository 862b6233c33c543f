/*
 * Stand-in for greendroid's tab activity: an action bar over the content, its title from the intent.
 */
package greendroid.app;

import android.app.TabActivity;
import android.os.Bundle;
import android.view.View;

import greendroid.widget.ActionBar;
import greendroid.widget.ActionBarItem;

/** A tab activity with an action bar. */
public class GDTabActivity extends TabActivity implements ActionBar.Listener {

    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(GDActivity.GD_ACTION_BAR_TITLE);
        if (title != null) {
            setTitle(title);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(getGDActionBar().wrap(this, view));
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getGDActionBar().setTitle(title);
    }

    /** The action bar. */
    public ActionBar getGDActionBar() {
        if (actionBar == null) {
            actionBar = new ActionBar(this, this);
            actionBar.setTitle(getTitle());
        }
        return actionBar;
    }

    /** Adds an item of a ready-made type. */
    public ActionBarItem addActionBarItem(ActionBarItem.Type type) {
        return addActionBarItem(getGDActionBar().newActionBarItem(type), View.NO_ID);
    }

    /** Adds an item with an id. */
    public ActionBarItem addActionBarItem(ActionBarItem item, int id) {
        getGDActionBar().addItem(item, id);
        return item;
    }

    /** Called when an action-bar item is tapped; true when handled. */
    public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
        return false;
    }
}
