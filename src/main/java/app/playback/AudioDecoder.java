/*
 * Decodes one audio track with MediaCodec and feeds the decoded PCM to an AudioRenderer whose own
 * handler thread owns the AudioTrack. Codec callbacks pull compressed samples from the
 * controller's load state. Decoded output is either copied out and posted as a write at once, or
 * held in pendingQueue together with format changes until drainUntil raises pauseUntilUs past it.
 * The int state gates the input, output and format callbacks. prepare must run from idle first,
 * and release returns the decoder either to idle or to a final failed state.
 */
package app.playback;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

import codec.CodecWrapper;
import codec.InputBuffer;
import codec.MediaCodecWrapper;
import codec.OutputBuffer;

import errors.DetailedError;
import errors.ErrorCode;

import movie.loader.MediaSample;

import player.MoviePlayer;

// Audio decoder
public final class AudioDecoder implements CodecWrapper.Callback, FirstCallDetailConsultationViewModel {
    // Output buffer delta limits (in us) when draining
    private final static long AUDIO_OUTPUT_BUFFER_DRAIN_DELTA_US = 1000000;
    // Looper passed to the codec wrapper implementation
    public final Looper looper;
    // Decoder listener
    public final Callback listener;
    // Codec format
    public MediaFormat format;
    // Codec wrapper implementation
    public CodecWrapper codecWrapper;
    // Audio renderer
    public AudioRenderer audioRenderer;
    // Queue of pending jobs (format changes, PCM buffer writes)
    public final ArrayDeque<QueuedItem> pendingQueue;
    // Main state: 1 idle, 2 preparing, 3 first output seen, 4 draining, 5 failed, 6 released after failure
    public int state;
    // Timestamp below which output buffers go straight to the renderer
    public long pauseUntilUs;

    /**
     * Starts idle with an empty queue, and no codec or renderer exists until prepare. The
     * controller serves as the listener, and later code casts listener back to PlaybackController.
     */
    public AudioDecoder(MediaFormat format, Looper looper, PlaybackController controller) {
        this.format = format;
        this.state = 1;
        this.looper = looper;
        this.listener = controller;
        this.pendingQueue = new ArrayDeque<>();
    }

    @Override
    public final void onError(DetailedError error) {
        // Only the first error is reported, because states 5 and 6 both block it.
        if (state != 5 && state != 6) {
            state = 5;
            Callback callback = listener;
            ((MoviePlayer) ((PlaybackController) callback).listener).reportError(new DetailedError(ErrorCode.AUDIO_DECODER_ERROR, null, null, error));
        }
    }

    @Override
    public final void onOutputFormatChanged(CodecWrapper codec, MediaFormat fmt) {
        // Callbacks from a codec that was released or replaced are dropped by this state check and
        // by the identity check below.
        if (state == 1 || state == 5 || state == 6) return;
        if (codecWrapper != codec) return;
        // With nothing pending, the new format can go to the renderer at once. Otherwise it waits
        // behind the queued buffers, so earlier PCM is written before the track is rebuilt.
        if (pendingQueue.isEmpty()) {
            AudioRenderer renderer = audioRenderer;
            renderer.handler.post(new AudioTrackInitializer(renderer, fmt));
        } else {
            pendingQueue.addLast(new QueuedItem(2, null, fmt));
        }
    }

    @Override
    public final boolean onFillInputBuffer(CodecWrapper codec, InputBuffer buffer) {
        if (state == 1 || state == 5 || state == 6) return false;
        if (codecWrapper != codec) return false;
        // Takes the next compressed sample from the load state's primary source. Returning false
        // when none is ready leaves the input buffer unfilled.
        MediaSample sample = ((PlaybackController) listener).player.primary.dequeue();
        if (sample != null) {
            ByteBuffer byteBuffer = buffer.data;
            ((Buffer) byteBuffer).rewind();
            byteBuffer.put(sample.data, sample.type, sample.length);
            ((Buffer) byteBuffer).rewind();
            codecWrapper.queueInputBuffer(buffer, sample, sample.length);
            return true;
        }
        return false;
    }

    @Override
    public final void onOutputBufferAvailable(CodecWrapper codec, OutputBuffer buffer) {
        if (state == 1 || state == 5 || state == 6) return;
        if (codecWrapper != codec) return;
        // End-of-stream output produces no write and does not change state.
        if (buffer.isEndOfStream()) return;
        boolean startPlay = false;
        // The first decoded buffer after prepare moves the state from preparing to
        // first-output-seen and triggers a single notification to the controller below.
        if (state == 2) {
            state = 3;
            startPlay = true;
        }
        // Immediate writes happen only when nothing is queued, so PCM keeps decode order.
        // pauseUntilUs is 0 after prepare, so until drainUntil runs, every buffer with a
        // non-negative timestamp is queued. After drainUntil(2000000) the limit is 3000000: a
        // buffer at 2500000 is written now, and one at 3200000 waits.
        if (pendingQueue.isEmpty() && (buffer.presentationTimeUs() < pauseUntilUs)) {
            AudioRenderer renderer = audioRenderer;
            int index = buffer.index;
            MediaCodec.BufferInfo bufferInfo = buffer.info;
            // The bytes are copied into a fresh array before the codec buffer is released, because
            // the renderer thread writes them later.
            ByteBuffer byteBuffer = codecWrapper.getOutputBuffer(index);
            ((Buffer) byteBuffer).position(bufferInfo.offset);
            byte[] data = new byte[bufferInfo.size];
            byteBuffer.get(data, 0, data.length);
            codecWrapper.releaseOutputBuffer(buffer, false);
            renderer.handler.post(new AudioWriter(renderer, data));
        } else {
            // A queued buffer stays unreleased with the codec until drainUntil copies it out.
            pendingQueue.addLast(new QueuedItem(1, buffer, null));
        }
        if (startPlay) {
            // The controller's state change runs on the controller's handler, wrapped so that any
            // exception it throws is reported as an error.
            PlaybackController controller = (PlaybackController) listener;
            StateChangeHandler sch = new StateChangeHandler(controller);
            controller.handler.post(new ErrorReportingTask(controller, sch));
        }
    }

