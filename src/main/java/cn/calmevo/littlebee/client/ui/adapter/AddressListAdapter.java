/*
 * Shows each Address as one text row, using its title, in a holder supplied by SimpleListAdapter,
 * and adds a right arrow icon when the adapter is enabled.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.Address;

import java.util.ArrayList;

public class AddressListAdapter extends SimpleListAdapter<Address> {

    public AddressListAdapter(ArrayList<Address> items, boolean enabled) {
        super(items, enabled);
    }

    @Override
    protected void bindItem(SimpleListViewHolder holder, Address address, int position) {
        String title = address.getTitle();
        holder.itemText.setText(title);
        // When enabled is false, the drawables are left as they are, because nothing in this
        // method removes an arrow.
        if (enabled) {
            holder.itemText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow, 0);
        }
    }
}
