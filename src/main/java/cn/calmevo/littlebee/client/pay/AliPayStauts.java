/*
 * Alipay resultStatus values kept as strings, the same form AliPayResult.getResultStatus returns.
 */
package cn.calmevo.littlebee.client.pay;

/**
 * Alipay result status codes the app tells apart.
 */
public enum AliPayStauts {
    SUCCESS("9000"),
    AFFIRM("8000");

    private final String code;

    AliPayStauts(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
