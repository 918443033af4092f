/*
 * Wraps a download request in a priority-2 request, appends its state to the medium ready queue
 * and wakes the manager; a request with nothing to download is ignored.
 */
package auxiliary.download;

import downloadrequest.DownloadRequest;

import adrequest.AdRequest;

public final class EnqueueSecondaryRunnable implements Runnable {

    public final AuxiliaryResourceDownloadManager manager;
    public final DownloadRequest request;

    public EnqueueSecondaryRunnable(final AuxiliaryResourceDownloadManager manager, final DownloadRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void run() {
        // Priority 2 is what FailureRunnable and RequeueRunnable map back to the medium queue.
        AdRequest adRequest = new AdRequest(null, this.request, 2);
        final DownloadRequestState requestInfo = AuxiliaryResourceDownloadManager.buildRequestState(this.manager, adRequest);
        if (requestInfo == null) {
            return;
        }

        this.manager.mediumQueue.readyQueue.addLast(requestInfo);
        AuxiliaryResourceDownloadManager.cancelUnneededTasks(this.manager);
    }
}
