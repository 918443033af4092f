package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * The a(..., true) version is checked first. When it is nonzero, b(...) is never called and
 * result.a stays unset.
 */
final class d_2 implements DynamiteModule.a_2 {
    @Override
    public final DynamiteModule.a_2.b_2 a(Context context, String moduleId, DynamiteModule.a_2.a_3 versionLoader) {
        DynamiteModule.a_2.b_2 result = new DynamiteModule.a_2.b_2();
        int localVersion = versionLoader.a(context, moduleId, true);
        result.b = localVersion;
        if (localVersion != 0) {
            result.c = 1;
            return result;
        }
        // This is reached only when the a(..., true) version is 0.
        int remoteVersion = versionLoader.b(context, moduleId);
        result.a = remoteVersion;
        if (remoteVersion != 0) {
            result.c = -1;
        }
        return result;
    }
}
