/*
 * Receives an ad request's outcome: a prepared download request or an error.
 */
package ad.show;

import core.DownloadRequest;

import loader.DetailedError;

public interface AdDispatchListener {
    void onAdLoaded(DownloadRequest request);
    void onAdFailed(DetailedError error);
}
