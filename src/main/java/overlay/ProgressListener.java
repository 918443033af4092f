/*
 * Callback that receives a ProgressInfo snapshot on state change.
 */
package overlay;

public interface ProgressListener {
    void onStateChanged(ProgressInfo progressInfo);
}
