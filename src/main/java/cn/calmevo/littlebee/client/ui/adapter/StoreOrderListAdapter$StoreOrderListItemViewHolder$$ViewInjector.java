/*
 * Wires the six views of a store order row holder by id. inject fetches each view from the source
 * through the finder, which fails with the quoted field name when a view is absent, and casts it
 * to its field type. reset sets every reference back to null so the holder no longer holds the
 * views.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class StoreOrderListAdapter$StoreOrderListItemViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, StoreOrderListAdapter.StoreOrderListItemViewHolder target, Object source) {
        // A view whose type differs from the field's type fails at this cast, at bind time.
        target.mStoreIcon = (ImageView) finder.findRequiredView(source, R.id.iv_store_icon, "field 'mStoreIcon'");
        target.mStoreName = (TextView) finder.findRequiredView(source, R.id.tv_store_name, "field 'mStoreName'");
        target.mServiceName = (TextView) finder.findRequiredView(source, R.id.tv_store_main_service_name, "field 'mServiceName'");
        target.mOrderStatus = (TextView) finder.findRequiredView(source, R.id.tv_store_order_status, "field 'mOrderStatus'");
        target.mOrderServiceName = (TextView) finder.findRequiredView(source, R.id.tv_store_current_order_service_name, "field 'mOrderServiceName'");
        target.mStoreDistance = (TextView) finder.findRequiredView(source, R.id.tv_store_distance, "field 'mStoreDistance'");
    }

    public static void reset(StoreOrderListAdapter.StoreOrderListItemViewHolder target) {
        target.mStoreIcon = null;
        target.mStoreName = null;
        target.mServiceName = null;
        target.mOrderStatus = null;
        target.mOrderServiceName = null;
        target.mStoreDistance = null;
    }
}
