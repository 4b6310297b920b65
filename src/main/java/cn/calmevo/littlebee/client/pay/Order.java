/*
 * Holds the fields of a payment request and flattens them into one string of key="value" pairs
 * joined by ampersands. Setters fill the fields before buildOrderString is called, and each call
 * stamps a fresh out_trade_no from the current time in milliseconds. Defaults cover the charset,
 * payment type and timeout, plus an empty body and extra.
 */
package cn.calmevo.littlebee.client.pay;

import cn.calmevo.littlebee.client.data.URLConfig;

public class Order {
    private String service = "mobile.securitypay.pay";
    private String privateKey;
    private String sellerId;
    private String orderSuffix;
    private String orderPrefix;
    String inputCharset = "utf-8";
    String extra = "";
    String subject;
    String paymentType = "1";
    String totalFee;
    String body = "";
    String payTimeout = "30m";
    private String reserved;

    public String getService() {
        return service;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    /**
     * Joins the millisecond timestamp, orderPrefix and orderSuffix with "X" separators. Because of
     * the timestamp, numbers built in different milliseconds differ.
     */
    public String buildOutTradeNo() {
        return String.format("%sX%sX%s", System.currentTimeMillis(), orderPrefix, orderSuffix);
    }

    public String getInputCharset() {
        return inputCharset;
    }

    public void setInputCharset(String inputCharset) {
        this.inputCharset = inputCharset;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPayTimeout() {
        return payTimeout;
    }

    public void setPayTimeout(String payTimeout) {
        this.payTimeout = payTimeout;
    }

    /**
     * Values go between double quotes exactly as they are, so a quote or ampersand inside subject
     * or body becomes part of the string unchanged. The notify URL comes from URLConfig rather
     * than a field, and neither extra nor privateKey is included.
     */
    public String buildOrderString() {
        return "partner=\"partner\""
                + "&seller_id=" + "\"" + sellerId + "\""
                + "&out_trade_no=" + "\"" + buildOutTradeNo() + "\""
                + "&subject=" + "\"" + subject + "\""
                + "&body=" + "\"" + body + "\""
                + "&total_fee=" + "\"" + totalFee + "\""
                + "&notify_url=" + "\"" + URLConfig.ORDER_ALIPAY_NOTIFY_URL + "\""
                + "&service=" + "\"" + service + "\""
                + "&payment_type=" + "\"" + paymentType + "\""
                + "&_input_charset=" + "\"" + inputCharset + "\""
                + "&it_b_pay=" + "\"" + payTimeout + "\"";
    }

}
