package widget;

import android.view.View;
import android.widget.AdapterView;

import com.nornetix.nordeto2.ShowListQRActivity;

/**
 * A click on a list row selects that row's record.
 */
public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    /**
     * Not read; the list screen passes 2.
     */
    public final int type;
    public final ShowListQRActivity activity;

    public ItemSelectListener(int type, ShowListQRActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedIndex = position;
    }
}
