/*
 * Writes Android log messages at six levels, tagged with the calling file and prefixed with the
 * calling method and line. isDebug returns false, so every level method returns without logging or
 * capturing a stack. When it is enabled, recordCaller fills three shared static fields that
 * createLog and the tag argument then read, so recordCaller must run first.
 */
package com.obvaren.appcore.utils;

import android.util.Log;

public class DebugLog {

    /**
     * Holds the caller of the last logging call until the next call overwrites it.
     */
    static String methodName;
    static String fileName;
    static int lineNumber;

    private DebugLog() {
    }

    public static boolean isDebug() {
        return false;
    }

    private static String createLog(String log) {

        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        buffer.append(methodName);
        buffer.append(":");
        buffer.append(lineNumber);
        buffer.append("]");
        buffer.append(log);

        return buffer.toString();
    }

    private static void recordCaller(StackTraceElement[] trace) {

        fileName = trace[1].getFileName();
        methodName = trace[1].getMethodName();
        lineNumber = trace[1].getLineNumber();

    }

    public static void error(String message) {

        if (isDebug()) {
            recordCaller(new Throwable().getStackTrace());
            Log.e(fileName, createLog(message));
        }

    }


    public static void info(String message) {

        if (isDebug()) {
            recordCaller(new Throwable().getStackTrace());
            Log.i(fileName, createLog(message));
        }

    }

    public static void debug(String message) {
        if (isDebug()) {
            recordCaller(new Throwable().getStackTrace());
            Log.d(fileName, createLog(message));
        }
    }

    public static void verbose(String message) {
        if (isDebug()) {
            recordCaller(new Throwable().getStackTrace());
            Log.v(fileName, createLog(message));
        }
    }

    public static void warn(String message) {
        if (isDebug()) {
            recordCaller(new Throwable().getStackTrace());
            Log.w(fileName, createLog(message));
        }
    }

    public static void wtf(String message) {
        if (isDebug()) {
            recordCaller(new Throwable().getStackTrace());
            Log.wtf(fileName, createLog(message));
        }
    }
}
