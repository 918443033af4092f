/*
 * Builds a request from a download request, appends its state to the high ready queue and wakes
 * the manager, which may cancel running jobs that serve no priority-3 request. Nothing is queued
 * if there is nothing to download.
 */
package auxiliary.download;

import downloadrequest.DownloadRequest;

import adrequest.AdRequest;

public final class EnqueueTertiaryRunnable implements Runnable {

    public final AuxiliaryResourceDownloadManager manager;
    public final DownloadRequest request;

    public EnqueueTertiaryRunnable(final AuxiliaryResourceDownloadManager manager, final DownloadRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void run() {
        final AdRequest listenRequest = AdRequest.fromDownloadRequest(this.request);
        final DownloadRequestState requestInfo = AuxiliaryResourceDownloadManager.buildRequestState(this.manager, listenRequest);
        if (requestInfo == null) {
            return;
        }

        // The queue is fixed here, while later failure and requeue handling choose the queue from
        // the priority that fromDownloadRequest set.
        this.manager.highQueue.readyQueue.addLast(requestInfo);
        AuxiliaryResourceDownloadManager.cancelUnneededTasks(this.manager);
    }
}
