/*
 * Supplies ten rows to the font picker. Each row is a sample label drawn in the typeface
 * FontLoader returns for that row's position, and the row matching the activity's fontType is
 * highlighted yellow. Rows reuse recycled views through FontViewHolder.
 */
package zallavel.photo.instacollage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class FontListAdapter extends BaseAdapter {
    final AddCaptionActivity captionActivity;
    LayoutInflater inflater = null;

    public int getCount() {
        // The row count is fixed, so positions 0 to 9 are the only ones passed to
        // FontLoader.getTypeface.
        return 10;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        FontViewHolder holder;

        // A row is inflated only when no view is recycled, and its holder is kept as the tag so
        // later calls can skip findViewById.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.font_item, null);
            holder = new FontViewHolder(this);
            holder.label = (TextView) vi.findViewById(R.id.fonttype);
            vi.setTag(holder);
        } else {
            holder=(FontViewHolder)vi.getTag();
        }
        holder.label.setText("Please select a font type");

         FontLoader fontLoader=new FontLoader(context);

        // The background is set in both branches because a recycled row may still carry the
        // highlight from another position.
        if(position==captionActivity.fontType)
        {
            holder.label.setBackgroundColor(Color.YELLOW);
        }
        else
        {
            holder.label.setBackgroundColor(Color.TRANSPARENT);
        }
        holder.label.setTypeface(fontLoader.getTypeface(position));
        return vi;
    }

    private Activity context;

    public FontListAdapter(AddCaptionActivity addCaptionActivity, Activity a) {
        super();
        this.captionActivity = addCaptionActivity;
        context = a;
        inflater = (LayoutInflater) context
                .getSystemService( Context.LAYOUT_INFLATER_SERVICE);
    }
}
