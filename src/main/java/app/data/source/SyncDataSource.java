package app.data.source;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style start and stop, with no network check.
 */
public interface SyncDataSource {
    Object startSync(Continuation continuation);

    Object stopSync(Continuation continuation);
}
