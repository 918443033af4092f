/*
 * Declares coroutine-based storage of mile reward rows: insert one row, look up rows by id into a
 * list, and delete rows by id.
 */
package app.data.source2;

import java.util.List;

import app.schema.CampaignRallyGoalRewardMileSchema;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CampaignRallyGoalRewardMileDao {
  Object insert(CampaignRallyGoalRewardMileSchema model, Continuation<? super Unit> cont);

  Object findById(long id, Continuation<? super List<CampaignRallyGoalRewardMileSchema>> cont);

  Object deleteById(long id, Continuation<? super Unit> cont);
}
