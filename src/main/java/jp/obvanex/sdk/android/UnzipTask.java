/*
 * Runs HtmlCacheLoader.unzip on a background thread and then posts an UnzipDoneNotifier to the
 * loader's Handler, so the callback runs on that Handler's thread.
 */
package jp.obvanex.sdk.android;

class UnzipTask implements Runnable {
    final LoadCallback callback;
    final HtmlCacheLoader loader;

    UnzipTask(HtmlCacheLoader loader, LoadCallback callback) {

        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            loader.unzip();
        } catch (Exception e) {
            // A thrown exception ends the task here without calling the callback.
            return;
        }
        loader.handler.post(new UnzipDoneNotifier(this));
    }
}
