/*
 * Puts a resource back for another attempt after its download ended without a confirmed size. Each
 * sharing request gets the resource moved from active to the tail of its pending queue, and the
 * job's slot is released through scheduleTasks. No backoff or failure count applies.
 */
package auxiliary.download;

import adrequest.RequesterPriority;

public final class RequeueRunnable implements Runnable
{
    public final AuxiliaryResourceDownloadManager manager;
    public final ResourceDownloadJob downloadTask;

    public RequeueRunnable (AuxiliaryResourceDownloadManager manager, ResourceDownloadJob downloadTask)
    {
        this.manager = manager;
        this.downloadTask = downloadTask;
    }

    @Override
    public void run ()
    {
        for (DownloadRequestState request : this.downloadTask.requests)
        {
            // A request without pending resources has left its ready queue, so put it back in front
            if (request.pendingResources.isEmpty())
            {
                DownloadQueue queue;
                // Priorities 1, 2 and 3 map to the low, medium and high queues
                switch (request.request.priority)
                {
                case 1:
                    queue = this.manager.lowQueue;
                    break;

                case 2:
                    queue = this.manager.mediumQueue;
                    break;

                case 3:
                    queue = this.manager.highQueue;
                    break;

                default:
                    throw new RuntimeException(String.format("Unknown DownloadRequesterPriority: %s", RequesterPriority.describe(request.request.priority)));
                }
                // addFirst lets this request be served before others already waiting in the same
                // queue.
                queue.readyQueue.addFirst(request);
            }

            request.activeResources.remove(this.downloadTask.resource);
            // The emptiness check above must run before this line, since afterwards
            // pendingResources is never empty.
            request.pendingResources.addLast(this.downloadTask.resource);
        }

        this.manager.scheduleTasks(this.downloadTask);
    }
}
