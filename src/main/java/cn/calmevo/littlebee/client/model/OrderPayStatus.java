/*
 * Integer codes for an order's payment state: unpaid is 0, paid is 1.
 */
package cn.calmevo.littlebee.client.model;

public class OrderPayStatus {

    //未付款
    public static final int CODE_NOT_PAY = 0;

    //已付款
    public static final int CODE_PAY = 1;

}
