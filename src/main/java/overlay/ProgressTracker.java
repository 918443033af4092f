/*
 * Holds the current ProgressInfo and notifies each registered observer when a differing value
 * arrives.
 */
package overlay;

import util.ObserverList;

import java.util.ArrayList;

public final class ProgressTracker {
    public final ObserverList listeners = new ObserverList();
    public ProgressInfo state;

    public interface ProgressObserver {
        void onProgressChanged(ProgressInfo progressInfo);
    }

    public ProgressTracker(ProgressInfo progressInfo) {
        this.state = progressInfo;
    }

    /**
     * Returns the current state so a new observer can start from it without waiting for a change.
     */
    public final ProgressInfo addObserver(ProgressObserver progressObserver) {
        this.listeners.add(progressObserver);
        return this.state;
    }

    public final void updateState(ProgressInfo progressInfo) {
        // Values equal under ProgressInfo.equals are dropped; notification iterates the list's
        // snapshot.
        if (!this.state.equals(progressInfo)) {
            this.state = progressInfo;
            for (ProgressObserver progressObserver : (ArrayList<ProgressObserver>) this.listeners.snapshot()) {
                progressObserver.onProgressChanged(progressInfo);
            }
        }
    }
}
