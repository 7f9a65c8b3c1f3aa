/*
 * Feeds a grid view one cell per drawable resource id in the array it is given. It inflates the
 * grid item layout only when no recycled cell is passed in, and otherwise reuses the cell's tagged
 * holder to reach its image view.
 */
package zallavel.photo.instacollage;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class BackgroundAdapter extends BaseAdapter {
	final PickBackground background;
	private LayoutInflater inflater = null;

	private int[] imageIds;

	public BackgroundAdapter(PickBackground background,Activity activity, int[] imageIds) {
		this.background=background;
		inflater = (LayoutInflater) background.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.imageIds = imageIds;
	}

	@Override
	public int getCount() {
		return imageIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Items and ids are just the position, so click handlers receive the index into imageIds
		// rather than the resource id.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,ViewGroup parent) {

		BackgroundViewHolder holder;
		View rowView = convertView;

		if (rowView == null) { // Opening A New Convertview
			rowView = inflater.inflate(R.layout.grid_items, null);
			holder = new BackgroundViewHolder(BackgroundAdapter.this);
			holder.icon = (ImageView) rowView.findViewById(R.id.griditemimageicon);
			rowView.setTag(holder);
		} else {
			holder = (BackgroundViewHolder) rowView.getTag();
		}

		holder.icon.setImageResource(imageIds[position]);
		return rowView;
	}
}
