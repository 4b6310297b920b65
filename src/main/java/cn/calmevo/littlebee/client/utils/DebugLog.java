/*
 * Writes Android log lines tagged with the calling file's name and prefixed with the caller's
 * method and line number, with every call gated by isDebug. Each level method takes a stack trace,
 * records the caller into the shared static fields, then formats the message and logs it. Because
 * isDebug returns false, none of them reaches the Log call.
 */
package cn.calmevo.littlebee.client.utils;

import android.util.Log;

public class DebugLog {

    /**
     * Caller details from the most recent level call, shared static state that recordCaller writes
     * and formatMessage and the Log calls read, so recording must happen before formatting.
     */
    static String fileName;
    static String methodName;
    static int lineNumber;

    private DebugLog() {
    }

    // Logging is switched off
    public static boolean isDebug() {
        return false;
    }

    /**
     * For example, methodName onCreate, lineNumber 42 and message "hi" give "[onCreate:42]hi",
     * with no space before the message.
     */
    private static String formatMessage(String message) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[").append(methodName).append(":").append(
                lineNumber).append("]").append(message);
        return stringBuffer.toString();
    }

    /**
     * trace[0] is the level method that created the Throwable, so trace[1] is the code that called
     * it.
     */
    private static void recordCaller(StackTraceElement[] trace) {
        fileName = trace[1].getFileName();
        methodName = trace[1].getMethodName();
        lineNumber = trace[1].getLineNumber();
    }

    public static void error(String message) {
        if (isDebug()) {
            recordCaller(new Throwable().getStackTrace());
            Log.e(fileName, formatMessage(message));
        }
    }

    public static void info(String message) {
        if (isDebug()) {
            recordCaller(new Throwable().getStackTrace());
            Log.i(fileName, formatMessage(message));
        }
    }

    public static void debug(String message) {
        if (isDebug()) {
            recordCaller(new Throwable().getStackTrace());
            Log.d(fileName, formatMessage(message));
        }
    }

    public static void verbose(String message) {
        if (isDebug()) {
            recordCaller(new Throwable().getStackTrace());
            Log.v(fileName, formatMessage(message));
        }
    }

    public static void warn(String message) {
        if (isDebug()) {
            recordCaller(new Throwable().getStackTrace());
            Log.w(fileName, formatMessage(message));
        }
    }

    public static void logWtf(String message) {
        if (isDebug()) {
            recordCaller(new Throwable().getStackTrace());
            Log.wtf(fileName, formatMessage(message));
        }
    }
}
