// Stand-in for Groupie (com.xwray.groupie), which is not served: a small working replacement with the members the project calls.
package com.xwray.groupie;

/** Called once an adapter has applied the groups given to updateAsync. */
public interface OnAsyncUpdateListener {
    void onUpdateComplete();
}
