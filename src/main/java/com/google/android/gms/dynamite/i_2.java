package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * This is the same as g_2, except that a tie goes to 1. Remote 3 and local 3 give 1.
 */
final class i_2 implements DynamiteModule.a_2 {
    @Override
    public final DynamiteModule.a_2.b_2 a(Context context, String moduleId, DynamiteModule.a_2.a_3 versionLoader) {
        DynamiteModule.a_2.b_2 result = new DynamiteModule.a_2.b_2();
        int remoteVersion = versionLoader.b(context, moduleId);
        result.a = remoteVersion;
        int localVersion = versionLoader.a(context, moduleId, true);
        result.b = localVersion;
        if (remoteVersion == 0 && localVersion == 0) {
            result.c = 0;
        } else if (localVersion >= remoteVersion) {
            result.c = 1;
        } else {
            result.c = -1;
        }
        return result;
    }
}
