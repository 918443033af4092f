/*
 * Drives the download of one resource shared by one or more requests, receiving callbacks from a
 * RangeDownloader, the ResponseWriter and the ResourceDownloader. Range responses open a writer at
 * their offset, and data chunks are posted to the writer's handler. Completion either hands off to
 * CompleteDownloadTask when the size was confirmed or requeues the resource. Outcomes reach the
 * manager as posted runnables: RemoveResourceRunnable on success, RequeueRunnable for a retry,
 * FailureRunnable through fail. lock guards the mutable fields, which the manager also reads, and
 * terminated stops requeue and success posts after a failure.
 */
package auxiliary.download;

import java.util.ArrayList;

import result.Result;

import resourcedownload.CompleteDownloadTask;
import resourcedownload.ResourceDownloader;

import rangedownload.DownloadListener;
import rangedownload.RangeDownloader;

import chunkstore.ChunkStore;

import errors.DetailedError;
import errors.ErrorCode;

import admodel.AuxiliaryResource;

import fetch.ResponseWriter;
import fetch.WriteChunkTask;

public final class ResourceDownloadJob implements DownloadListener, ResponseWriter.ResponseCallback, ResourceDownloader.DownloaderCallback {
    public final AuxiliaryResource resource;
    public final ResourceDownloader downloader;
    public final ArrayList<DownloadRequestState> requests;

    public final ChunkStore chunkStore;
    public final AuxiliaryResourceDownloadManager manager;

    public final Object lock;
    /**
     * Set once the size is known and cleared when the download completes, finishes or aborts;
     * cancel callers read it under the lock.
     */
    public RangeDownloader cancelable;
    public ResponseWriter writer;
    public int expectedLength;
    /**
     * Set by startDownload, by the last range segment, or by onSizeConfirmed when the size
     * matches; on completion it decides whether the data is final.
     */
    public boolean sizeConfirmed;
    public boolean cancelRequested;
    /**
     * Set once by fail; suppresses later requeue and success posts.
     */
    public boolean terminated;

    @Override
    public void startDownload() {

        // Writing from offset 0 covers the whole body, so the size counts as confirmed at once.
        Result<ResponseWriter> writerResult = this.downloader.openWriter(0, this);
        if (writerResult.success) {
            synchronized (this.lock) {
                this.writer = writerResult.value;
                this.sizeConfirmed = true;
            }
        } else {
            this.fail(writerResult.error);
        }
    }

    @Override
    public void onDataReceived(byte[] buffer, int length) {
        ResponseWriter writer = null;
        synchronized (this.lock) {
            writer = this.writer;
        }

        // Data arriving with no writer open fails the job and cancels the range download.
        if (writer == null) {
            DetailedError error = new DetailedError(ErrorCode.AUXILIARY_RESOURCE_CACHE_RECEIVE_DATA_UNEXPECTED_WRITER_CLOSE);
            RangeDownloader downloader = null;
            synchronized (this.lock) {
                downloader = this.cancelable;
            }
            this.fail(error);
            if (downloader != null) {
                downloader.cancel();
            }
            return;
        }

        // Writes go through the writer's handler in posting order rather than inline in this
        // callback.
        writer.handler.post(new WriteChunkTask(writer, buffer, 0, length));
    }

    @Override
    public void onDownloadComplete() {
        ResponseWriter writer = null;
        boolean confirmed = false;
        synchronized (this.lock) {
            writer = this.writer;
            this.writer = null;
            this.cancelable = null;
            confirmed = this.sizeConfirmed;
        }

        if (writer != null) {
            writer.close();
        }

        // Only a confirmed size lets the data be completed; otherwise the resource is requeued,
        // unless the job already failed.
        if (confirmed) {
            this.downloader.handler.post(new CompleteDownloadTask(this.downloader, this));
        } else {
            synchronized (this.lock) {
                if (this.terminated) {
                    return;
                }
            }
            this.manager.handler.post(new RequeueRunnable(this.manager, this));
        }
    }

    @Override
    public void onDownloadError(DetailedError error) {
        RangeDownloader downloader = null;
        synchronized (this.lock) {
            downloader = this.cancelable;
        }
        // fail runs before cancel, so terminated is already set; if cancellation leads to
        // onFinished, onDownloadComplete or onSucceeded, those return without posting.
        this.fail(error);
        if (downloader != null) {
            downloader.cancel();
        }
    }

