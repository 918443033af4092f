package app.playback;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;

import errors.DetailedError;

import player.MoviePlayer;

// Audio renderer
public final class AudioRenderer {
    // Empty position listener for AudioTrack
    public final static AudioTrack.OnPlaybackPositionUpdateListener noOpListener = new AudioTrack.OnPlaybackPositionUpdateListener() {
        @Override
        public final void onMarkerReached(AudioTrack audioTrack) {}

        @Override
        public final void onPeriodicNotification(AudioTrack audioTrack) {}
    };
    // Name of the renderer's handler thread
    public final String logTag = AudioRenderer.class.getName() + System.identityHashCode(this);
    // Message handler thread for looper use
    public HandlerThread handlerThread;
    // Message handler for output thread's looper
    public Handler handler;
    // Parent audio decoder
    public final FirstCallDetailConsultationViewModel decoder;
    // Audio track
    public AudioTrack audioTrack;
    // Main state (sequential)
    public int state;

    /**
     * Starts in state 1. Prepare moves it to 2 once its handler thread is running.
     */
    public AudioRenderer(FirstCallDetailConsultationViewModel decoder) {
        this.decoder = decoder;
        state = 1;
    }

    /**
     * Only the first renderer error counts, and states 3 and 4 end further reports. The decoder is
     * also marked failed and the player told, unless the decoder already holds state 5 or 6.
     */
    public static void reportError(AudioRenderer renderer, DetailedError error) {
        if (renderer.state == 3 || renderer.state == 4) return;
        renderer.state = 3;
        AudioDecoder audioDecoder = (AudioDecoder) renderer.decoder;
        int decoderState = audioDecoder.state;
        if (decoderState != 5 && decoderState != 6) {
            audioDecoder.state = 5;
            ((MoviePlayer) ((PlaybackController) audioDecoder.listener).listener).reportError(error);
        }
    }
}
