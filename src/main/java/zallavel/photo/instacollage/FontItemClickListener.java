/*
 * Records a tapped font on the caption activity, both as its list position and as the Typeface
 * loaded for it, without redrawing the caption preview.
 */
package zallavel.photo.instacollage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class FontItemClickListener implements OnItemClickListener {
    final FontDialogOpener parent;
    private final FontListAdapter fontAdapter;

    FontItemClickListener(FontDialogOpener fontDialogOpener, FontListAdapter fontAdapter) {
        this.parent = fontDialogOpener;
        this.fontAdapter = fontAdapter;
    }

    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {

        this.parent.activity.fontType=position;
         FontLoader fontLoader=new FontLoader(this.parent.activity);
        this.parent.activity.typeface=fontLoader.getTypeface(position);

        // Refreshes the list so FontListAdapter moves its yellow highlight to the new position.
        fontAdapter.notifyDataSetChanged();

    }
}
