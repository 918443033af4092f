/*
 * Loads ad stock on a shared executor, prepares the media items of each slot, and manages the
 * video files under the app cache root. loadAds builds the stock and waits for it. dispatchAds,
 * dispatchAdsAsync and dispatchAdsToSlot then walk the stock's slots and prepare one media item
 * per slot, retrying on AdException. Across all slots they share ItemRegistry, keyed by item id,
 * so an id prepared once is reused. removeAdById and resetViewStates return items to
 * ViewState.None. clearCache and removeAdById delete files under the video directory.
 */
package jp.obvanex.sdk.android;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import common.AdEvent;

abstract class AdCache {

    private static AdStock cachedAd;

    /**
     * Blocks until the submitted task has run, then returns the stock that task loaded. An
     * AdException inside the task is reported and gives null, as does any other failure of the
     * task. If the wait is interrupted, the value returned is whatever the task has stored so far.
     */
    static AdStock loadAds(final String zoneId, final boolean testMode) {
        // A one-element array lets the anonymous Runnable store a result that this method reads
        // after the wait, since a captured local must be effectively final.
        final AdStock[] loaded = new AdStock[1];
        try {
            FutureList futures = new FutureList();
            ErrorLogger.logThrowable("MaioAdsCreating future locked", "", "", null);
            Future dl = ExecutorHolder.executor.submit(new Runnable() {
                public void run() {
                    try {
                        ErrorLogger.logThrowable("MaioAdsDownloading media locked", "", "", null);
                        loaded[0] = AdFactory.create(zoneId, testMode);
                        ErrorLogger.logThrowable("MaioAdsDownloaded media locked", "", "", null);
                        // Only the literal text "null" in testFlag is replaced by the testMode
                        // argument; any other value, including an empty string, is kept.
                        if("null".equals(loaded[0].testFlag)) {
                            loaded[0].testFlag = String.valueOf(testMode);
                        }
                        ErrorLogger.logThrowable("MaioAdsChecking Ad_deliver_Test locked", "", "", null);
                        // A stock whose slots hold no media entries is treated as a stock-out. The
                        // catch below reports it and clears the loaded stock, so loadAds returns null.
                        if (AdCache.hasNoPendingMedia(loaded[0])) {

                            AdException ad = new AdException(AdEvent.AD_STOCK_OUT);
                            throw ad;
                        }
                        // The returned instance is discarded. The call is reached only after the
                        // stock-out check, so a stock with no media entries never gets here.
                        ViewLogManager.getInstance(loaded[0].checkpoint.zoneId, loaded[0].checkpoint.zoneKey);
                        ErrorLogger.logThrowable("MaioAdsInstanciating viewlogmanager locked", "", "", null);

                    } catch (AdException e) {
                        ErrorLogger.logThrowable("MaioAds#init error", "", "", e);

                        CampaignStatus.report(e.errorType, zoneId);
                        // Clearing the slot here is what makes loadAds return null for a stock-out
                        // or any other AdException from the task.
                        loaded[0] = null;
                    }
                }
            });
            futures.add(dl);
            // awaitAll is where the InterruptedException and ExecutionException caught below come
            // from; any other exception falls to the last clause and also yields null.
            futures.awaitAll();
            ErrorLogger.logThrowable("MaioAdsDownloaded media waitall finished locked", "", "", null);
        } catch (InterruptedException e) {
            ErrorLogger.logThrowable("#InterruptedException error", "", "", e);
        } catch (ExecutionException e) {
            ErrorLogger.logThrowable("#ExecutionException error", "", "", e);
            loaded[0] = null;
        } catch (Exception e) {
            ErrorLogger.logThrowable("#Exception error", "", "", e);
            loaded[0] = null;
        }
        return loaded[0];
    }


    /**
     * Deletes the whole video directory, the directory itself included, and does nothing if it is
     * absent. ItemRegistry entries and item view states are left untouched.
     */
    protected static void clearCache() {

        File videoDir = new File(getVideoDir());
        if (videoDir.exists()) {
            deleteRecursive(videoDir);
        }
    }

