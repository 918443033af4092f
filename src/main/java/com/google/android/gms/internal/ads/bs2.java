/*
 * Holds one shared cs2 instance, created at class load, returned by a().
 */
package com.google.android.gms.internal.ads;

abstract class bs2 {
    private static final cs2 a = new cs2();

    static cs2 a() {
        return a;
    }
}
