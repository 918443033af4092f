package app.settings

import dto.CampaignItem
import dto.Me

/**
 * The account status row of the settings list: a guest, or a member who is premium or still
 * registering.
 */
sealed class AccountStatus : CampaignItem {

    abstract val me: Me

    data class GuestAccountStatus(override val me: Me) : AccountStatus()

    sealed class MemberAccountStatus : AccountStatus() {

        data class PremiumAccountStatus(override val me: Me) : MemberAccountStatus()

        data class RegisteringAccountStatus(override val me: Me) : MemberAccountStatus()
    }
}
