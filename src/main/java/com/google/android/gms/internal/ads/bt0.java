/*
 * Holds one shared ct0 instance, created at class load, returned by a().
 */
package com.google.android.gms.internal.ads;

abstract class bt0 {
    private static final ct0 a = new ct0();

    static ct0 a() {
        return a;
    }
}
