/*
 * Feeds the sticker grid one cell per drawable resource id it is given. It inflates the shared
 * grid item layout only for new cells and reuses a recycled cell's tagged holder to set the image.
 */
package zallavel.photo.instacollage;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class StickerAdapter extends BaseAdapter {
	final PickSticker sticker;
	private LayoutInflater inflater = null;

	private int[] imageIds;

	public StickerAdapter(PickSticker sticker,Activity activity, int[] imageIds) {
		this.sticker=sticker;
		inflater = (LayoutInflater) sticker.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.imageIds = imageIds;
	}

	@Override
	public int getCount() {
		return imageIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Items and ids are the position itself, which is what the sticker click listener returns
		// to the caller.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,ViewGroup parent) {

		StickerViewHolder holder;
		View rowView = convertView;

		if (rowView == null) { // Opening A New Convertview
			rowView = inflater.inflate(R.layout.grid_items, null);
			holder = new StickerViewHolder(StickerAdapter.this);
			holder.icon = (ImageView) rowView.findViewById(R.id.griditemimageicon);
			rowView.setTag(holder);
		} else {
			holder = (StickerViewHolder) rowView.getTag();
		}

		holder.icon.setImageResource(imageIds[position]);
		return rowView;
	}
}
