/*
 * Clears pendingToken so no posted timeout acts. Unless a round is already running, it then
 * promotes every waiting request and starts scheduling, the same steps as a timeout but without
 * the token check.
 */
package auxiliary.download;

public final class ShutdownRunnable implements Runnable
{
    public final AuxiliaryResourceDownloadManager manager;

    public ShutdownRunnable (AuxiliaryResourceDownloadManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void run ()
    {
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
