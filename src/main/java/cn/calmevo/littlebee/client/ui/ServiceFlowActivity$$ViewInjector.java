/*
 * Looks up the five order-status labels by id and stores them in ServiceFlowActivity's fields;
 * reset sets them back to null. No click listeners are attached.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

// Generated code from Butter Knife. Do not modify!
public class ServiceFlowActivity$$ViewInjector {
  /**
   * Each lookup throws if its id is absent, so the layout must declare all five labels.
   */
  public static void inject(ButterKnife.Finder finder, ServiceFlowActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_service_flow_wait_allocation, "field 'waitAllocView'");
    target.waitAllocView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_flow_allocated, "field 'allocatedView'");
    target.allocatedView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_flow_on_the_road, "field 'onTheRoadView'");
    target.onTheRoadView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_flow_servicing, "field 'servicingView'");
    target.servicingView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_flow_service_finish, "field 'serviceFinishView'");
    target.serviceFinishView = (TextView) view;
  }

  /**
   * Clears all five fields.
   */
  public static void reset(ServiceFlowActivity target) {
    target.waitAllocView = null;
    target.allocatedView = null;
    target.onTheRoadView = null;
    target.servicingView = null;
    target.serviceFinishView = null;
  }
}
