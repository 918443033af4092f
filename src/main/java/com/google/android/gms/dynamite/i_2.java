/*
 * Makes the same two unconditional lookups as g_2, but the comparison is reversed so that the
 * remote side wins a tie.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

final class i_2 implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versionLoader) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        int localVersion = versionLoader.zza(context, moduleId);
        result.localVersion = localVersion;
        int remoteVersion = versionLoader.zzb(context, moduleId, true);
        result.remoteVersion = remoteVersion;
        if (localVersion == 0 && remoteVersion == 0) {
            // Only the pair of zeros gives 0; local 0 with remote 3 gives 1.
            result.selection = 0;
        } else if (remoteVersion >= localVersion) {
            // Local 4 with remote 4 gives 1; local 6 with remote 2 falls through to -1.
            result.selection = 1;
        } else {
            result.selection = -1;
        }
        return result;
    }
}
