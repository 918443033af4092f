/*
 * Runs a ResultHandler against the controller's load state on the controller's handler. It catches
 * any Throwable, so a failure is reported to the player as an error instead of escaping into the
 * looper.
 */
package app.playback;

import common.ResultHandler;

import errors.DetailedError;
import errors.ErrorCode;

import player.MoviePlayer;

// Runs a callback with the controller's load state and reports anything it throws
public final class ErrorReportingTask implements Runnable {
    public final PlaybackController controller;
    public final ResultHandler loader;

    public ErrorReportingTask(PlaybackController controller, StateChangeHandler loader) {
        this.controller = controller;
        this.loader = loader;
    }

    @Override
    public final void run() {
        try {
            loader.handle(controller.player);
        } catch (Throwable exception) {
            ((MoviePlayer) controller.listener).reportError(new DetailedError(ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_AUDIO_PLAYER_UNCAUGHT_EXCEPTION, null, exception, null));
        }
    }
}
