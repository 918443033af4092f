/*
 * Holds the random source, ad cache and ad slot that AdDispatcher's non-bidding path uses for
 * suppression, weighted picks, cache loads and stored errors, plus a checker.
 */
package ad.show;

import core.AdCache;

import java.util.Random;

import loader.AdChecker;
import loader.AdSlot;

public final class DispatchContext {
    public final AdChecker adChecker;
    public final AdCache adLoader;
    public final Random random;
    public final AdSlot adCache;

    public DispatchContext(AdChecker adChecker, AdCache adLoader, Random random, AdSlot adCache) {

        this.adChecker = adChecker;
        this.adLoader = adLoader;
        this.random = random;
        this.adCache = adCache;
    }
}
