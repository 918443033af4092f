/*
 * Runs on the renderer's handler thread to build the AudioTrack that receives decoded PCM, or to
 * rebuild it after a format change. It reads the encoding, channel count and sample rate from the
 * MediaFormat, sizes the track with the platform minimum buffer, and starts playback. Each failure
 * goes to AudioRenderer.reportError, which sets the renderer to state 3 so that later tasks
 * return.
 */
package app.playback;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaFormat;

import errors.DetailedError;
import errors.ErrorCode;

import player.MoviePlayer;

public final class AudioTrackInitializer implements Runnable {
    public final AudioRenderer renderer;
    public final MediaFormat format;

    public AudioTrackInitializer(AudioRenderer renderer, MediaFormat format) {
        this.renderer = renderer;
        this.format = format;
    }

    @Override
    public final void run() {
        // Only a renderer in state 2 builds a track, so tasks left behind after a failure or
        // release do nothing.
        if (renderer.state != 2) return;
        // An existing track is stopped and released before the new one replaces it. A stop failure
        // is reported, but the release still happens.
        if (renderer.audioTrack != null) {
            try {
                renderer.audioTrack.stop();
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
        int pcmEncoding;
        int numChannels;
        int channelConfig;
        int sampleRate;
        int bufferSize;
        // Without an explicit encoding key, the output is treated as 16-bit PCM.
        if (format.containsKey(MediaFormat.KEY_PCM_ENCODING)) {
            pcmEncoding = format.getInteger(MediaFormat.KEY_PCM_ENCODING);
        } else {
            pcmEncoding = AudioFormat.ENCODING_PCM_16BIT;
        }
        // getInteger throws if the channel count or sample rate is missing, and that exception is
        // not caught here.
        numChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        switch (numChannels) {
            case 1:
                channelConfig = AudioFormat.CHANNEL_OUT_MONO;
                break;
            case 2:
                channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
                break;
            default:
                // Other channel counts fall back to mono
                String tag = renderer.logTag;
                channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        }
        sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        // The minimum size for this configuration is used as the track's whole buffer. The two
        // negative error codes are reported instead of building a track.
        bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, pcmEncoding);
        switch (bufferSize) {
            case AudioTrack.ERROR:
                AudioRenderer.reportError(renderer, new DetailedError(ErrorCode.AUDIO_MIN_BUFFER_SIZE_ERROR));
                return;
            case AudioTrack.ERROR_BAD_VALUE:
                AudioRenderer.reportError(renderer, new DetailedError(ErrorCode.AUDIO_MIN_BUFFER_SIZE_BAD_VALUE));
                return;
            default:
                try {
                    // The track runs in stream mode on the music stream, so AudioWriter tasks push
                    // PCM to it with write.
                    renderer.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig,
                            pcmEncoding, bufferSize, AudioTrack.MODE_STREAM);
                } catch (Exception e) {
                    AudioRenderer.reportError(renderer, new DetailedError(ErrorCode.CANT_CREATE_AUDIO_TRACK, null, e, null));
                    return;
                }
                // The notification period is sampleRate frames, which is one second of audio; at
                // 48000 Hz that is every 48000 frames. The listener set next ignores both events.
                if (renderer.audioTrack.setPositionNotificationPeriod(sampleRate) == AudioTrack.ERROR_INVALID_OPERATION) {
                    AudioRenderer.reportError(renderer, new DetailedError(ErrorCode.AUDIO_TRACK_NO_POS_MARKER));
                    return;
                }
                renderer.audioTrack.setPlaybackPositionUpdateListener(AudioRenderer.noOpListener);
                try {
                    renderer.audioTrack.play();
                } catch (Exception e) {
                    AudioRenderer.reportError(renderer, new DetailedError(ErrorCode.CANT_PLAY_AUDIO_TRACK, null, e, null));
                }
        }
    }
}