    // Prepare decoder + output buffers
    public final void prepare() {
        // Only an idle decoder prepares. The state becomes preparing before the codec is created,
        // and a creation failure reports an error and returns without setting a new codec or
        // renderer.
        if (state != 1) return;
        state = 2;
        pauseUntilUs = 0;
        pendingQueue.clear();
        String mime = format.getString(MediaFormat.KEY_MIME);
        MediaCodec codec;
        try {
            codec = MediaCodec.createDecoderByType(mime);
        } catch (IOException e) {
            ((MoviePlayer) ((PlaybackController) listener).listener).reportError(new DetailedError(ErrorCode.CANT_CREATE_AUDIO_CODEC, null, e, null));
            return;
        }
        // The wrapper delivers codec callbacks to this object on the given looper.
        codecWrapper = new MediaCodecWrapper(codec, this, looper);
        codecWrapper.configure(format, null);
        // The new renderer gets its own handler thread, and its first track is built from the
        // format given to the constructor. A later output format change replaces that track.
        AudioRenderer renderer = new AudioRenderer(this);
        audioRenderer = renderer;
        MediaFormat rendererFormat = format;
        if (renderer.state == 1) {
            // Start the renderer's own thread and set up the audio track on it
            renderer.handlerThread = new HandlerThread(renderer.logTag);
            renderer.handlerThread.start();
            Handler handler = renderer.handler = new Handler(renderer.handlerThread.getLooper());
            renderer.state = 2;
            handler.post(new AudioTrackInitializer(renderer, rendererFormat));
        }
    }

    // Drain until specified timestamp is reached
    public final void drainUntil(long timeUs) {
        // Draining is allowed only once output has been seen, and repeated calls just move the
        // limit.
        if (state != 3 && state != 4) return;
        state = 4;
        // The limit is the target plus one second, so up to a second of audio past timeUs is
        // handed to the renderer.
        pauseUntilUs = timeUs + AUDIO_OUTPUT_BUFFER_DRAIN_DELTA_US;
        while (!pendingQueue.isEmpty()) {
            QueuedItem item = pendingQueue.peekFirst();
            // Format items use -1, so they never stop the loop. The first buffer at or past the
            // limit stops it, and that buffer and everything after it stay queued in order.
            long timestampUs = (item.type == 2) ? -1 : item.outputBuffer.presentationTimeUs();
            if (timestampUs < pauseUntilUs) {
                item = pendingQueue.pollFirst();
                if (item.type == 2) { // FORMAT
                    AudioRenderer renderer = audioRenderer;
                    renderer.handler.post(new AudioTrackInitializer(renderer, item.format));
                } else { // BUFFER
                    AudioRenderer renderer = audioRenderer;
                    OutputBuffer buffer = item.outputBuffer;
                    int index = buffer.index;
                    MediaCodec.BufferInfo bufferInfo = buffer.info;
                    ByteBuffer byteBuffer = codecWrapper.getOutputBuffer(index);
                    ((Buffer) byteBuffer).position(bufferInfo.offset);
                    byte[] data = new byte[bufferInfo.size];
                    byteBuffer.get(data, 0, data.length);
                    codecWrapper.releaseOutputBuffer(buffer, false);
                    renderer.handler.post(new AudioWriter(renderer, data));
                }
            } else {
                break;
            }
        }
    }

    // Release codec
    public final void release() {
        // Releasing from idle or from state 6 does nothing. A failed decoder goes to 6 instead of
        // idle, so prepare, which needs state 1, cannot run on it again.
        if (state == 1 || state == 6) return;
        if (state == 5) {
            state = 6;
        } else {
            state = 1;
        }
        // Queued buffers are not handed back one by one. The wrapper is released as a whole, and
        // the queue is cleared afterwards.
        if (codecWrapper != null) {
            codecWrapper.release();
            codecWrapper = null;
        }
        AudioRenderer renderer = audioRenderer;
        if (renderer != null) {
            Handler handler = renderer.handler;
            if (handler != null) {
                // Tear down the track and thread on the renderer's thread, ahead of pending writes
                handler.postAtFrontOfQueue(new AudioReleaser(renderer));
            }
            // The decoder drops its renderer reference at once, while the releaser keeps its own
            // reference and finishes on the renderer thread.
            audioRenderer = null;
        }
        pendingQueue.clear();
    }

    /**
     * Marker type for the listener passed to the constructor, and it declares no methods.
     */
    public interface Callback {}

    // Pending queue item abstraction
    public final class QueuedItem {
        /**
         * Type 1 holds an unreleased codec output buffer with a null format. Type 2 holds a new
         * output format with a null buffer.
         */
        public int type;
        public OutputBuffer outputBuffer;
        public MediaFormat format;

        public QueuedItem(int type, OutputBuffer outputBuffer, MediaFormat format) {
            this.type = type;
            this.outputBuffer = outputBuffer;
            this.format = format;
        }
    }
}
