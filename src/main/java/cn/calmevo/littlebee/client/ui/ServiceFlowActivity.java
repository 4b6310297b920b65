/*
 * Shows an order's service progress as five status labels and highlights the one that matches the
 * "orderStatus" intent extra. initViews computes the horizontal and vertical padding from
 * dimension resources and gives all five labels the same padding. It then marks the active label
 * with a selected background and pads it again. A status that matches none of the five codes
 * leaves every label unhighlighted.
 */
package cn.calmevo.littlebee.client.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.model.OrderStatus;

public class ServiceFlowActivity extends LittleBeeActionToolbarActivity {

    @InjectView(R.id.tv_service_flow_wait_allocation) TextView waitAllocView;
    @InjectView(R.id.tv_service_flow_allocated) TextView allocatedView;
    @InjectView(R.id.tv_service_flow_on_the_road) TextView onTheRoadView;
    @InjectView(R.id.tv_service_flow_servicing) TextView servicingView;
    @InjectView(R.id.tv_service_flow_service_finish) TextView serviceFinishView;

    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_service_flow;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_flow;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // A missing extra falls back to 0, which is highlighted only if it equals one of the
        // OrderStatus codes.
        int orderStatus = getIntent().getIntExtra("orderStatus", 0);
        // The horizontal padding is 1.5 times view_padding_large, using integer division: 16px
        // gives 16 + 8 = 24, and 15px gives 15 + 7 = 22.
        int padding = getResources().getDimensionPixelSize(R.dimen.view_padding_large);
        padding += getResources().getDimensionPixelSize(R.dimen.view_padding_large) / 2;
        int paddingV = getResources().getDimensionPixelSize(R.dimen.view_padding_middle);
        applyPadding(padding, paddingV);
        // Must come after applyPadding, which would otherwise overwrite the highlighted view's
        // padding.
        highlightStatus(orderStatus, padding, paddingV);
    }

    private void highlightStatus(int status, int padding, int paddingV){
        TextView activeView = null;
        // A status with no matching case leaves activeView null, so nothing is highlighted.
        switch (status){
            case OrderStatus.CODE_STATUS_NO_ALLOC:
                activeView = waitAllocView;
                break;
            case OrderStatus.CODE_STATUS_ALLOC:
                activeView = allocatedView;
                break;
            case OrderStatus.CODE_STATUS_CONFIRM:
                activeView = onTheRoadView;
                break;
            case OrderStatus.CODE_STATUS_START:
                activeView = servicingView;
                break;
            case OrderStatus.CODE_STATUS_FINISH:
                activeView = serviceFinishView;
                break;
        }
        if(activeView != null){
            activeView.setBackgroundResource(R.drawable.ic_shape_layer_service_flow_item_select_bg);
            // Setting a background can replace the view's padding with the drawable's own, so the
            // same padding is applied again to keep the label aligned with the others.
            activeView.setPadding(padding, paddingV, padding, paddingV);
        }
    }

    private void applyPadding(int padding, int paddingV) {
        waitAllocView.setPadding(padding, paddingV, padding, paddingV);
        allocatedView.setPadding(padding, paddingV, padding, paddingV);
        onTheRoadView.setPadding(padding, paddingV, padding, paddingV);
        servicingView.setPadding(padding, paddingV, padding, paddingV);
        serviceFinishView.setPadding(padding, paddingV, padding, paddingV);
    }
}
