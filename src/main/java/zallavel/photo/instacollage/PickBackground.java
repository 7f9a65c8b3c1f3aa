package zallavel.photo.instacollage;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

/**
 * Shows the backgrounds in a grid; a tapped one returns its position, which CollageActivity maps
 * through imageIds.
 */
public class PickBackground extends Activity {
    static final int[] imageIds = {R.drawable.background1, R.drawable.background2, R.drawable.background3,
            R.drawable.background4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BackgroundAdapter(this, this, imageIds));
        grid.setOnItemClickListener(new BackgroundItemClickListener(this));
        setContentView(grid);
    }
}
