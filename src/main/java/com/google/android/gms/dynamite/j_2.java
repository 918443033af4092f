/*
 * The local version is always read first so that its value can pick the flag for the remote
 * lookup. Both values are written to the result before the selection is made from them.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * The flag depends on the local version as in h_2. A tie goes to 1, as in i_2.
 */
final class j_2 implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versionLoader) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        int localVersion = versionLoader.zza(context, moduleId);
        result.localVersion = localVersion;
        int remoteVersion = localVersion != 0
                ? versionLoader.zzb(context, moduleId, false)
                : versionLoader.zzb(context, moduleId, true);
        result.remoteVersion = remoteVersion;
        // Local 2 with remote 2 selects 1, local 5 with remote 1 selects -1, and selection becomes
        // 0 only when both are 0.
        if (result.localVersion == 0 && remoteVersion == 0) {
            result.selection = 0;
        } else if (result.remoteVersion >= result.localVersion) {
            result.selection = 1;
        } else {
            result.selection = -1;
        }
        return result;
    }
}
