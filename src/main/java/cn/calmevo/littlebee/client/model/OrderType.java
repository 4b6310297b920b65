package cn.calmevo.littlebee.client.model;

/**
 * 订单类型
 * <p/>
 * 1 为上门订单，2 为门店订单
 */
public interface OrderType {
    //上门服务
    public static final int VISIT_ORDER = 1;
    //到店服务
    public static final int STORE_ORDER = 2;
}
