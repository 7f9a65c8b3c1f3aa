/*
 * Caches the label view of one effects row, so recycled rows skip findViewById.
 */
package zallavel.photo.instacollage;

import android.widget.TextView;

class EffectViewHolder {
    TextView label;
    final EffectsAdapter adapter;

    EffectViewHolder(EffectsAdapter adapter) {
        this.adapter = adapter;
    }
}
