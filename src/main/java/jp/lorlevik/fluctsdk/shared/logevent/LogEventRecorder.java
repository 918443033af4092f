/*
 * Keeps one recorder for the whole process behind a static lock, created on the first getInstance
 * call from the application context; newInstance supplies the in-memory implementation.
 * EVENT_SEND_INTERVAL (20 seconds, in milliseconds) and LOGEVENT_LIMIT are handed to the batch
 * logger by that implementation. switchInstance swaps the instance for the duration of one call.
 */
package jp.lorlevik.fluctsdk.shared.logevent;

import android.content.Context;

import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.LogWriterImpl;

/**
 * Singleton recorder of LogEvents.
 */

public abstract class LogEventRecorder {

    private static final Object lock = new Object();
    private static final LogWriter logcat = new LogWriterImpl(null, null);
    protected static final long EVENT_SEND_INTERVAL = 20 * 1000;
    public static final int LOGEVENT_LIMIT = 10;
    private static LogEventRecorder instance;

    protected LogEventRecorder() {
    }

    public static LogEventRecorder getInstance(final Context context) {
        synchronized (lock) {
            if (instance == null) {
                // The context matters only on the first call; later callers get the existing
                // instance.
                instance = newInstance(context.getApplicationContext());
            }
            return instance;
        }
    }

    /** LogEventRecorder_InMemory as default. */
    protected static LogEventRecorder newInstance(final Context applicationContext) {
        return new LogEventRecorder_InMemory(applicationContext, logcat);
    }

    public abstract void addEvent(final LogEvent logEvent);

    public interface SwitchInstanceRunnable<T> {
        T run();
    }

    /**
     * Temporarily switches to the given instance while the runnable runs, then restores the previous one.
     */
    public static <T> T switchInstance(final LogEventRecorder newInstance, final SwitchInstanceRunnable<T> runnable) {
        // The instance captured under the lock is restored in finally, even when run throws.
        LogEventRecorder oldInstance = null;

        try {
            synchronized (lock) {
                oldInstance = instance;
                instance = newInstance;
            }

            return runnable.run();
        } finally {
            instance = oldInstance;
        }
    }
}
