/*
 * Updates the playback controller once the audio decoder has produced output. Depending on the
 * ordinal that Ordinals.of gives for the controller's state, it moves the controller to state 6
 * and clears the player's waiting flag, and in one case it also posts a task announcing that
 * playback started.
 */
package app.playback;

import common.ResultHandler;

import movie.loader.LoadState;

import player.MoviePlayer;
import player.PlaybackStartedTask;

import util.Ordinals;

// Invoked on the controller's handler once the audio decoder produces its first output
public final class StateChangeHandler implements ResultHandler {
    public final PlaybackController controller;

    public StateChangeHandler(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public final void handle(Object object) {
        LoadState loadState = (LoadState) object;
        // Ordinal 3 also posts PlaybackStartedTask to the player, ordinal 4 only clears waiting,
        // and other ordinals leave everything unchanged.
        switch (Ordinals.of(controller.state)) {
            case 3: {
                controller.state = 6;
                MoviePlayer player = (MoviePlayer) controller.listener;
                player.status.waiting = false;
                player.post(new PlaybackStartedTask(player));
                break;
            }
            case 4:
                controller.state = 6;
                ((MoviePlayer) controller.listener).status.waiting = false;
                break;
        }
    }
}
