/*
 * Handles a tap in the effects list: it closes the effects dialog if it is still up, records the
 * tapped position as the selected effect and applies it.
 */
package zallavel.photo.instacollage;

import android.view.View;
import android.widget.AdapterView;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final CollageActivity activity;

    FilterItemClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int index, long arg3) {
        if (activity.effectsDialog.isShowing())
            activity.effectsDialog.dismiss();
        activity.selectedEffect = index;
        activity.applyEffect();
    }
}
