package app.data.source2;

import java.util.List;

import app.schema.ActiveRallySchema;
import zq.Unit;

public interface ActiveRallyDao {
    /**
     * Emits again whenever the ActiveRallySchema table changes, with at most one row each time.
     */
    ku.Flow<List<ActiveRallySchema>> observeActiveRally();

    Object clear(dr.Continuation<? super Unit> continuation);

    Object insert(ActiveRallySchema activeRallySchema, dr.Continuation<? super Unit> continuation);
}
