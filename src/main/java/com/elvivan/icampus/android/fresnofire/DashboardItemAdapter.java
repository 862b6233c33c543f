/*
 * Binds a list of DashboardItem objects to buttons in a dashboard page grid. Each button shows the
 * item's title with its named drawable above it, and a tap is handled by
 * DashboardItemClickListener.
 */
package com.elvivan.icampus.android.fresnofire;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

public final class DashboardItemAdapter extends BaseAdapter
{

	Context context;
	ArrayList items;
	
	public DashboardItemAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return null;
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		Button thumbnail;
		if (convertView == null)
		{
			// Converts 100 dp to pixels for the current screen and truncates to int; at density
			// 1.5 this gives square tiles of 150 px.
			final int size = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics());

			// Inflated with no parent, so the layout params are set here by hand.
			thumbnail = (Button) ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.dashboard_item, null);
			thumbnail.setLayoutParams(new AbsListView.LayoutParams(size, size));
			thumbnail.setMaxHeight(size);
			thumbnail.setMaxWidth(size);
			thumbnail.setPadding(8, 10, 8, 0);
		}
		else {
			thumbnail = (Button) convertView;
		}
		thumbnail.setText(((DashboardItem)items.get(position)).getTitle());
		// Looks up the drawable by resource name, so thumbnailResource must name a drawable in
		// this app's package.
		int resID = context.getResources().getIdentifier(((DashboardItem)items.get(position)).getThumbnailResource(), "drawable", context.getPackageName());
		final Drawable drawable = context.getResources().getDrawable(resID);
		thumbnail.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
		// Attached on every bind, because a recycled button may now show a different position.
		thumbnail.setOnClickListener(new DashboardItemClickListener(this, position));
		return thumbnail;
	}
}
