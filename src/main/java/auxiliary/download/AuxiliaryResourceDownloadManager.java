/*
 * Schedules auxiliary resource downloads across three priority queues, with at most maxConcurrent
 * jobs running. Enqueue runnables add a DownloadRequestState from buildRequestState to a ready
 * queue and call cancelUnneededTasks, which either starts a scheduling round or cancels jobs that
 * serve no priority-3 request. scheduleTasks serves ready queues in high, medium, low order and
 * shares one ResourceDownloadJob per resource among requests. When no job remains it posts a
 * TimeoutRunnable, guarded by pendingToken, to retry waiting requests. The queues, activeTasks,
 * stopped and pendingToken are accessed without synchronization, unlike the per-job fields guarded
 * by each job's lock.
 */
package auxiliary.download;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;

import result.Result;

import resourcedownload.ResourceDownloader;

import adrequest.AdRequest;

import rangedownload.RangeDownloader;

import chunkstore.ChunkStore;
import chunkstore.DefaultChunkStore;

import resourcecache.ResourceCache;

import adtype.AdType;

import errors.DetailedError;
import errors.ErrorCode;

import admodel.AdMetadata;
import admodel.AuxiliaryResource;

import fetch.FetchExecutor;

public final class AuxiliaryResourceDownloadManager {
    public final ResourceCache resourceCache;
    public final FetchExecutor fetcher;
    public final ChunkStore chunkStore;
    public final int maxConcurrent;

    public Handler handler;
    public final HandlerThread handlerThread;

    /**
     * Identifies the only posted TimeoutRunnable allowed to act; replacing or clearing it turns
     * earlier timeouts into no-ops.
     */
    public Object pendingToken;
    /**
     * Set true when a round starts (waiting requests promoted, scheduleTasks run) and set back to
     * false by scheduleTasks once no job is active; while it is true, new requests do not start
     * another round.
     */
    public boolean stopped;
    public ArrayList<ResourceDownloadJob> activeTasks;
    public DownloadQueue lowQueue;
    public DownloadQueue mediumQueue;
    public DownloadQueue highQueue;

    /**
     * Returns null when the request has no ad metadata or nothing is left to fetch, and callers
     * then enqueue nothing. Only MOVIE ads drop their primary resource; other ad types download it
     * with the rest.
     */
    public static DownloadRequestState buildRequestState(final AuxiliaryResourceDownloadManager provider, final AdRequest request) {
        AdMetadata ad = request.getAdMetadata();
        if (ad == null) {
            return null;
        }
        ArrayList<AuxiliaryResource> resources = new ArrayList<>();
        for (AuxiliaryResource auxRes : ad.auxiliaryResources) {
            if (auxRes.equals(ad.primaryResource) && ad.adType == AdType.MOVIE) {
                continue;
            }
            resources.add(auxRes);
        }

        if (!resources.isEmpty()) {
            return new DownloadRequestState(request, provider.fetcher, resources, provider.resourceCache);
        }

        return null;
    }

    /**
     * Clearing pendingToken first stops an already posted timeout from starting a round. While a
     * round runs, new ready requests wait until a finishing job calls scheduleTasks, unless
     * high-priority requests are ready and trigger cancellation.
     */
    public static void cancelUnneededTasks(final AuxiliaryResourceDownloadManager provider) {
        provider.pendingToken = null;
        if (provider.stopped && !provider.highQueue.readyQueue.isEmpty()) {
            // High priority requests are waiting: cancel the tasks that serve no high priority request
            for (ResourceDownloadJob task : provider.activeTasks) {
                boolean cancelable = true;
                for (DownloadRequestState requestInfo : task.requests) {
                    if (requestInfo.request.priority == 3) {
                        cancelable = false;
                        break;
                    }
                }

                if (cancelable) {
                    RangeDownloader downloader = null;
                    synchronized (task.lock) {
                        // cancelRequested, set under the job lock, cancels each job at most once
                        // across calls; the job is not removed from activeTasks here.
                        if (task.cancelRequested) {
                            continue;
                        }

                        downloader = task.cancelable;
                        task.cancelRequested = true;
                    }

                    if (downloader != null) {
                        downloader.cancel();
                    }
                }
            }
        } else if (!provider.stopped) {
            provider.stopped = true;
            provider.lowQueue.promoteWaiting();
            provider.mediumQueue.promoteWaiting();
            provider.highQueue.promoteWaiting();
            provider.scheduleTasks(null);
        }
    }

