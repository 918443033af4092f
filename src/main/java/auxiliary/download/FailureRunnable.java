/*
 * Handles a failed job on the manager's handler. For every request sharing the job, the resource
 * moves from active to failed, a failure log entry is added, and the request is placed in the
 * waiting set of its priority's queue. The job's slot is then released through scheduleTasks, and
 * failed resources are retried only after promoteWaiting.
 */
package auxiliary.download;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adrequest.RequesterPriority;

import errors.DetailedError;

public final class FailureRunnable implements Runnable
{
    public final AuxiliaryResourceDownloadManager manager;
    public final ResourceDownloadJob downloadTask;
    public final DetailedError error;

    public FailureRunnable (AuxiliaryResourceDownloadManager manager, ResourceDownloadJob downloadTask, DetailedError error)
    {
        this.manager = manager;
        this.downloadTask = downloadTask;
        this.error = error;
    }

    @Override
    public void run ()
    {
        for (DownloadRequestState request : this.downloadTask.requests)
        {
            request.activeResources.remove(this.downloadTask.resource);
            request.failedResources.add(this.downloadTask.resource);

            // After giveUp, later failures skip logging, but the request still goes to a waiting
            // set below.
            if (!request.giveUp)
            {
                if (request.failureLog == null)
                {
                    request.failureLog = new HashMap<>();
                }

                if (!request.failureLog.containsKey(this.downloadTask.resource))
                {
                    request.failureLog.put(this.downloadTask.resource, new ArrayList<>());
                }

                List<String> log = request.failureLog.get(this.downloadTask.resource);
                log.add(String.format("[Download %s failed with DetailedError: %s]", this.downloadTask.resource.url, error.toString()));

                // The count is per resource and per request. Ten failures write one summary
                // through the resource cache and drop the whole log, including the entries for
                // other resources.
                if (log.size() >= 10)
                {
                    // Give up after 10 download failures of the same resource
                    StringBuilder errors = new StringBuilder("[");
                    for (String e : log)
                    {
                        errors.append(e).append(",");
                    }
                    errors.append("]");
                    request.resourceCache.log(String.format("auxiliary resource cache download error is occurred %d times for ad %s. errors: %s", log.size(), request.resourceInfo, errors.toString()));
                    request.giveUp = true;
                    request.failureLog = null;
                }
            }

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
                // A priority outside 1 to 3 throws here, after earlier requests in the loop were
                // already updated, and the job then never reaches scheduleTasks.
                throw new RuntimeException(String.format("Unknown DownloadRequesterPriority: %s", RequesterPriority.describe(request.request.priority)));
            }
            queue.waitingRequests.add(request);
        }

        // Passing the job removes it from activeTasks and lets scheduleTasks fill the freed slot
        // or arm a retry timeout.
        this.manager.scheduleTasks(this.downloadTask);
    }
}
