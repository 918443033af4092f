/*
 * Three of these debug-logging helpers call DebugConfig.isDebug() or build text and then discard
 * it, so they print nothing. Only printStackIfDebug produces output.
 */
package jp.obvanex.sdk.android;

abstract class ErrorLogger {

    static void logDefault() {
        logLevel("", 1);
    }

    private static void logLevel(String message, int level) {
        DebugConfig.isDebug();
    }

    static void buildErrorLog(String tag, String msg) {
        new StringBuilder().append("[ErrorLog]").append(tag).append(" Message:").append(msg);
    }

    static void logThrowable(String tag, String metricsTag, String metricsType, Throwable e) {
        DebugConfig.isDebug();
    }

    /**
     * Prints the stack trace only when the debug flag is set and e is non-null; otherwise it
     * returns silently.
     */
    static void printStackIfDebug(String tag, String msg, Throwable e) {
        if (!DebugConfig.isDebug()) {
            return;
        }
        if (e == null) {
            return;
        }
        e.printStackTrace();
    }
}
