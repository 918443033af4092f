/*
 * Declares coroutine-based data access for CampaignRallyGoalSchema rows: delete by an id, insert
 * one goal and look up all goals that share a rallyId.
 */
package app.data.source2;

import java.util.List;

import app.schema.CampaignRallyGoalSchema;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CampaignRallyGoalDao {
    Object deleteById(long j, Continuation<? super Unit> continuation);

    Object insert(CampaignRallyGoalSchema campaignRallyGoalSchema, Continuation<? super Unit> continuation);

    Object findByRallyId(long j, Continuation<? super List<CampaignRallyGoalSchema>> continuation);
}
