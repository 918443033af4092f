// Stand-in for Groupie (com.xwray.groupie), which is not served: a small working replacement with the members the project calls.
package com.xwray.groupie;

import androidx.annotation.NonNull;

/** A run of items that an adapter shows one after another. */
public interface Group {
    int getItemCount();

    @NonNull
    Item getItem(int position);

    int getPosition(@NonNull Item item);

    void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);
}
