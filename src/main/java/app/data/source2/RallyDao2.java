package app.data.source2;

import app.schema.SentNotificationSpotSchema;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All three calls suspend. insert takes one SentNotificationSpotSchema, insertAll deletes the rows
 * whose ids it is given, and deleteAll reads every row.
 */
public interface RallyDao2 {
  public abstract Object insert(SentNotificationSpotSchema notification2,
      Continuation<? super Unit> continuation);

  public abstract Object insertAll(List<String> ids,
      Continuation<? super Unit> continuation);

  public abstract Object deleteAll(Continuation<? super List<SentNotificationSpotSchema>> continuation);
}
