/*
 * Declares progress storage for check point notifications: a suspending save, and observeProgress,
 * which returns a Flow of notification lists for one rally and start time.
 */
package app.data.source2;

import app.schema.CheckPointNotificationSchema;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface RallyProgressDao2 {
  public abstract Object save(CheckPointNotificationSchema status,
      Continuation<? super Unit> continuation);

  public abstract Flow<List<CheckPointNotificationSchema>> observeProgress(long rallyId, long startedAt);
}
