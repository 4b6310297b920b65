package cn.calmevo.littlebee.client.utils;

import android.util.Log;

/**
 * Every method is a no-op while isDebug() returns false; the stack walk and the Log call run only
 * when it returns true.
 */
public class DebugLog {

    static String fileName;
    static String methodName;
    static int lineNumber;

    private DebugLog() {
    }

    // Logging is switched off
    public static boolean isDebug() {
        return false;
    }

    private static String formatMessage(String caller) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[").append(methodName).append(":").append(
                lineNumber).append("]").append(caller);
        return stringBuffer.toString();
    }

    /**
     * trace[1] is the caller of the logging method only because each logging method builds the
     * Throwable itself; building it anywhere else records a different frame.
     */
    private static void recordCaller(StackTraceElement[] trace) {
        fileName = trace[1].getFileName();
        methodName = trace[1].getMethodName();
        lineNumber = trace[1].getLineNumber();
    }

    public static void error(String caller) {
        if (isDebug()) {
            recordCaller(new Throwable().getStackTrace());
            Log.e(fileName, formatMessage(caller));
        }
    }

    public static void info(String caller) {
        if (isDebug()) {
            recordCaller(new Throwable().getStackTrace());
            Log.i(fileName, formatMessage(caller));
        }
    }

    public static void debug(String caller) {
        if (isDebug()) {
            recordCaller(new Throwable().getStackTrace());
            Log.d(fileName, formatMessage(caller));
        }
    }

    public static void verbose(String caller) {
        if (isDebug()) {
            recordCaller(new Throwable().getStackTrace());
            Log.v(fileName, formatMessage(caller));
        }
    }

    public static void warn(String caller) {
        if (isDebug()) {
            recordCaller(new Throwable().getStackTrace());
            Log.w(fileName, formatMessage(caller));
        }
    }

    public static void logWtf(String caller) {
        if (isDebug()) {
            recordCaller(new Throwable().getStackTrace());
            Log.wtf(fileName, formatMessage(caller));
        }
    }
}
