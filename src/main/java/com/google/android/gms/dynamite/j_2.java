package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * The flag depends on the remote version as in h_2. A tie goes to 1, as in i_2.
 */
final class j_2 implements DynamiteModule.a_2 {
    @Override
    public final DynamiteModule.a_2.b_2 a(Context context, String moduleId, DynamiteModule.a_2.a_3 versionLoader) {
        DynamiteModule.a_2.b_2 result = new DynamiteModule.a_2.b_2();
        int remoteVersion = versionLoader.b(context, moduleId);
        result.a = remoteVersion;
        int localVersion = remoteVersion != 0
                ? versionLoader.a(context, moduleId, false)
                : versionLoader.a(context, moduleId, true);
        result.b = localVersion;
        if (result.a == 0 && localVersion == 0) {
            result.c = 0;
        } else if (result.b >= result.a) {
            result.c = 1;
        } else {
            result.c = -1;
        }
        return result;
    }
}
