/*
 * Runnable posted to the loader's Handler after a successful unzip; it hands the loader's indexUrl
 * to the task's callback.
 */
package jp.obvanex.sdk.android;

class UnzipDoneNotifier implements Runnable {
    final UnzipTask task;
    UnzipDoneNotifier(UnzipTask task) {
        this.task = task;
    }
    @Override
    public void run() {
        task.callback.onLoaded(task.loader.indexUrl);
    }
}
