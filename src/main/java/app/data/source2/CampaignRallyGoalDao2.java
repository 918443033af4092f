/*
 * Declares coroutine-style access to rally resource rows: a direct lookup by id that returns a
 * list, an insert, and a delete by id.
 */
package app.data.source2;

import app.schema.CampaignRallyResourceSchema;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface CampaignRallyGoalDao2 {
  List<CampaignRallyResourceSchema> findById(long id);

  Object insert(CampaignRallyResourceSchema model, Continuation<? super Unit> cont);

  Object deleteById(long id, Continuation<? super Unit> cont);
}
