/*
 * A plain ArrayAdapter of strings with no behavior of its own. The layout, the text view id and
 * the list go straight to the parent constructor.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class CarColorListAdapter extends ArrayAdapter<String> {
    public CarColorListAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
