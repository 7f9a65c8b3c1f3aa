/*
 * Stages each seek-bar position in activity.tempRadius, whether the change came from the user or
 * from setProgress; nothing is redrawn until Save applies it.
 */
package zallavel.photo.instacollage;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

class RadiusSeekBarListener implements OnSeekBarChangeListener {
    final RadiusDialogOpener parent;

    RadiusSeekBarListener(RadiusDialogOpener radiusDialogListener) {
        this.parent = radiusDialogListener;
    }

    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        parent.activity.tempRadius = progress;
    }

    /**
     * Touch start and stop need no handling, because each move is already staged.
     */
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
