/*
 * The constructor splits the answer into its three parts; the result part is parsed again on each
 * getter call, and an empty answer leaves every field null.
 */
package cn.calmevo.littlebee.client.pay;

import android.text.TextUtils;

/**
 * Reads the raw answer of PayTask.pay, of the form key={value};key={value};...
 * (resultStatus, memo, result). Trade number and total fee come from the result's
 * out_trade_no="..." and total_fee="..." pairs.
 */
public class AliPayResult {

    private String resultStatus;
    private String memo;
    private String result;

    public AliPayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            // resultStatus must be tested before result, since it also starts with "result";
            // reversed, gatherValue would return "" for the status entry and could overwrite
            // result.
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = gatherValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = gatherValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = gatherValue(resultParam, "memo");
            }
        }
    }

    /**
     * Takes the text between key={ and the last }: for resultStatus={9000} the prefix has 14
     * characters and } sits at 18, giving 9000; a missing prefix or brace gives "".
     */
    private String gatherValue(String content, String key) {
        String prefix = key + "={";
        int end = content.lastIndexOf("}");
        return content.startsWith(prefix) && end >= prefix.length() ? content.substring(prefix.length(), end) : "";
    }

    private String getResultParam(String key) {
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        // Pairs look like key="value"; the = in the test keeps out_trade_no from matching a longer
        // key, and the quotes are stripped, so total_fee="0.01" gives 0.01.
        for (String param : result.split("&")) {
            if (param.startsWith(key + "=")) {
                return param.substring(key.length() + 1).replace("\"", "");
            }
        }
        return "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getOutTradeNo() {
        return getResultParam("out_trade_no");
    }

    public String getTotalFee() {
        return getResultParam("total_fee");
    }
}
