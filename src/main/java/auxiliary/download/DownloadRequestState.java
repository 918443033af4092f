/*
 * Tracks one ad request's progress through the download manager. Each auxiliary resource moves
 * from pendingResources to activeResources, and from there it either leaves for good, returns to
 * pending, or goes to failedResources.
 */
package auxiliary.download;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adrequest.AdRequest;

import resourcecache.ResourceCache;

import admodel.AdMetadata;
import admodel.AuxiliaryResource;
import admodel.ResourceInfo;

import fetch.FetchExecutor;

public final class DownloadRequestState {
    public final AdRequest request;
    public final FetchExecutor fetcher;
    public final ResourceCache resourceCache;

    public ArrayDeque<AuxiliaryResource> pendingResources;
    public ArrayList<AuxiliaryResource> failedResources;
    public ArrayList<AuxiliaryResource> activeResources;
    /**
     * Created on the first failure and set back to null when the request gives up; it is keyed by
     * resource, with one message per failure.
     */
    public HashMap<AuxiliaryResource, List<String>> failureLog;

    /**
     * Starts at 0 and rises with each promoteWaiting; computeDelay shifts the queue's base delay
     * by it.
     */
    public int backoffLevel;
    /**
     * Set after ten logged failures of one resource; it only stops further failure logging.
     */
    public boolean giveUp;

    public final ResourceInfo resourceInfo;

    public DownloadRequestState (AdRequest listenRequest, FetchExecutor fetcher, ArrayList<AuxiliaryResource> allResources, ResourceCache resourceCache)
    {
        this.request = listenRequest;
        this.fetcher = fetcher;
        this.resourceCache = resourceCache;

        this.pendingResources = new ArrayDeque<AuxiliaryResource>();
        for (AuxiliaryResource resource : allResources)
        {
            this.pendingResources.addLast(resource);
        }

        this.failedResources = new ArrayList<>();
        this.activeResources = new ArrayList<>();

        this.failureLog = null;
        this.backoffLevel = 0;

        this.giveUp = false;
        AdMetadata ad = listenRequest.getAdMetadata();
        // resourceInfo is null without ad metadata and is used here only in the give-up log
        // message.
        if (ad != null)
        {
            this.resourceInfo = ad.resourceInfo;
        }
        else
        {
            this.resourceInfo = null;
        }
    }
}
