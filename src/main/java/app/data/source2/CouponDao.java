/*
 * Declares a Flow of UnreadCountSchema lists and a suspending insert that takes one
 * UnreadCountSchema.
 */
package app.data.source2;

import app.schema.UnreadCountSchema;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CouponDao {
   Flow<List<UnreadCountSchema>> observeAll();

   Object insert(UnreadCountSchema unreadCount, Continuation<? super Unit> $completion);
}
