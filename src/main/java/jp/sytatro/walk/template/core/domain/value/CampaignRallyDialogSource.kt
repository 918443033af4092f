/*
 * Wraps a CampaignRally tagged with one of three origins as Parcelable variants, so callers read
 * campaignRally without branching and use a when only where the origin matters.
 */
package jp.sytatro.walk.template.core.domain.value

import android.os.Parcelable
import dto.CampaignRally
import kotlinx.parcelize.Parcelize

sealed class CampaignRallyDialogSource : Parcelable {
    abstract val campaignRally: CampaignRally

    @Parcelize
    data class DashboardSource(override val campaignRally: CampaignRally) : CampaignRallyDialogSource() {
        /**
         * Prints a shorter prefix: Dashboard(campaignRally=…) instead of
         * DashboardSource(campaignRally=…).
         */
        override fun toString(): String = "Dashboard(campaignRally=$campaignRally)"
    }

    @Parcelize
    data class ListSource(override val campaignRally: CampaignRally) : CampaignRallyDialogSource() {
        override fun toString(): String = "List(campaignRally=$campaignRally)"
    }

    @Parcelize
    data class RallySource(override val campaignRally: CampaignRally) : CampaignRallyDialogSource() {
        override fun toString(): String = "Rally(campaignRally=$campaignRally)"
    }
}
