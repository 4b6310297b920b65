/*
 * Shows each Car as one text row with its car number, or a fallback message when the number is
 * null or empty, and adds a right arrow icon when the adapter is enabled.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.Car;

import java.util.ArrayList;

public class MyCarListAdapter extends SimpleListAdapter<Car> {
    /**
     * Used only to load the fallback message string.
     */
    Context context;

    public MyCarListAdapter(Context context, ArrayList<Car> items, boolean enabled) {
        super(items, enabled);
        this.context = context;
    }

    @Override
    protected void bindItem(SimpleListViewHolder holder, Car car, int position) {
        String carNumber = car.getCarNumber();
        // TextUtils.isEmpty is true for both null and zero-length numbers, so either one shows
        // R.string.msg_no_car_number.
        holder.itemText.setText(TextUtils.isEmpty(carNumber) ?
        context.getString(R.string.msg_no_car_number) : carNumber);
        if (enabled) {
            holder.itemText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow, 0);
        }
    }
}
