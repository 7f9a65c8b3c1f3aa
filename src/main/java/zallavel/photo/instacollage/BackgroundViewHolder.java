/*
 * Holds a grid cell's image view so recycled cells skip repeated lookups.
 */
package zallavel.photo.instacollage;

import android.widget.ImageView;

public class BackgroundViewHolder {
	public BackgroundViewHolder(BackgroundAdapter adapter) {
		this.adapter=adapter;
	}

	final BackgroundAdapter adapter;
	public ImageView icon;
}
