/*
 * Holds compressed samples for a decoder in two deques. queue has the samples not yet handed out,
 * and backQueue has the ones dequeue returned, in order, so rewindTo can put them back and
 * discardTo can drop old ones. largestTimestamp tracks the highest timestamp added.
 */
package app.playback;

import java.util.ArrayDeque;
import java.util.Iterator;

import movie.loader.MediaSample;

// Sample queue for decoders
public final class SampleQueue {
    public final ArrayDeque<MediaSample> queue = new ArrayDeque<>();
    public final ArrayDeque<MediaSample> backQueue = new ArrayDeque<>();
    public boolean endOfStream = false;
    public long largestTimestamp = 0;
    public boolean ready = true;

    /**
     * Clears both deques, endOfStream and largestTimestamp, but leaves ready as it is.
     */
    public final void clear() {
        queue.clear();
        backQueue.clear();
        endOfStream = false;
        largestTimestamp = 0;
    }

    /**
     * Keeps the latest sample earlier than timeUs as the new head and drops the older ones. With
     * backQueue at 10, 20, 30 and timeUs 25, two samples are earlier, so one is removed and
     * backQueue becomes 20, 30.
     */
    public final void discardTo(long timeUs) {
        int n = 0;
        Iterator<MediaSample> iterator = backQueue.iterator();
        while (iterator.hasNext() && iterator.next().timestampUs < timeUs) {
            ++n;
        }
        if (n != backQueue.size()) {
            while (--n > 0) {
                backQueue.pollFirst();
            }
        } else {
            // Here every handed-out sample is earlier than timeUs, so the cut falls in queue. If
            // all of queue is earlier too, both deques are emptied.
            int n2 = 0;
            iterator = queue.iterator();
            while (iterator.hasNext() && iterator.next().timestampUs < timeUs) {
                ++n2;
            }
            if (n2 == queue.size()) {
                backQueue.clear();
                queue.clear();
            } else if (n2 == 0) {
                while (backQueue.size() > 1) {
                    backQueue.pollFirst();
                }
            } else {
                backQueue.clear();
                while (--n2 > 0) {
                    queue.pollFirst();
                }
            }
        }
    }

    public final void addSample(MediaSample sample) {
        queue.addLast(sample);
        largestTimestamp = Math.max(largestTimestamp, sample.timestampUs);
        if (sample.keyFrame) {
            endOfStream = true;
        }
    }

    /**
     * Moves handed-out samples at or after timeUs back to the front of queue and drops the rest.
     * With backQueue 10, 20, 30, queue 40 and timeUs 15, queue becomes 20, 30, 40 and 20 is
     * returned. If queue ends up empty, timeUs is returned.
     */
    public final long rewindTo(long timeUs) {
        while (!backQueue.isEmpty() && timeUs <= backQueue.peekLast().timestampUs) {
            queue.addFirst(backQueue.pollLast());
        }
        backQueue.clear();
        return queue.isEmpty() ? timeUs : queue.peekFirst().timestampUs;
    }

    /**
     * Each sample handed out stays in backQueue until a rewind or discard.
     */
    public final MediaSample dequeue() {
        MediaSample sample = queue.pollFirst();
        if (sample != null) {
            backQueue.addLast(sample);
        }
        return sample;
    }
}
