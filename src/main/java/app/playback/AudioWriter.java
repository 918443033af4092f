/*
 * Writes one block of decoded PCM to the renderer's AudioTrack on the renderer thread, and turns a
 * negative write result into a renderer error.
 */
package app.playback;

import android.media.AudioTrack;

import errors.DetailedError;
import errors.ErrorCode;

public final class AudioWriter implements Runnable {
    public final AudioRenderer renderer;
    public final byte[] data;

    public AudioWriter(AudioRenderer renderer, byte[] data) {
        this.renderer = renderer;
        this.data = data;
    }

    @Override
    public final void run() {
        // The write is skipped once the renderer has left state 2, or when no track exists yet.
        if (renderer.state != 2) return;
        if (renderer.audioTrack == null) return;
        // A byte-array write in stream mode blocks until the data is queued to the track, so
        // writes run one after another on the renderer thread.
        int ret = renderer.audioTrack.write(data, 0, data.length);
        switch (ret) {
            // The first error sets the renderer to state 3 through reportError, so any writes
            // already posted then return at once.
            case AudioTrack.ERROR_BAD_VALUE:
                AudioRenderer.reportError(renderer, new DetailedError(ErrorCode.AUDIO_ERROR_BAD_VALUE));
                break;
            case AudioTrack.ERROR_DEAD_OBJECT:
                AudioRenderer.reportError(renderer, new DetailedError(ErrorCode.AUDIO_ERROR_DEAD_OBJECT));
                break;
            case AudioTrack.ERROR_INVALID_OPERATION:
                AudioRenderer.reportError(renderer, new DetailedError(ErrorCode.AUDIO_ERROR_INVALID_OPERATION));
                break;
            case AudioTrack.ERROR:
                AudioRenderer.reportError(renderer, new DetailedError(ErrorCode.AUDIO_ERROR_WRITE));
        }
    }
}
