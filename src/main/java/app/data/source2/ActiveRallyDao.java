/*
 * Declares coroutine-based data access for ActiveRallySchema rows: a Flow that watches them, a
 * suspend call that clears the table and a suspend call that inserts one row.
 */
package app.data.source2;

import java.util.List;

import app.schema.ActiveRallySchema;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ActiveRallyDao {
    Flow<List<ActiveRallySchema>> observeActiveRally();

    Object clear(Continuation<? super Unit> continuation);

    Object insert(ActiveRallySchema activeRallySchema, Continuation<? super Unit> continuation);
}