    /**
     * Takes the job that just ended (or null to start a round) and fills free slots up to
     * maxConcurrent. The head request of the best non-empty ready queue stays there while it
     * yields resources, so its resources start in order before the next request's. It is polled
     * off only when it has nothing left to start.
     */
    public void scheduleTasks(ResourceDownloadJob completedTask) {
        if (completedTask != null) {
            activeTasks.remove(completedTask);
        }

        while (activeTasks.size() < maxConcurrent) {
            // Look for a task to run
            DownloadQueue queue = null;
            DownloadRequestState requestInfo = null;
            if (!highQueue.readyQueue.isEmpty()) {
                queue = highQueue;
            } else if (!mediumQueue.readyQueue.isEmpty()) {
                queue = mediumQueue;
            } else if (!lowQueue.readyQueue.isEmpty()) {
                queue = lowQueue;
            }

            if (queue == null) {
                // No more tasks to run
                break;
            }

            requestInfo = (DownloadRequestState) queue.readyQueue.peekFirst();

            // This will be the resource we try to download this time
            AuxiliaryResource resource = null;

            // An invalid request yields no resource and is polled off the ready queue below, with
            // its pending resources untouched.
            if (requestInfo.request.isValid()) {
                // Find the next pending resource of this request that isn't cached yet
                while (!requestInfo.pendingResources.isEmpty()) {
                    AuxiliaryResource candidate = (AuxiliaryResource) requestInfo.pendingResources.pollFirst();
                    // Cached resources are polled and discarded for good; only the first uncached
                    // one is marked active.
                    if (!requestInfo.fetcher.createDownloader(candidate).isCached()) {
                        requestInfo.activeResources.add(candidate);
                        resource = candidate;
                        break;
                    }
                }
            }

            if (resource != null) {
                // Look for an existing task that downloads this resource
                boolean added = false;
                // This request joins another request's job for the same resource instead of
                // starting a second download. Joining uses no slot, so the loop goes on to this
                // request's next resource.
                for (ResourceDownloadJob transfer : this.activeTasks) {
                    if (transfer.resource.equals(resource)) {
                        transfer.requests.add(requestInfo);
                        added = true;
                        break;
                    }
                }

                // If there wasn't an existing task, create one
                if (!added) {
                    ResourceDownloader downloader = this.fetcher.createDownloader(resource);
                    ResourceDownloadJob task = new ResourceDownloadJob(resource, downloader, requestInfo, this.chunkStore, this);

                    // Fetch the resource size and launch the actual download
                    DetailedError error = null;
                    synchronized (task.lock) {
                        if (task.cancelable != null) {
                            error = new DetailedError(ErrorCode.AUXILIARY_RESOURCE_CACHE_DOWNLOADER_START_TWICE);
                        }
                    }

                    if (error != null) {
                        task.fail(error);
                    } else {
                        // The size is fetched synchronously first; expectedLength keeps it for the
                        // checks in onRangeResponse and onSizeConfirmed.
                        Result<Integer> sizeResult = downloader.fetchSize();
                        if (sizeResult.success) {
                            int resourceSize = sizeResult.value;
                            RangeDownloader cancelable = new RangeDownloader(resource, task, task.chunkStore);
                            synchronized (task.lock) {
                                task.cancelable = cancelable;
                                task.expectedLength = resourceSize;
                            }
                            cancelable.start(resourceSize, 0);
                        } else {
                            task.fail(sizeResult.error);
                        }
                    }

                    // Add the active task to the list
                    activeTasks.add(task);
                }
            } else {
                // We've looked at every resource for this request, and
                // no more can be downloaded at this time. Move to the next request.
                queue.readyQueue.pollFirst();
            }
        }

        // The retry delay comes from the highest-priority queue that has waiting requests.
        // Example: high-queue requests waiting at backoff levels 2 and 4 give 500 << 2 = 2000 ms.
        if (activeTasks.size() == 0) {
            // No more active tasks at all - set a timeout to
            // reactivate waiting tasks - run things in priority order

            stopped = false;
            if (!highQueue.waitingRequests.isEmpty()) {
                long timeout = highQueue.computeDelay();
                pendingToken = new Object();
                this.handler.postDelayed(new TimeoutRunnable(this, pendingToken), timeout);
            } else if (!mediumQueue.waitingRequests.isEmpty()) {
                long timeout = mediumQueue.computeDelay();
                pendingToken = new Object();
                this.handler.postDelayed(new TimeoutRunnable(this, pendingToken), timeout);
            } else if (!lowQueue.waitingRequests.isEmpty()) {
                long timeout = lowQueue.computeDelay();
                pendingToken = new Object();
                this.handler.postDelayed(new TimeoutRunnable(this, pendingToken), timeout);
            }
        }
    }

    public AuxiliaryResourceDownloadManager(ResourceCache resourceCache, FetchExecutor fetcher, DefaultChunkStore chunkStore) {
        this.handlerThread = new HandlerThread("AuxiliaryResourceCacheDownloadManager");

        this.resourceCache = resourceCache;
        this.fetcher = fetcher;
        this.chunkStore = chunkStore;

        this.maxConcurrent = 3;
        this.pendingToken = null;
        this.stopped = false;
        this.activeTasks = new ArrayList<ResourceDownloadJob>();
        this.lowQueue = DownloadQueue.createLowPriority();
        this.mediumQueue = DownloadQueue.createMediumPriority();
        this.highQueue = DownloadQueue.createHighPriority();
    }
}