    @Override
    public void onRangeResponse(int offset, int seq, int total) {
        DetailedError error = null;
        synchronized (this.lock) {
            // A range may start at or before expectedLength but not past it. Example:
            // expectedLength 4096 accepts offset 4096 and rejects offset 5000.
            if (this.expectedLength < offset) {
                error = new DetailedError(ErrorCode.AUXILIARY_RESOURCE_CACHE_DISCONTINUOUS_RESPONSE_DATA);
            }
        }
        if (error != null) {
            RangeDownloader downloader = null;
            synchronized (this.lock) {
                downloader = this.cancelable;
            }
            this.fail(error);
            if (downloader != null) {
                downloader.cancel();
            }
            return;
        }

        Result<ResponseWriter> writerResult = this.downloader.openWriter(offset, this);
        if (writerResult.success) {
            synchronized (this.lock) {
                this.writer = writerResult.value;
                // Only the final segment confirms the size: with total 3, seq 2 gives true, while
                // seq 0 or 1 gives false.
                this.sizeConfirmed = ((seq + 1) == total) ? true : false;
            }
        } else {
            this.fail(writerResult.error);
        }
    }

    @Override
    public void onSizeConfirmed(int size) {
        DetailedError error = null;
        synchronized (this.lock) {
            // Example: expectedLength 4096 and a reported size of 4000 fail the job with a size
            // mismatch.
            if (this.expectedLength != size) {
                error = new DetailedError(ErrorCode.AUXILIARY_RESOURCE_CACHE_RANGE_RESPONSE_ERROR_MISMATCH_DOWNLOADED_FILE_SIZE);
            } else {
                this.sizeConfirmed = true;
            }
        }
        if (error != null) {
            this.fail(error);
        }
    }

    @Override
    public void onSucceeded() {
        synchronized (this.lock) {
            if (this.terminated) {
                return;
            }
        }
        // Success releases the resource without retry; a job that already failed posts nothing.
        this.manager.handler.post(new RemoveResourceRunnable(this.manager, this));
    }

    @Override
    public void onFinished() {
        ResponseWriter writer = null;
        synchronized (this.lock) {
            writer = this.writer;
            this.writer = null;
            this.cancelable = null;
        }

        if (writer != null) {
            writer.close();
        }

        synchronized (this.lock) {
            if (this.terminated) {
                return;
            }
        }
        this.manager.handler.post(new RequeueRunnable(this.manager, this));
    }

    @Override
    public void onError(DetailedError error) {
        RangeDownloader downloader = null;
        synchronized (this.lock) {
            downloader = this.cancelable;
        }
        this.fail(error);
        if (downloader != null) {
            downloader.cancel();
        }
    }

    @Override
    public void onCancelled() {
    }

    /**
     * Only the first call posts a FailureRunnable, so a failure reported by several callbacks is
     * handled once per job.
     */
    public void fail(DetailedError error) {
        synchronized (this.lock) {
            if (this.terminated) {
                return;
            }
            this.terminated = true;
        }
        this.manager.handler.post(new FailureRunnable(this.manager, this, error));
    }

    @Override
    public void abort(DetailedError error) {
        // The references are detached under the lock before closing, so later onDataReceived calls
        // find no writer and fail instead of writing.
        ResponseWriter writer = null;
        synchronized (this.lock) {
            writer = this.writer;
            this.writer = null;
            this.cancelable = null;
        }
        if (writer != null) {
            writer.close();
        }
        this.fail(error);
    }

    public ResourceDownloadJob(AuxiliaryResource resource, ResourceDownloader downloader, DownloadRequestState requestInfo, ChunkStore chunkStore, AuxiliaryResourceDownloadManager manager) {
        this.resource = resource;
        this.downloader = downloader;
        this.requests = new ArrayList<DownloadRequestState>();
        this.requests.add(requestInfo);
        this.chunkStore = chunkStore;
        this.manager = manager;

        this.lock = new Object();
        this.cancelable = null;
        this.writer = null;
        this.expectedLength = 0;
        this.sizeConfirmed = false;
        this.cancelRequested = false;
        this.terminated = false;
    }
}
