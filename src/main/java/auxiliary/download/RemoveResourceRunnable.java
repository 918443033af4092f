/*
 * Runs after a job succeeds. The resource is dropped from each sharing request's active list
 * without being requeued, and the job's slot is released so scheduleTasks can start the next
 * download.
 */
package auxiliary.download;

public final class RemoveResourceRunnable implements Runnable
{
    public final AuxiliaryResourceDownloadManager manager;
    public final ResourceDownloadJob downloadTask;

    public RemoveResourceRunnable (AuxiliaryResourceDownloadManager manager, ResourceDownloadJob downloadTask)
    {
        this.manager = manager;
        this.downloadTask = downloadTask;
    }

    @Override
    public void run ()
    {
        for (DownloadRequestState request : this.downloadTask.requests)
        {
            request.activeResources.remove(this.downloadTask.resource);
        }

        this.manager.scheduleTasks(this.downloadTask);
    }
}
