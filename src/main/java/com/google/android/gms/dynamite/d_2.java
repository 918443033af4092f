package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * The zzb(..., true) version is checked first. When it is nonzero, zza(...) is never called and
 * result.localVersion stays unset.
 */
final class d_2 implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versionLoader) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        int remoteVersion = versionLoader.zzb(context, moduleId, true);
        result.remoteVersion = remoteVersion;
        if (remoteVersion != 0) {
            result.selection = 1;
            return result;
        }
        // This is reached only when the zzb(..., true) version is 0.
        int localVersion = versionLoader.zza(context, moduleId);
        result.localVersion = localVersion;
        if (localVersion != 0) {
            result.selection = -1;
        }
        return result;
    }
}
