/*
 * Builds Alipay's order string in key="value"&... form, signs the unsigned text, then appends the
 * encoded signature and the sign type.
 */
package cn.calmevo.littlebee.client.pay;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the signed order string handed to PayTask.pay.
 */
public class AliPayUtils {

    /** Merchant partner id (placeholder: set the real one for a release). */
    public static final String PARTNER = "YOUR_ALIPAY_PARTNER";
    /** Merchant seller account (placeholder). */
    public static final String SELLER = "YOUR_ALIPAY_SELLER";
    /** Merchant PKCS8 private key, Base64 (placeholder: empty, so the sign stays empty). */
    public static final String RSA_PRIVATE = "";

    public static String buildSignedOrderInfo(String outTradeNo, String subject, String body, String price, String notifyUrl) {
        // This Order is the pay package's own class, not the model Order; the service, payment
        // type, charset and timeout values come from its getters.
        Order order = new Order();
        order.setSellerId(SELLER);
        order.setSubject(subject);
        order.setBody(body);
        order.setTotalFee(price);

        // String concatenation turns a null argument into the text null inside the quotes.
        String orderInfo = "partner=\"" + PARTNER + "\""
                + "&seller_id=\"" + order.getSellerId() + "\""
                + "&out_trade_no=\"" + outTradeNo + "\""
                + "&subject=\"" + order.getSubject() + "\""
                + "&body=\"" + order.getBody() + "\""
                + "&total_fee=\"" + order.getTotalFee() + "\""
                + "&notify_url=\"" + notifyUrl + "\""
                + "&service=\"" + order.getService() + "\""
                + "&payment_type=\"" + order.getPaymentType() + "\""
                + "&_input_charset=\"" + order.getInputCharset() + "\""
                + "&it_b_pay=\"" + order.getPayTimeout() + "\"";

        // The signature covers exactly orderInfo, so nothing may be added to it before this call.
        String sign = SignUtils.sign(orderInfo, RSA_PRIVATE);
        try {
            // URL-encoding keeps characters such as + or = in the signature from being misread in
            // the &-separated string; UTF-8 is always supported, so the catch only satisfies the
            // checked exception.
            sign = TextUtils.isEmpty(sign) ? "" : URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            sign = "";
        }
        return orderInfo + "&sign=\"" + sign + "\"&" + new SignUtils().getSignTypeParam();
    }
}
