/*
 * Holds a sticker cell's image view so recycled cells skip repeated lookups.
 */
package zallavel.photo.instacollage;

import android.widget.ImageView;

public class StickerViewHolder {
	public StickerViewHolder(StickerAdapter adapter) {
		this.adapter=adapter;
	}

	final StickerAdapter adapter;
	public ImageView icon;
}
