/*
 * Feeds the effect chooser list with one text row per name in effectNames, reusing rows through
 * EffectViewHolder. Items and ids are just positions, so a tapped position is the index of the
 * effect name shown in that row.
 */
package zallavel.photo.instacollage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class EffectsAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    final CollageActivity activity;

    /**
     * The thirteen entries fix the row count and order: position 0 is No Effect and position 12 is
     * Marble Effect.
     */
    final String[] effectNames = new String[]{"No Effect", "Sketch Effect",
            "Sepia Effect", "Negative Effect", "BlacknWhite Effect",
            "OilPaint Effect", "Blocks Effect", "Split Effect",
            "Twirl Effect", "Ripple Effect", "Mirror Effect", "Bump Effect",
            "Marble Effect"};

    public EffectsAdapter(CollageActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return effectNames.length;
    }

    @Override
    public Object getItem(int pPosition) {
        return pPosition;
    }

    @Override
    public long getItemId(int pPosition) {
        return pPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup pParent) {

        EffectViewHolder holder;

        // A new row is inflated only when no recycled view is supplied. Its holder is stored as
        // the tag, so later calls reuse the looked-up label.
        if (convertView == null) {

            holder = new EffectViewHolder(this);
            convertView = inflater.inflate(R.layout.inflate, null);
            holder.label = (TextView) convertView.findViewById(R.id.tView);
            convertView.setTag(holder);

        } else {

            holder = (EffectViewHolder) convertView.getTag();
        }
        holder.label.setText(effectNames[position]);
        // The padding is in pixels and is reapplied on every bind, including recycled rows.
        holder.label.setPadding(20, 20, 20, 20);
        return convertView;
    }
}
