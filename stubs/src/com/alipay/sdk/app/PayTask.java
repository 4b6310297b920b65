// Stand-in for the Alipay SDK (kept off the build): no payment is made; pay answers "not paid" unless a test says otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** Raw answer in the key={value};... form, status 6001: the payment was not made. */
    static final String UNPAID_RESULT = "resultStatus={6001};memo={};result={}";

    private static String nextResult;
    private static boolean approveNext;
    private static String lastOrderInfo;

    /**
     * The activity is ignored and no payment page is shown; the real PayTask opens Alipay's
     * cashier, and pay blocks until the user finishes.
     */
    public PayTask(Activity activity) {
    }

    /** Test hook: the next pay() answers this raw result string. */
    public static synchronized void setNextResultForTest(String rawResult) {
        nextResult = rawResult;
    }

    /** Test hook: the next pay() answers paid (9000), its result echoing the order info it was given. */
    public static synchronized void approveNextPaymentForTest() {
        approveNext = true;
    }

    /** Test read-back: the order info of the last pay() call, or null. */
    public static synchronized String getLastOrderInfo() {
        return lastOrderInfo;
    }

    /** Answers at once (callers run it off the main thread, as with a real cashier). */
    public String pay(String orderInfo) {
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
            String result = UNPAID_RESULT;
            if (nextResult != null) {
                result = nextResult;
            } else if (approveNext) {
                result = "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
            }
            nextResult = null;
            approveNext = false;
            return result;
        }
    }
}
