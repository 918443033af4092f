/*
 * Reads the local version first because its value picks the flag for the remote lookup. The two
 * values are then compared as in g_2: both zero gives 0, otherwise the larger wins, and ties go to
 * -1.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

final class h_2 implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versionLoader) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        int localVersion = versionLoader.zza(context, moduleId);
        result.localVersion = localVersion;
        // The flag passed to zzb(...) depends on the local version: false when the local version
        // is nonzero, true when it is 0.
        int remoteVersion = localVersion != 0
                ? versionLoader.zzb(context, moduleId, false)
                : versionLoader.zzb(context, moduleId, true);
        result.remoteVersion = remoteVersion;
        // result.localVersion holds the same value as localVersion above. Local 3 with remote 3
        // selects -1, while local 0 with remote 2 selects 1.
        if (result.localVersion == 0 && remoteVersion == 0) {
            result.selection = 0;
        } else if (result.localVersion >= remoteVersion) {
            result.selection = -1;
        } else {
            result.selection = 1;
        }
        return result;
    }
}
