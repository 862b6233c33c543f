/*
 * Stand-in for greendroid's list activity: an action bar over the content, its title from the intent.
 */
package greendroid.app;

import android.app.ListActivity;
import android.widget.ListView;
import android.os.Bundle;
import android.view.View;

import greendroid.widget.ActionBar;

/** A list activity with an action bar; a tap on a row reaches onListItemClick(ListView, int). */
public class GDListActivity extends ListActivity {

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
            actionBar = new ActionBar(this, null);
            actionBar.setTitle(getTitle());
        }
        return actionBar;
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        onListItemClick(l, position);
    }

    /** Called when a row is tapped. */
    protected void onListItemClick(ListView l, int position) {
    }
}
