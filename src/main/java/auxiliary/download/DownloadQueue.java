/*
 * Holds one priority level's requests. readyQueue feeds scheduleTasks in order, and
 * waitingRequests collects requests whose downloads failed until promoteWaiting moves them back.
 * baseDelayMs sets the retry timer and is doubled per backoff level.
 */
package auxiliary.download;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import admodel.AuxiliaryResource;

public final class DownloadQueue {
    public final long baseDelayMs;
    public ArrayDeque<DownloadRequestState> readyQueue;
    public HashSet<DownloadRequestState> waitingRequests;

    /**
     * The request with the fewest promotions sets the timer; with no waiting requests the level
     * stays at 10. Example: base 3000 ms with levels 1 and 3 gives 3000 << 1 = 6000 ms, while at
     * the cap the low queue waits 30000 << 10 = 30,720,000 ms.
     */
    public long computeDelay() {
        // Smallest backoff level among the waiting requests, capped at 10
        int backoff = 10;
        if (!waitingRequests.isEmpty()) {
            Iterator<DownloadRequestState> iterator = waitingRequests.iterator();
            while (iterator.hasNext()) {
                DownloadRequestState requestInfo = iterator.next();
                if (requestInfo.backoffLevel < backoff) {
                    backoff = requestInfo.backoffLevel;
                }
            }
        }

        // Apply exponential backoff to the timer
        return this.baseDelayMs << backoff;
    }

    /**
     * Each promotion raises backoffLevel by one and returns the failed resources to the pending
     * tail for another try. Requests enter the ready queue in HashSet iteration order, which is
     * unspecified. The set is replaced only after iteration ends.
     */
    public void promoteWaiting() {
        Iterator<DownloadRequestState> iterator = waitingRequests.iterator();
        while (iterator.hasNext()) {
            DownloadRequestState requestInfo = iterator.next();
            requestInfo.backoffLevel++;
            for (AuxiliaryResource resource : requestInfo.failedResources) {
                requestInfo.pendingResources.addLast(resource);
            }
            requestInfo.failedResources = new ArrayList<>();
            readyQueue.addLast(requestInfo);
        }
        waitingRequests = new HashSet<>();
    }

    public DownloadQueue(long baseDelayMs) {
        this.baseDelayMs = baseDelayMs;
        this.readyQueue = new ArrayDeque<DownloadRequestState>();
        this.waitingRequests = new HashSet<DownloadRequestState>();
    }

    public static DownloadQueue createLowPriority() {
        final long lowDefaultDelay = 30000; // 30s
        return new DownloadQueue(lowDefaultDelay);
    }

    public static DownloadQueue createMediumPriority() {
        final long midDefaultDelay = 3000; // 3s
        return new DownloadQueue(midDefaultDelay);
    }

    public static DownloadQueue createHighPriority() {
        final long highDefaultDelay = 500; // .5s
        return new DownloadQueue(highDefaultDelay);
    }

}
