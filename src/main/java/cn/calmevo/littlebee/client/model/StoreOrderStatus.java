/*
 * Integer codes 0 to 7 for an in-store order's states, with a code-to-label table filled when the
 * class loads. StoreOrder tests these codes with < and >=, so their numeric order is part of the
 * contract.
 */
package cn.calmevo.littlebee.client.model;

import android.util.SparseArray;

/**
 * 订单状态
 * <p/>
 * 未付款
 * 未使用
 * 未评价
 * 已评价
 * 退单中
 * 已退单
 * 投诉中
 * 已投诉
 *
 */
public class StoreOrderStatus extends Status {

    public static final int CODE_STATUS_NO_PAY = 0;//未支付
    public static final int CODE_STATUS_NO_USED = 1;//未使用
    public static final int CODE_STATUS_NO_COMMENT = 2;//未评价
    public static final int CODE_STATUS_COMMENTED = 3;
    public static final int CODE_STATUS_CANCELING = 4;
    public static final int CODE_STATUS_CANCELED = 5;
    public static final int CODE_STATUS_COMPLAINTING = 6;
    public static final int CODE_STATUS_COMPLAINTED = 7;

    /**
     * Filled once in the static block and only read afterwards.
     */
    private static final SparseArray<String> sStatusNameArray = new SparseArray<>();

    static {
        sStatusNameArray.append(CODE_STATUS_NO_PAY, "未付款");
        sStatusNameArray.append(CODE_STATUS_NO_USED, "未使用");
        sStatusNameArray.append(CODE_STATUS_NO_COMMENT, "未评价");
        sStatusNameArray.append(CODE_STATUS_COMMENTED, "已评价");
        sStatusNameArray.append(CODE_STATUS_CANCELING, "退单中");
        sStatusNameArray.append(CODE_STATUS_CANCELED, "已退单");
        sStatusNameArray.append(CODE_STATUS_COMPLAINTING, "投诉中");
        sStatusNameArray.append(CODE_STATUS_COMPLAINTED, "已投诉");
    }

    public static String getOrderStatusName(int status){
        // Returns the label for codes 0 to 7 and null for any other code.
        return sStatusNameArray.get(status);
    }
}
