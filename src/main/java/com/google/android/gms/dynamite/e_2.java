package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * This mirrors d_2. The b(...) version is checked first, and a(...) is queried only when that
 * version is 0.
 */
final class e_2 implements DynamiteModule.a_2 {
    @Override
    public final DynamiteModule.a_2.b_2 a(Context context, String moduleId, DynamiteModule.a_2.a_3 versionLoader) {
        DynamiteModule.a_2.b_2 result = new DynamiteModule.a_2.b_2();
        int remoteVersion = versionLoader.b(context, moduleId);
        result.a = remoteVersion;
        if (remoteVersion != 0) {
            result.c = -1;
            return result;
        }
        // When both versions are 0, c is never assigned.
        int localVersion = versionLoader.a(context, moduleId, true);
        result.b = localVersion;
        if (localVersion != 0) {
            result.c = 1;
        }
        return result;
    }
}
