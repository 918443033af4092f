/*
 * Process-wide map from media item id to the prepared MediaItem, so AdCache can reuse one prepared
 * item wherever the same id recurs; register replaces any earlier entry for that id.
 */
package jp.obvanex.sdk.android;

import java.util.HashMap;

public abstract class ItemRegistry {
    static HashMap<Integer,MediaItem> items = new HashMap<Integer,MediaItem>();
    static void clear(){
        items.clear();
    }
    static void register(Integer id, MediaItem item) {
        items.put(id, item);
    }
    static boolean containsId(Integer id) {
        return items.containsKey(id);
    }
    static MediaItem getById(Integer id){
        return items.get(id);
    }
    static void removeById(Integer id){
        if(containsId(id)){
            items.remove(id);
        }
    }

}
