/*
 * Declares rally point storage: suspending insert and deleteById, each taking a Continuation, and
 * a direct getByRallyId returning a list.
 */
package app.data.source2;

import app.schema.RallyPointSchema;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RallyPointDao {
  public abstract Object insert(RallyPointSchema schema, Continuation<? super Unit> continuation);

  public abstract Object deleteById(long id, Continuation<? super Unit> continuation);

  public abstract List<RallyPointSchema> getByRallyId(long id);
}
