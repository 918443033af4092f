package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * This mirrors d_2. The zza(...) version is checked first, and zzb(...) is queried only when that
 * version is 0.
 */
final class e_2 implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versionLoader) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        int localVersion = versionLoader.zza(context, moduleId);
        result.localVersion = localVersion;
        if (localVersion != 0) {
            result.selection = -1;
            return result;
        }
        // When both versions are 0, selection is never assigned.
        int remoteVersion = versionLoader.zzb(context, moduleId, true);
        result.remoteVersion = remoteVersion;
        if (remoteVersion != 0) {
            result.selection = 1;
        }
        return result;
    }
}