    /**
     * 再帰的に File を削除
     *
     * @param fileOrDirectory 対象の File またはディレクトリ
     */
    private static void deleteRecursive(File fileOrDirectory) {

        // Children are removed first because File.delete fails on a directory that is not empty.
        // The delete result is ignored, so a file that cannot be removed is skipped silently.
        if(fileOrDirectory.isDirectory()){
            for(File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        }
        fileOrDirectory.delete();
    }


    /*全スロットの動画をダウンロードするブロッキング*/
    static void dispatchAds(final AdStock stock) {
        try{
            // The cache size result is discarded. dispatchSlots runs on the calling thread and
            // returns only after every slot has finished or given up, which can take minutes.
            getCacheSizeMb();
            dispatchSlots(stock);
        }catch (Exception e){
            ErrorLogger.logThrowable("#Exception error", "", "", e);
        }
    }



    /*特定idの広告だけブロッキング削除*/
    static void removeAdById(final AdStock stock, final int id){
        // getVideoDir already ends with a slash, so for id 42 the path is ".../videos//42";
        // java.io.File folds the doubled separator into ".../videos/42".
        File adFile = new File(getVideoDir()+"/"+String.valueOf(id));
        if (adFile.exists()) {
            deleteRecursive(adFile);
        }
        // The file is deleted even when stock is null; only the in-memory reset is skipped.
        if(stock==null){return;}
        Iterator<AdSlot> slots = stock.slots.values().iterator();
        while (slots.hasNext()) {
            AdSlot slot = slots.next();
            AdMedia[] medias = slot.getMedias();
            for (AdMedia media : medias) {
                if (media != null) {
                    for (MediaItem item : media.items) {
                        if(item != null) {
                            // Every item with this id in every slot is reset, so the same ad
                            // placed in several slots goes back to None everywhere. Its
                            // ItemRegistry entry stays in place.
                            if(item.id == id) {
                                item.setViewState(MediaItem.ViewState.None);
                                item.reset();
                            }
                        }
                    }
                }
            }
        }
    }



    /*特定のスロットだけDLが必要な時に*/
    static void dispatchAdsToSlot(final AdStock stock,final int slotNo1baseNo,final int retry) {
        try {
            // The task is submitted and this method returns at once. The Future is dropped, so the
            // caller learns nothing of failures inside the task.
            ExecutorHolder.executor.submit(new Runnable() {
                public void run() {
                    Iterator<AdSlot> slots = stock.slots.values().iterator();
                    int failCount;
                    while (slots.hasNext()) {
                        AdSlot slot = slots.next();
                        failCount=0;
                        // 失敗時は20秒待って再試行し、10回失敗したら次のスロットへ
                        while (true) {
                            try {
                                if (failCount > 0) {
                                    Thread.sleep(20000);
                                }
                                // Each slot is asked for the media at the same 1-based position.
                                // dispatchSlots instead takes each slot's next media.
                                AdMedia media = slot.getMedia(slotNo1baseNo);
                                if (media == null) {
                                    break;
                                }
                                MediaItem item = media.getItem();
                                if (item == null) {
                                    break;
                                }
                                Checkpoint checkpoint = stock.checkpoint;
                                media.zoneId = checkpoint.zoneId;
                                media.zoneKey = checkpoint.zoneKey;
                                // The first item prepared for an id registers itself, and later
                                // items with that id in other slots reuse it. If prepare throws,
                                // nothing is registered and the attempt is retried.
                                if (ItemRegistry.containsId(item.id)) {
                                    item.useCached(ItemRegistry.getById(item.id));
                                    break;
                                } else {
                                    item.prepare();
                                    ItemRegistry.register(item.id, item);
                                    break;
                                }

                            } catch (AdException e) {
                                // Worked timing: attempt 1 runs at once, and attempts 2 to 10 each
                                // sleep 20 s first. Ten failures therefore cost 9 sleeps, 180 s,
                                // before the loop moves on to the next slot.
                                failCount++;
                                if(failCount==10){
                                    break;
                                }
                            } catch (InterruptedException e) {
                                // The interrupt flag is restored, and the remaining slots are
                                // abandoned rather than retried.
                                Thread.currentThread().interrupt();
                                return;
                            }
                        }
                    }
                }
            });

        } catch (Exception e){
            ErrorLogger.logThrowable("#Exception error", "", "", e);
        }
    }






    //キャッシュサイズを返す
    public static long getCacheSizeMb(){
            // Bytes are divided by 1,000,000 with integer division, so 2,500,000 bytes gives 2. A
            // missing directory counts as 0.
            return getDirSize(new File(getVideoDir()))/(1000*1000);
    }

    private static long getDirSize(File dir) {
        long size = 0;
        // Sums file lengths recursively. A path that is neither a directory nor a file, such as
        // one that does not exist, adds 0.
        if (dir.isDirectory()) {
            for (File file : dir.listFiles()) {
                size += getDirSize(file);
            }
        }
        if (dir.isFile()) {
            size += dir.length();
        }
        return size;
    }






    /**
     * The work runs on the executor, but this method blocks in awaitAll until dispatchSlots
     * finishes. Errors are logged and not passed to the caller.
     */
    static void dispatchAdsAsync(final AdStock stock) {
        try {
            getCacheSizeMb();
            FutureList futures = new FutureList();
            Future remover = ExecutorHolder.executor.submit(new Runnable() {
                public void run() {
                    dispatchSlots(stock);
                }
            });
            futures.add(remover);
            futures.awaitAll();
        } catch (InterruptedException e) {
            ErrorLogger.logThrowable("#InterruptedException error", "", "", e);
        } catch (ExecutionException e) {
            ErrorLogger.logThrowable("#ExecutionException error", "", "", e);
        } catch (Exception e) {
            ErrorLogger.logThrowable("#Exception error", "", "", e);
        }
    }



    /**
     * Resets every non-null item in every slot to ViewState.None. A null stock does nothing, and
     * ItemRegistry is not touched.
     */
    protected static void resetViewStates(AdStock stock) {
        if(stock==null){return;}
        Iterator<AdSlot> slots = stock.slots.values().iterator();
        while (slots.hasNext()) {
            AdSlot slot = slots.next();
            AdMedia[] medias = slot.getMedias();
            for (AdMedia media : medias) {
                if (media != null) {
                    for (MediaItem item : media.items) {
                        if(item != null) {
                            item.setViewState(MediaItem.ViewState.None);
                            item.reset();
                        }
                    }
                }
            }
        }
    }

    private static String getVideoDir() {
        // The returned path ends with a slash, which callers rely on when they append file names.
        return AppContext.getCacheRootPath() + "/WebApiManager/videos/";
    }

    /**
     * A null stock or any unexpected runtime exception ends the whole pass. That exception is
     * logged by the outer catch and never thrown.
     */
    private static void dispatchSlots(AdStock stock) {
        try{
            Iterator<AdSlot> slots = stock.slots.values().iterator();
            int failCount;
            while (slots.hasNext()) {
                AdSlot slot = slots.next();
                failCount=0;
                // 失敗時は20秒待って再試行し、10回失敗したら次のスロットへ
                while (true) {
                    try {
                        if (failCount > 0) {
                            Thread.sleep(20000);
                        }
                        // Each slot gives at most one media per pass, because every successful
                        // path through the inner loop breaks after one item.
                        AdMedia media = slot.getNextMedia();
                        if (media == null) {
                            break;
                        }
                        MediaItem item = media.getItem();
                        if (item == null) {
                            break;
                        }
                        Checkpoint checkpoint = stock.checkpoint;
                        media.zoneId = checkpoint.zoneId;
                        media.zoneKey = checkpoint.zoneKey;
                        if (ItemRegistry.containsId(item.id)) {
                            item.useCached(ItemRegistry.getById(item.id));
                            break;
                        } else {
                            item.prepare();
                            ItemRegistry.register(item.id, item);
                            break;
                        }

                    } catch (AdException e) {
                        failCount++;
                        if(failCount==10){
                            break;
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        } catch (Exception e){
            ErrorLogger.logThrowable("#Exception error", "", "", e);
        }

    }

    /**
     * Counts array entries, null ones included, across slots whose mediaList is set. For example,
     * a slot with a null mediaList plus a slot with an empty array gives 0, so the result is true;
     * one slot holding a single null entry gives 1, so the result is false.
     */
    private static boolean hasNoPendingMedia(AdStock stock) {

        boolean result = false;
        int mediaCount = 0;

        Iterator<AdSlot> slots = stock.slots.values().iterator();
        while (slots.hasNext()) {

            AdSlot slot = slots.next();
            // A slot with a null mediaList is skipped before getMedias is called on it.
            if(slot.mediaList==null)continue;

            AdMedia[] medias = slot.getMedias();
            for (AdMedia media : medias) {
                mediaCount += 1;
            }
        }
        if (mediaCount == 0) {
            result = true;
        }

        return result;
    }



}
