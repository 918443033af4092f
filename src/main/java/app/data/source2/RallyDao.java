/*
 * Declares access to rally rows: a Flow that watches the rows with a given id, and a coroutine
 * insert.
 */
package app.data.source2;

import java.util.List;

import app.schema.RallySchema;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface RallyDao {
  Flow<List<RallySchema>> observeById(long id);

  Object insert(RallySchema model, Continuation<? super Unit> cont);
}
