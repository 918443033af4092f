/*
 * Receives position and duration in whole seconds, a completed flag and the video width, in the
 * form AdControllerImpl passes them.
 */
package jp.obvanex.sdk.android;

interface VideoProgressReporter {
    void reportProgress(int position, boolean playCompleted, int duration, int videoWidth);
}
