/*
 * Constants naming the ways an order can be paid, from balance to Alipay and UnionPay.
 */
package cn.calmevo.littlebee.client.model;

public enum PaymentType {
    BALANCE,
    SCROE,
    ALIPAY,
    ALIPAY_RECHARGE,
    UNIONPAY
}
