/*
 * Integer codes 0 to 13 for an on-site order's lifecycle, plus a static table that turns a code
 * into its Chinese display label. The table is filled once in the static block when the class
 * loads, and getOrderStatusName only reads it afterwards.
 */
package cn.calmevo.littlebee.client.model;

import android.util.SparseArray;

/**
 * 订单状态
 * ├── 未分配
 * ├── 已分配（待接单）
 * ├── 已确认（已前往）
 * ├── 已开始
 * ├── 已完成
 * ├── 已评价
 * ├── 已取消（已作废）
 * ├── 未退单
 * ├── 退单中
 * ├── 已退单
 * ├── 退单继续
 * ├── 未投诉
 * ├── 投诉处理中
 * └── 投诉已处理
 */
public class OrderStatus extends Status {

    public static final int CODE_STATUS_NO_ALLOC = 0;//未分配
    public static final int CODE_STATUS_ALLOC = 1;//已分配待接单
    public static final int CODE_STATUS_CONFIRM = 2;//已确认已前往
    public static final int CODE_STATUS_START = 3;//已开始
    public static final int CODE_STATUS_FINISH = 4;
    public static final int CODE_STATUS_COMMENTED = 5;
    public static final int CODE_STATUS_CANCEL = 6;
    public static final int CODE_STATUS_NO_BACK = 7;
    public static final int CODE_STATUS_BACKING = 8;//退单中
    public static final int CODE_STATUS_BACKED = 9;//退单成功
    public static final int CODE_STATUS_BACK_CONTINUE = 10;
    public static final int CODE_STATUS_NO_COMPLAINT = 11;
    public static final int CODE_STATUS_COMPLAINT_UNPROCESS = 12; //投诉处理中
    public static final int CODE_STATUS_COMPLAINT_PROCESSED = 13;

    /**
     * Code-to-label table. Codes 7, 10 and 11 are never added, so they have no label.
     */
    private static final SparseArray<String> sStatusNameArray = new SparseArray<>();

    static {
        sStatusNameArray.append(CODE_STATUS_NO_ALLOC, "未分配");
        sStatusNameArray.append(CODE_STATUS_ALLOC, "待接单");
        sStatusNameArray.append(CODE_STATUS_CONFIRM, "已前往");
        sStatusNameArray.append(CODE_STATUS_START, "已开始");
        sStatusNameArray.append(CODE_STATUS_FINISH, "已完成");
        // Finished and commented orders share one label, so the label alone cannot tell them
        // apart.
        sStatusNameArray.append(CODE_STATUS_COMMENTED, "已完成");
        sStatusNameArray.append(CODE_STATUS_CANCEL, "已作废");
        sStatusNameArray.append(CODE_STATUS_BACKING, "退单中");
        sStatusNameArray.append(CODE_STATUS_BACKED, "退单成功");
        sStatusNameArray.append(CODE_STATUS_COMPLAINT_UNPROCESS, "投诉处理中");
        sStatusNameArray.append(CODE_STATUS_COMPLAINT_PROCESSED, "投诉已处理");
    }

    /**
     * Plain lookup. A code with no entry, such as 7 or 99, yields null rather than an empty
     * string, so callers that display the result must handle null.
     */
    public static String getOrderStatusName(int status){
        return sStatusNameArray.get(status);
    }

}
