/*
 * Bonus kinds paired with their string values, made Parcelable so they can travel in Bundles and
 * Intents. Lookup from a string goes through value, while parceling uses the constant name.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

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

    companion object CREATOR : Parcelable.Creator<BonusKind> {
        /**
         * Returns null for a null or unknown string instead of throwing: "rally" gives Rally, but
         * "Rally" gives null because matching is on value.
         */
        fun fromValue(string: String?): BonusKind? {
            return values().find { it.value == string }
        }

        override fun createFromParcel(parcel: Parcel): BonusKind {
            // Throws if the parcel holds null or a name that no constant has.
            return BonusKind.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BonusKind?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // No file descriptors are written.
        return 0
    }

    /**
     * Parceled by name, and read back through CREATOR with valueOf.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }
}
