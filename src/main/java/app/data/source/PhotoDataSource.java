package app.data.source;

import dto.PointExchangeType;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style API with no network check.
 */
public interface PhotoDataSource {
    Object savePhoto(PointExchangeType pointExchangeType, Continuation continuation);
}
