/*
 * Declares check point storage: a suspending insert and deleteById, and a non-suspending read
 * returning the rows for one rally id.
 */
package app.data.source2;

import app.schema.CheckPointSchema;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CheckPointDao {
  public abstract Object insert(CheckPointSchema schema, Continuation<? super Unit> continuation);

  public abstract Object deleteById(long id, Continuation<? super Unit> continuation);

  public abstract List<CheckPointSchema> getByRallyId(long id);
}
