package zallavel.photo.instacollage;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

/**
 * Shows the stickers in a grid; a tapped one returns its position, which CollageActivity maps
 * through imageIds.
 */
public class PickSticker extends Activity {
    static final int[] imageIds = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3,
            R.drawable.sticker4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new StickerAdapter(this, this, imageIds));
        grid.setOnItemClickListener(new StickerItemClickListener(this));
        setContentView(grid);
    }
}
