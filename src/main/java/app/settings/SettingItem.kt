/*
 * Models the rows of a settings screen as a closed set of variants. Each variant carries the
 * current Me and looks up its display title from string resources through the Context passed in
 * when it is drawn. Variants that also implement IconProvider return an icon resource id, and the
 * rest have no icon method. FirstCall adds a badge count and AppVersion adds a version string.
 * FriendReferralCodeRegistration also offers a check for whether 24 hours have passed.
 */
package app.settings

import android.content.Context
import dto.CampaignItem
import dto.Me
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import res.IconIds
import res.StringIds

/**
 * Being sealed, every subclass is declared here, so adding a variant makes any exhaustive when
 * over SettingItem fail to compile until the new case is handled.
 */
sealed class SettingItem : CampaignItem {

    /**
     * Every variant takes me as a data-class constructor property, so me takes part in equals and
     * hashCode: two items of the same variant with different Me values are not equal.
     */
    abstract val me: Me

    /**
     * The title is resolved on each call rather than stored, so it follows the Context's current
     * configuration, such as its locale.
     */
    abstract fun getTitle(context: Context): String

    data class FriendReferral(override val me: Me) : SettingItem(), IconProvider {

        override fun getIconRes(): Int = IconIds.friend_referral
        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.setting_friend_referral)
    }

    data class FriendReferralCodeRegistration(override val me: Me) : SettingItem(), IconProvider {
        /**
         * isAfter compares instants, so the zone only fixes how "now" is built and does not change
         * the result. The check is strict: for createdAt at 10:00 on one day, it returns false at
         * exactly 10:00 the next day and true just after.
         */
        companion object {
            // True once more than 24 hours have passed since createdAt (Tokyo time).
            fun isMoreThan24HoursSince(createdAt: ZonedDateTime): Boolean =
                ZonedDateTime.now(ZoneId.of("Asia/Tokyo")).isAfter(createdAt.plusHours(24L))
        }

        override fun getIconRes(): Int = IconIds.friend_referral_code_registration
        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.setting_friend_referral_code_registration)
    }

    /**
     * badgeCount is part of equality, so the same Me with counts 1 and 2 gives two unequal items.
     * No range is enforced on the count.
     */
    data class FirstCall(override val me: Me, val badgeCount: Int) : SettingItem(),
        IconProvider {

        override fun getIconRes(): Int = IconIds.first_call
        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.setting_first_call_title)
    }

    data class Point(override val me: Me) : SettingItem(), IconProvider {

        override fun getIconRes(): Int = IconIds.point
        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.setting_point_title)
    }

    data class Prime(override val me: Me) : SettingItem(), IconProvider {

        override fun getIconRes(): Int = IconIds.prime
        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.setting_prime_title)
    }

    data class BenefitCodeRegistration(override val me: Me) : SettingItem(), IconProvider {

        override fun getIconRes(): Int = IconIds.benefit_code_registration
        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.setting_benefit_code_registration_title)
    }

    data class SpecialDeals(override val me: Me) : SettingItem(), IconProvider {

        override fun getIconRes(): Int = IconIds.special_deals
        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.setting_special_deals)
    }

    /**
     * From here down, variants do not implement IconProvider, so they offer a title but no
     * getIconRes.
     */
    data class StepHistory(override val me: Me) : SettingItem() {

        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.fitness_history)
    }

    data class DataTransfer(override val me: Me) : SettingItem() {

        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.setting_data_transfer)
    }

    data class AccountSetting(override val me: Me) : SettingItem() {

        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.setting_account_setting_title)
    }

    /**
     * The title comes from the setting_special_contract_status key, not from a key matching the
     * variant's name.
     */
    data class ZalleTixStatus(override val me: Me) : SettingItem() {

        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.setting_special_contract_status)
    }

    data class Notice(override val me: Me) : SettingItem() {

        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.setting_notice_title)
    }

    /**
     * The title comes from the setting_how_to_use_title key.
     */
    data class FAQ(override val me: Me) : SettingItem() {

        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.setting_how_to_use_title)
    }

    data class Inquiry(override val me: Me) : SettingItem() {

        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.setting_inquiry_title)
    }

    data class TermsOfService(override val me: Me) : SettingItem() {

        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.setting_terms_of_service_title)
    }

    data class SpecifiedCommercial(override val me: Me) : SettingItem() {

        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.setting_specified_commercial_transaction_title)
    }

    data class Logout(override val me: Me) : SettingItem() {

        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.setting_logout_title)
    }

    data class Unsubscribe(override val me: Me) : SettingItem() {

        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.setting_unsubscribe)
    }

    /**
     * getTitle ignores appVersion and always returns the same label, so any version text has to be
     * read from the appVersion property itself.
     */
    data class AppVersion(override val me: Me, val appVersion: String) : SettingItem() {

        override fun getTitle(context: Context): String =
            context.resources.getString(StringIds.setting_app_version_title)
    }
}
