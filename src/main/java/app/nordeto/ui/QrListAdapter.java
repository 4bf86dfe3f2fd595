/*
 * Supplies list rows for ShowListQRActivity by inflating layoutId rows and putting each entry of
 * items into the row's view_item TextView. The constructor does not set the public fields
 * activity, layoutId and items, so they must be assigned before the list draws, or getView fails.
 */
package app.nordeto.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nornetix.nordeto2.R;
import com.nornetix.nordeto2.ShowListQRActivity;

import java.util.ArrayList;
import java.util.List;

public final class QrListAdapter extends ArrayAdapter {
    public ShowListQRActivity activity;
    public int layoutId;
    public ArrayList items;

    public QrListAdapter(Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // A recycled convertView is reused as it is, and only its text is replaced.
        if (rowView == null) {
            rowView = ((LayoutInflater) this.activity.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(this.layoutId, null);
        }

        TextView view_item = (TextView) rowView.findViewById(R.id.view_item);
        // A null entry skips setText and leaves whatever text the row view already had.
        if (this.items.get(position) != null) {
            view_item.setText((CharSequence) this.items.get(position));
        }

        return rowView;
    }
}
