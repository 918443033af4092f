package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * Only a(..., false) is queried. c ends as 0 or 1, never -1, and result.a stays unset.
 */
final class f_2 implements DynamiteModule.a_2 {
    @Override
    public final DynamiteModule.a_2.b_2 a(Context context, String moduleId, DynamiteModule.a_2.a_3 versionLoader) {
        DynamiteModule.a_2.b_2 result = new DynamiteModule.a_2.b_2();
        int localVersion = versionLoader.a(context, moduleId, false);
        result.b = localVersion;
        if (localVersion == 0) {
            result.c = 0;
        } else {
            result.c = 1;
        }
        return result;
    }
}
