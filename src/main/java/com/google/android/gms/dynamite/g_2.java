/*
 * Always queries both versions and records both on the result before choosing. Both zero gives 0;
 * otherwise the two values are compared and the larger one wins.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

final class g_2 implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versionLoader) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        int localVersion = versionLoader.zza(context, moduleId);
        result.localVersion = localVersion;
        int remoteVersion = versionLoader.zzb(context, moduleId, true);
        result.remoteVersion = remoteVersion;
        // When local is 0 and remote is 5, the result is 1.
        if (localVersion == 0 && remoteVersion == 0) {
            result.selection = 0;
        } else if (localVersion >= remoteVersion) {
            // Ties favour -1: local 4 with remote 4 gives -1, as does local 7 with remote 0.
            result.selection = -1;
        } else {
            result.selection = 1;
        }
        return result;
    }
}
