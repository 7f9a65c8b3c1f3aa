/*
 * Caches a font row's label view so the adapter can reuse it without looking it up again.
 */
package zallavel.photo.instacollage;

import android.widget.TextView;

public class FontViewHolder {
    final FontListAdapter adapter;
    public TextView label;

    public FontViewHolder(FontListAdapter adapter) {
        this.adapter = adapter;
    }
}
