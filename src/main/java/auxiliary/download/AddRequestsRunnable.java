/*
 * Queues a batch of ad metadata for low-priority download of their auxiliary resources. Each item
 * is wrapped in a priority-1 request, turned into a DownloadRequestState and appended to the
 * manager's low ready queue. The manager is woken once, and only if at least one item was added.
 */
package auxiliary.download;

import java.util.List;

import adrequest.AdRequest;

import admodel.AdMetadata;

public final class AddRequestsRunnable implements Runnable
{
    public final AuxiliaryResourceDownloadManager manager;
    public final List<AdMetadata> requests;

    public AddRequestsRunnable (AuxiliaryResourceDownloadManager provider, List<AdMetadata> requests)
    {
        this.manager = provider;
        this.requests = requests;
    }

    @Override
    public void run ()
    {
        boolean requestAdded = false;

        for (AdMetadata request : this.requests)
        {
            // Priority 1 is what FailureRunnable and RequeueRunnable map back to the low queue.
            AdRequest listenRequest = new AdRequest(request, null, 1);
            DownloadRequestState requestInfo = AuxiliaryResourceDownloadManager.buildRequestState(this.manager, listenRequest);
            if (requestInfo != null)
            {
                this.manager.lowQueue.readyQueue.addLast(requestInfo);
                requestAdded = true;
            }
        }

        if (requestAdded)
        {
            AuxiliaryResourceDownloadManager.cancelUnneededTasks(this.manager);
        }
    }
}
