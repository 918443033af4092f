/*
 * Holds one snapshot of playback progress; createProgress builds it with a clamped elapsed time
 * and a 0-to-1 ratio.
 */
package overlay;

public final class ProgressInfo {
    public final int elapsed;
    public final boolean enabled;
    public final boolean finished;
    public final float ratio;
    public final int remaining;
    public final int total;
    public final boolean visible;

    public ProgressInfo(int elapsed, int total, int remaining, float ratio, boolean finished, boolean visible, boolean enabled) {
        this.elapsed = elapsed;
        this.total = total;
        this.remaining = remaining;
        this.ratio = ratio;
        this.finished = finished;
        this.visible = visible;
        this.enabled = enabled;
    }

    /**
     * A finished flag forces elapsed to duration and ratio to 1. A duration of zero or less gives
     * 0 for both. Otherwise position is capped at duration: 2500 of 10000 gives ratio 0.25 and
     * remaining 7500, and 7000 of 5000 gives ratio 1 and remaining 0.
     */
    public static ProgressInfo createProgress(int position, int duration, boolean finished, boolean visible, boolean enabled) {
        float ratio;
        int elapsed;
        if (finished) {
            ratio = 1.0f;
            elapsed = duration;
        } else if (duration <= 0) {
            ratio = 0.0f;
            elapsed = 0;
        } else {
            int min = Math.min(position, duration);
            ratio = ((float) min) / ((float) duration);
            elapsed = min;
        }
        return new ProgressInfo(elapsed, duration, duration - elapsed, ratio, finished, visible, enabled);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof ProgressInfo)) {
            return false;
        }
        ProgressInfo progressInfo = (ProgressInfo) obj;
        return this.elapsed == progressInfo.elapsed && this.total == progressInfo.total && this.finished == progressInfo.finished && this.visible == progressInfo.visible && this.enabled == progressInfo.enabled;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return ((((((((this.elapsed + 0) * 13) + this.total) * 13) + Boolean.hashCode(this.finished)) * 13) + Boolean.hashCode(this.visible)) * 13) + Boolean.hashCode(this.enabled);
    }
}
