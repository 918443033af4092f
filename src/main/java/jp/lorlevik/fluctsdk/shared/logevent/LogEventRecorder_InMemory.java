/*
 * Receives events on a background executor and adds snapshots of them to a BatchLogger. The logger
 * calls back debounced with batches, and tryRequest sends each batch through a fresh Dispatchers
 * sender and returns the events whose requests failed. IDependencies lets the sender, the batch
 * logger and the endpoint formatting be replaced; the two-argument constructor supplies the real
 * ones.
 */
package jp.lorlevik.fluctsdk.shared.logevent;

import android.content.Context;
import android.net.Uri;

import androidx.core.util.Pair;

import debounce.BatchLogger;

import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.lorlevik.fluctsdk.internal.obfuscated.ApiResponse;
import jp.lorlevik.fluctsdk.internal.obfuscated.Dispatchers;
import jp.lorlevik.fluctsdk.shared.LogWriter;

class LogEventRecorder_InMemory extends LogEventRecorder {

    private static final String TAG = "LogEventRecorder_InMemory";

    /**
     * The field initializer runs before the constructor body, so the callback is already set when
     * it is passed to newLogger.
     */
    final BatchLogger.Callback callback = new BatchLogger.Callback() {
        @Override
        public List<ImmutableLogEvent> debounced(final List<ImmutableLogEvent> collection) {
            return tryRequest(collection);
        }
    };
    private final Context applicationContext;
    private final IDependencies deps;
    private final LogWriter logcat;
    private final BatchLogger logger;
    /**
     * Each addEvent task runs on a pooled thread, so events added close together can reach the
     * logger in either order.
     */
    private final ExecutorService warmer = Executors.newCachedThreadPool();

    LogEventRecorder_InMemory(final Context applicationContext, final LogWriter logcat) {
        this(applicationContext, logcat, new IDependencies() {
            @Override
            public Dispatchers<ImmutableLogEvent> newLogEventSender(final Context applicationContext, final LogWriter logcat) {
                return new Dispatchers<>(applicationContext, logcat);
            }

            @Override
            public BatchLogger newLogger(final long sendIntervalMills, final BatchLogger.Callback callback, final int limit) {
                return new BatchLogger(sendIntervalMills, callback, limit);
            }

            @Override
            public String retrieveEndpoint(final URL url) {
                // Drops the query string for the log line, so a URL ending in "/log?x=1" is
                // reported as ending in "/log".
                return Uri.parse(url.toString()).buildUpon().clearQuery().build().toString();
            }
        });
    }

    LogEventRecorder_InMemory(final Context applicationContext, final LogWriter logcat, final IDependencies deps) {
        this.applicationContext = applicationContext.getApplicationContext();
        this.logcat = logcat;
        this.logger = deps.newLogger(EVENT_SEND_INTERVAL, callback, LOGEVENT_LIMIT);
        this.deps = deps;
    }

        /**
         * Each result pairs a response with the events sent in that request. Events from failed
         * requests are collected and returned to the BatchLogger as the callback's result; for
         * successful requests only a debug line is written.
         */
        private List<ImmutableLogEvent> tryRequest(final List<ImmutableLogEvent> collection) {
            final List<ImmutableLogEvent> remining = new LinkedList<>();

            for (final Pair<ApiResponse, List<ImmutableLogEvent>> result : deps.newLogEventSender(applicationContext, logcat).send(collection)) {
                if (!Dispatchers.isSuccess(result.first)) {
                    logcat.warn(TAG, "failed to send LogEvents");
                    remining.addAll(result.second);
                    continue;
                }

                // Retrieve endpoint string from request instance without validation.
                final String endpoint = deps.retrieveEndpoint(result.first.getRequest().getUrl());
                logcat.debug(TAG, Dispatchers.formatSentMessage(result.second.size(), endpoint));
            }

            return remining;
        }

    @Override
    public void addEvent(final LogEvent mutable) {
        // copyAsImmutable runs on the worker thread, so EVENT_TIME and the other provider fields
        // reflect when the task runs, not when addEvent was called.
        warmer.execute(new Runnable() {
            @Override
            public void run() {
                // Copy mutable to immutable.
                final ImmutableLogEvent logEvent = mutable.copyAsImmutable();

                logger.add(logEvent);
                logcat.debug(TAG, Dispatchers.formatAddedMessage(logEvent));
            }
        });
    }

    /** Dependencies for IoC. */
    interface IDependencies {
        Dispatchers<ImmutableLogEvent> newLogEventSender(Context applicationContext, LogWriter logcat);

        BatchLogger newLogger(long sendIntervalMills, BatchLogger.Callback callback, int limit);

        String retrieveEndpoint(URL url);
    }
}
