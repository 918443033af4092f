/*
 * Holds the data for one rally screen as one of two variants with the same five fields, so callers
 * can branch on Normal versus Campaign while reading the fields through the shared base type.
 */
package rally.model

import app.walk.FitnessData
import dto.CampaignEntry
import dto.CampaignItem
import dto.LocalStepCount
import dto.Me
import dto.Rally

sealed class RallyContent : CampaignItem {
    abstract val fitnessData: FitnessData.RallyFitnessData
    /**
     * Nullable, unlike the other fields, so readers must handle a missing rally.
     */
    abstract val rally: Rally?
    abstract val checkPointGridData: List<CampaignEntry>
    abstract val localStepCount: LocalStepCount
    abstract val me: Me

    data class NormalContent(
        override val fitnessData: FitnessData.RallyFitnessData,
        override val rally: Rally?,
        override val checkPointGridData: List<CampaignEntry>,
        override val localStepCount: LocalStepCount,
        override val me: Me
    ) : RallyContent() {
        /**
         * Prints "Normal" rather than the class name NormalContent; CampaignContent does the same
         * with "Campaign".
         */
        override fun toString(): String =
            "Normal(fitnessData=$fitnessData, rally=$rally, checkPointGridData=$checkPointGridData, localStepCount=$localStepCount, me=$me)"
    }

    data class CampaignContent(
        override val fitnessData: FitnessData.RallyFitnessData,
        override val rally: Rally?,
        override val checkPointGridData: List<CampaignEntry>,
        override val localStepCount: LocalStepCount,
        override val me: Me
    ) : RallyContent() {
        override fun toString(): String =
            "Campaign(fitnessData=$fitnessData, rally=$rally, checkPointGridData=$checkPointGridData, localStepCount=$localStepCount, me=$me)"
    }
}
