/*
 * Makes a one-way choice from a single lookup and records the version it read on the result, so
 * callers can see which value drove the choice.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * Only zzb(..., false) is queried. selection ends as 0 or 1, never -1, and result.localVersion stays unset.
 */
final class f_2 implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versionLoader) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        int remoteVersion = versionLoader.zzb(context, moduleId, false);
        result.remoteVersion = remoteVersion;
        // Any nonzero value selects 1, including a negative one: a version of -3 gives 1, while 0
        // gives 0.
        if (remoteVersion == 0) {
            result.selection = 0;
        } else {
            result.selection = 1;
        }
        return result;
    }
}
