/*
 * Holds one public Cursor field, left null; the constructor ignores its argument.
 */
package com.google.android.gms.dynamite;

import android.database.Cursor;

final class k_2 {
    public Cursor a;

    k_2(zzm c) {
    }
}
