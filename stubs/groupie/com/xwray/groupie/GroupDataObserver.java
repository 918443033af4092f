// Stand-in for Groupie (com.xwray.groupie), which is not served: a small working replacement with the members the project calls.
package com.xwray.groupie;

import androidx.annotation.NonNull;

/** Told when the items of a group change. */
public interface GroupDataObserver {
    void onChanged(@NonNull Group group);
}
