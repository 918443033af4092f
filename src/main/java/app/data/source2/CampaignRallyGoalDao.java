package app.data.source2;

import java.util.List;

import app.schema.CampaignRallyGoalSchema;
import zq.Unit;

public interface CampaignRallyGoalDao {
    Object deleteById(long j, dr.Continuation<? super Unit> continuation);

    Object insert(CampaignRallyGoalSchema campaignRallyGoalSchema, dr.Continuation<? super Unit> continuation);

    /**
     * Suspends and resolves to every goal whose rallyId equals j, or an empty list if there are
     * none.
     */
    Object findByRallyId(long j, dr.Continuation<? super List<CampaignRallyGoalSchema>> continuation);
}
