/*
 * Wraps a CampaignEntry in one of two Parcelable actions, and each prints under a shortened name.
 */
package jp.sytatro.walk.template.core.domain.value

import android.os.Parcelable
import dto.CampaignEntry
import kotlinx.parcelize.Parcelize

sealed class CheckPointDetailAction : Parcelable {
    abstract val checkPointItemData: CampaignEntry
    @Parcelize
    data class NormalAction(override val checkPointItemData: CampaignEntry): CheckPointDetailAction() {
        override fun toString(): String = "Normal(checkPointItemData=$checkPointItemData)"
    }

    /**
     * Adds an optional title image string beside the entry; a null value is kept as it is.
     */
    @Parcelize
    data class PassingAction(
        override val checkPointItemData: CampaignEntry,
        val rallyTitleImage: String?,
    ): CheckPointDetailAction() {
        override fun toString(): String =
            "Passing(checkPointItemData=$checkPointItemData, rallyTitleImage=$rallyTitleImage)"
    }
}
