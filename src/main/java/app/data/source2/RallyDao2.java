package app.data.source2;

import app.schema.SentNotificationSpotSchema;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All three calls suspend. insert takes one SentNotificationSpotSchema, insertAll takes a list,
 * and deleteAll takes no filter.
 */
public interface RallyDao2 {
  public abstract Object insert(SentNotificationSpotSchema notification2,
      Continuation<? super Unit> continuation);

  public abstract Object insertAll(List<SentNotificationSpotSchema> list,
      Continuation<? super Unit> continuation);

  public abstract Object deleteAll(Continuation<? super Unit> continuation);
}
