/*
 * Declares coroutine-based data access for CampaignRallyGoalRewardCouponSchema rows: delete by an
 * id, look up the rows matching an id and insert one row.
 */
package app.data.source2;

import java.util.List;

import app.schema.CampaignRallyGoalRewardCouponSchema;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RallyProgressDao {
    Object deleteById(long j, Continuation<? super Unit> continuation);

    Object findById(long j, Continuation<? super List<CampaignRallyGoalRewardCouponSchema>> continuation);

    Object insert(CampaignRallyGoalRewardCouponSchema campaignRallyGoalRewardCouponSchema, Continuation<? super Unit> continuation);
}
