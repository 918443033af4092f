/*
 * Fires a retry round when the scheduled delay expires: waiting requests in all three queues are
 * promoted, raising their backoff, and scheduleTasks runs.
 */
package auxiliary.download;

public final class TimeoutRunnable implements Runnable
{
    public final AuxiliaryResourceDownloadManager manager;
    public final Object token;

    public TimeoutRunnable (AuxiliaryResourceDownloadManager pool, Object token)
    {
        this.manager = pool;
        this.token = token;
    }

    @Override
    public void run ()
    {
        // Only the timeout whose token is still current acts. A newer timeout, cancelUnneededTasks
        // or ShutdownRunnable replaces or clears pendingToken and turns this one into a no-op,
        // since Object.equals compares identity here.
        if (!this.token.equals(this.manager.pendingToken))
        {
            return;
        }

        this.manager.pendingToken = null;
        if (!this.manager.stopped)
        {
            this.manager.stopped = true;
            this.manager.lowQueue.promoteWaiting();
            this.manager.mediumQueue.promoteWaiting();
            this.manager.highQueue.promoteWaiting();
            this.manager.scheduleTasks(null);
        }
    }
}
