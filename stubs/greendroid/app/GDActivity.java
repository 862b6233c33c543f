/*
 * Stand-in for greendroid's activity: an action bar over the content, its title from the intent.
 */
package greendroid.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import greendroid.widget.ActionBar;
import greendroid.widget.ActionBarItem;

/** An activity with an action bar. */
public class GDActivity extends Activity implements ActionBar.Listener {
    /** The intent extra that holds the action bar's title. */
    public static final String GD_ACTION_BAR_TITLE = "greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE";
    /** The manifest meta-data that names the layout ensureLayout() sets. */
    public static final String GD_LAYOUT = "greendroid.app.LAYOUT";

    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(GD_ACTION_BAR_TITLE);
        if (title != null) {
            setTitle(title);
        }
    }

    /** Sets the layout that the activity's manifest entry names. */
    public void ensureLayout() {
        try {
            setContentView(getPackageManager().getActivityInfo(getComponentName(),
                    PackageManager.GET_META_DATA).metaData.getInt(GD_LAYOUT));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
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
