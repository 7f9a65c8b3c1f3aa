package zallavel.photo.instacollage;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Gives the caption typeface for each font index 0 to 9 that FontListAdapter lists, drawn from
 * the system's font families and styles.
 */
class FontLoader {
    private static final Typeface[] TYPEFACES = {
            Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL),
            Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD),
            Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC),
            Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC),
            Typeface.create(Typeface.SERIF, Typeface.NORMAL),
            Typeface.create(Typeface.SERIF, Typeface.BOLD),
            Typeface.create(Typeface.SERIF, Typeface.ITALIC),
            Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC),
            Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL),
            Typeface.create(Typeface.MONOSPACE, Typeface.BOLD)};

    FontLoader(Context context) {
    }

    Typeface getTypeface(int index) {
        return TYPEFACES[index];
    }
}
