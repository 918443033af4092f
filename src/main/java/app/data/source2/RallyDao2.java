package app.data.source2;

import app.schema.SentNotificationSpotSchema;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All three calls suspend. insert takes one SentNotificationSpotSchema, deleteByIds deletes the rows
 * whose ids it is given, and findAll reads every row.
 */
public interface RallyDao2 {
  public abstract Object insert(SentNotificationSpotSchema notification,
      Continuation<? super Unit> continuation);

  public abstract Object deleteByIds(List<String> ids,
      Continuation<? super Unit> continuation);

  public abstract Object findAll(Continuation<? super List<SentNotificationSpotSchema>> continuation);
}
