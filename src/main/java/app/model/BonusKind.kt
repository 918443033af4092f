package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BonusKind(val value: String) : Parcelable {
    Rally("rally"),
    CheckIn("check_in"),
    DailyLogin("daily_login"),
    FirstDownloadBonus("first_download_bonus"),
    ReferralRewardForReferredUser("referral_reward_for_referred_user"),
    ReferralRewardForNewUser("referral_reward_for_new_user"),
    RegistrationCode("registration_code"),
    Mission("mission"),
    Campaign("campaign"),
    StepRallyCampaignBonus("step_rally_campaign_bonus"),
    ContinuousLogin("continuous_login");

    companion object {
        /**
         * Returns null for a null or unknown string instead of throwing, so callers must handle
         * kinds not listed here.
         */
        fun fromValue(string: String?): BonusKind? {
            return values().find { it.value == string }
        }
    }
}
