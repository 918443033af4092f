package com.google.android.gms.dynamite;

import android.content.Context;

final class h_2 implements DynamiteModule.a_2 {
    @Override
    public final DynamiteModule.a_2.b_2 a(Context context, String moduleId, DynamiteModule.a_2.a_3 versionLoader) {
        DynamiteModule.a_2.b_2 result = new DynamiteModule.a_2.b_2();
        int remoteVersion = versionLoader.b(context, moduleId);
        result.a = remoteVersion;
        // The flag passed to a(...) depends on the remote version: false when the remote version
        // is nonzero, true when it is 0.
        int localVersion = remoteVersion != 0
                ? versionLoader.a(context, moduleId, false)
                : versionLoader.a(context, moduleId, true);
        result.b = localVersion;
        if (result.a == 0 && localVersion == 0) {
            result.c = 0;
        } else if (result.a >= localVersion) {
            result.c = -1;
        } else {
            result.c = 1;
        }
        return result;
    }
}
