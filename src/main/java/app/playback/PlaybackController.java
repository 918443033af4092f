/*
 * Holds the load state, the player listener and a handler on the given looper, plus an int state
 * that updateState and the decoder's first-output notification move between values.
 */
package app.playback;

import android.os.Handler;
import android.os.Looper;

import movie.loader.LoadState;

import util.Ordinals;

// Playback controller the audio decoder reports to
public final class PlaybackController implements AudioDecoder.Callback {
    public final LoadState player;
    public final EventSink listener;
    public final Handler handler;
    public int state;

    public PlaybackController(Looper looper, LoadState player, EventSink listener) {
        this.state = 1;
        this.handler = new Handler(looper);
        this.player = player;
        this.listener = listener;
    }

    /**
     * Picks the next state from the ordinal that Ordinals.of gives for the current state. Ordinal
     * 1 yields 1, 7 stays 7, and 3 to 5 yield 3 after stopping the load state's first source. Any
     * other ordinal returns and leaves the state unchanged.
     */
    public final void updateState(LoadState loadState) {
        int i = 1;
        switch (Ordinals.of(this.state)) {
            case 1:
                break;
            case 7:
                i = 7;
                break;
            case 3:
            case 4:
            case 5:
                i = 3;
                loadState.firstSource.stop();
                break;
            default:
                return;
        }
        this.state = i;
    }

    public interface EventSink {}
}
