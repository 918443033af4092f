/*
 * Tears down an AudioRenderer on the renderer's own handler thread. It moves the renderer to a
 * state that stops later tasks, then stops and releases the audio track, and finally quits the
 * thread. A stop failure is reported to the player only when the decoder has not already failed,
 * and the track is released either way.
 */
package app.playback;

import android.media.AudioTrack;

import errors.DetailedError;
import errors.ErrorCode;

import player.MoviePlayer;

import util.Ordinals;

// Task for clean-up on release
public final class AudioReleaser implements Runnable {
    public final AudioRenderer renderer;

    public AudioReleaser(AudioRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        // Case 0 returns without touching the track. Case 2 moves the renderer to 4, which
        // makes later AudioWriter and AudioTrackInitializer tasks return at once.
        switch (Ordinals.of(renderer.state)) {
            case 0:
                return;
            case 3:
                break;
            case 1:
                renderer.state = 1;
                break;
            case 2:
                renderer.state = 4;
                break;
        }
        // A stop failure is reported but does not skip the release, so the track is freed in both
        // cases.
        AudioTrack track = renderer.audioTrack;
        if (track != null) {
            try {
                track.stop();
            } catch (Exception e) {
                DetailedError error = new DetailedError(ErrorCode.AUDIO_TRACK_STOP_ERROR, null, e, null);
                AudioDecoder decoder = (AudioDecoder) renderer.decoder;
                int decoderState = decoder.state;
                if (decoderState != 5 && decoderState != 6) {
                    decoder.state = 5;
                    ((MoviePlayer) ((PlaybackController) decoder.listener).listener).reportError(error);
                }
            }
            renderer.audioTrack.release();
            renderer.audioTrack = null;
        }
        // Quitting the thread's looper discards any tasks still queued behind this one, and the
        // cleared handler keeps later releases from posting.
        if (renderer.handlerThread == null) return;
        renderer.handlerThread.quit();
        renderer.handlerThread = null;
        renderer.handler = null;
    }
}
