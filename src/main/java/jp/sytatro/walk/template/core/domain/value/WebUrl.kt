/*
 * Models every web destination the app can open as one closed hierarchy. Each subtype supplies
 * three things: the address to load, a screen title taken from string resources, and whether the
 * page needs the user's authorization. Most subtypes are singletons with fixed addresses. A few
 * are data classes whose address is built from a token or user id given at construction, and
 * WalkWeb carries an address, title and flag chosen at runtime. Every subtype is annotated for
 * parcelize, so any destination can travel in an Intent or Bundle and be rebuilt on the other
 * side.
 */
package jp.sytatro.walk.template.core.domain.value

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import go.StringResources
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when over WebUrl without an else branch must cover every subtype declared here,
 * so adding a destination makes such expressions fail to compile until they handle it.
 */
sealed class WebUrl : Parcelable {

    /**
     * Every override except WalkWeb's is a getter that calls Uri.parse on each read, so a fresh
     * Uri is built every time rather than cached.
     */
    abstract val uri: Uri
    /**
     * Takes a Context because most subtypes look up a localized string resource; the two
     * offer-wall data classes return an empty string, and WalkWeb ignores the context and returns
     * its stored title.
     */
    abstract fun getTitle(context: Context): String
    /**
     * Each singleton hard-codes this flag, as do the offer-wall and MealRecordAdvise data classes;
     * only WalkWeb takes it from a constructor argument.
     */
    abstract fun requiresAuthorization(): Boolean

    @Parcelize
    object AboutIshicomeFaq : WebUrl() {
        override fun requiresAuthorization() = false
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.setting_how_to_use_title)
        }

        /**
         * The fragment after # picks a section of one shared FAQ page; several FAQ singletons in
         * this file reuse the same how-to-use title and differ only in address.
         */
        override val uri: Uri
            get() = Uri.parse("https://app.example/webview/faq#about-ishicome")
    }

    @Parcelize
    object IshicomeColumnFaq : WebUrl() {
        override fun requiresAuthorization() = false
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.setting_how_to_use_title)
        }

        override val uri: Uri
            get() = Uri.parse("https://app.example/webview/faq#ishicome-column")
    }

    @Parcelize
    object BackgroundLocationFaq : WebUrl() {
        override fun requiresAuthorization() = false
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.setting_how_to_use_title)
        }

        /**
         * This page lives under a different path from the two FAQ entries above; HowToUseFaq
         * points at the same page with no fragment, so it opens at the top.
         */
        override val uri: Uri
            get() = Uri.parse("https://app.example/inchiesta/webview/faqs#android_background_location")
    }

    @Parcelize
    object OfferWallFaq : WebUrl() {
        override fun requiresAuthorization() = false
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.setting_how_to_use_title)
        }

        override val uri: Uri
            get() = Uri.parse("https://app.example/inchiesta/webview/faqs#offer")
    }

    @Parcelize
    object RallyLimitFaq : WebUrl() {
        override fun requiresAuthorization() = false
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.setting_how_to_use_title)
        }

        override val uri: Uri
            get() = Uri.parse("https://app.example/inchiesta/webview/faqs#daily_limit")
    }

    @Parcelize
    object MealRecordTop : WebUrl(), ValueMarker {
        /**
         * Unlike the FAQ entries, this meal-record page requires authorization.
         */
        override fun requiresAuthorization() = true
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.meal_record_title)
        }

        override val uri: Uri
            get() = Uri.parse("https://app.example/calomeal/webview/top")
    }

    @Parcelize
    object MealRecordFaq : WebUrl() {
        override fun requiresAuthorization() = false
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.setting_how_to_use_title)
        }

        /**
         * This meal-record entry points to a separate help host, needs no authorization and reuses
         * the how-to-use title rather than the meal-record one.
         */
        override val uri: Uri
            get() = Uri.parse("https://webview-faq.zendesk.com/hc/ja")
    }

    @Parcelize
    data class MealRecordAdvise(val jwt: String) : WebUrl() {
        override fun requiresAuthorization() = true
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.meal_record_title)
        }

        /**
         * The token is inserted raw into the query with no encoding, so it has to be URL-safe
         * already; for example, jwt "abc.def" yields a query of jwt=abc.def.
         */
        override val uri: Uri
            get() = Uri.parse("https://app.example/calomeal/webview/dynamic_link?jwt=$jwt")
    }

    @Parcelize
    object MealRecordInquiry : WebUrl(), ValueMarker {
        override fun requiresAuthorization() = true
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.setting_inquiry_title)
        }

        override val uri: Uri
            get() = Uri.parse("https://app.example/calomeal/webview/inquiry")
    }

    @Parcelize
    object InquiryForm : WebUrl() {
        override fun requiresAuthorization() = true
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.setting_inquiry_title)
        }

        override val uri: Uri
            get() = Uri.parse("https://app.example/inchiesta/webview/inquiry/new")
    }

    /**
     * An external help page loaded without authorization; its address carries a fixed site_domain
     * query parameter.
     */
    @Parcelize
    object TSitePage : WebUrl() {
        override fun requiresAuthorization() = false
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.inquiry_t_site_title)
        }

        override val uri: Uri
            get() = Uri.parse("https://ssl.help.points.example/?site_domain=qa-points")
    }

    @Parcelize
    object FirstCallTerms : WebUrl() {
        /**
         * This entry and the doctor list below point to an external host, so neither needs
         * authorization.
         */
        override fun requiresAuthorization() = false
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.first_call_terms_of_service_title)
        }

        override val uri: Uri
            get() = Uri.parse("https://www.clinic.example/Home/TermsAndConditions")
    }

    @Parcelize
    object FirstCallDoctorList : WebUrl() {
        override fun requiresAuthorization() = false
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.field_doctor_list_title)
        }

        override val uri: Uri
            get() = Uri.parse("https://www.clinic.example/Reservation/DoctorList")
    }

    @Parcelize
    object TermsOfService : WebUrl() {
        override fun requiresAuthorization() = false
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.setting_terms_of_service_title)
        }

        override val uri: Uri
            get() = Uri.parse("https://app.example/webview/terms")
    }

    @Parcelize
    object PasswordChange : WebUrl() {
        /**
         * Account pages such as password, email, registration and notice all require
         * authorization, while legal pages such as terms and commercial transaction do not.
         */
        override fun requiresAuthorization() = true
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.setting_password_title)
        }

        override val uri: Uri
            get() = Uri.parse("https://app.example/webview/password/edit")
    }

    @Parcelize
    object SpecifiedCommercialTransaction : WebUrl() {
        override fun requiresAuthorization() = false
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.setting_commercial_transaction_title)
        }

        override val uri: Uri
            get() = Uri.parse("https://app.example/webview/law")
    }

    @Parcelize
    object EmailSetting : WebUrl() {
        override fun requiresAuthorization() = true
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.setting_email_title)
        }

        override val uri: Uri
            get() = Uri.parse("https://app.example/webview/email/edit")
    }

    @Parcelize
    object AccountRegistration : WebUrl() {
        override fun requiresAuthorization() = true
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.setting_sign_in_title)
        }

        override val uri: Uri
            get() = Uri.parse("https://app.example/webview/promotion/new")
    }

    @Parcelize
    object Notice : WebUrl() {
        override fun requiresAuthorization() = true
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.setting_notice_title)
        }

        override val uri: Uri
            get() = Uri.parse("https://app.example/inchiesta/webview/news")
    }

    @Parcelize
    object HowToUseFaq : WebUrl() {
        override fun requiresAuthorization() = false
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.setting_how_to_use_title)
        }

        override val uri: Uri
            get() = Uri.parse("https://app.example/inchiesta/webview/faqs")
    }

    /**
     * Points to an external privacy page and needs no authorization, unlike most account-related
     * entries.
     */
    @Parcelize
    object DataTransfer : WebUrl() {
        override fun requiresAuthorization() = false
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.setting_data_transfer)
        }

        override val uri: Uri
            get() = Uri.parse("https://www.corporate.example/privacy/data-transfer/")
    }

    @Parcelize
    object GiftCodeRedemption : WebUrl() {
        override fun requiresAuthorization() = false
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.gift_exchange_web_title)
        }

        /**
         * An external redemption page opened without authorization.
         */
        override val uri: Uri
            get() = Uri.parse("https://www.amazon.co.jp/gc/redeem")
    }

    @Parcelize
    object TPointHistory : WebUrl() {
        /**
         * This page requires authorization, and its title comes from the inquiry string resource.
         */
        override fun requiresAuthorization() = true
        override fun getTitle(context: Context): String {
            return context.resources.getString(StringResources.setting_inquiry_title)
        }

        override val uri: Uri
            get() = Uri.parse("https://mypage.points.example/?hid=1")
    }

    /**
     * The user id is private, so it is only visible through uri and in the parcel; the title is
     * empty, so any header text must come from the caller.
     */
    @Parcelize
    data class OfferWallRecommend(private val userId: Int): WebUrl() {
        // おすすめオファーウォール
        override fun requiresAuthorization() = false
        override fun getTitle(context: Context): String {
            return ""
        }

        /**
         * An Int needs no URL encoding, so for userId 42 the query ends with media_user_id=42.
         */
        override val uri: Uri
            get() = Uri.parse(
                "https://sl.skyflag.jp/recommend/offer-introduction/OFFER_WALL_MEDIA_ID?" +
                        "media_user_id=$userId"
            )
    }

    @Parcelize
    data class OfferWallAdvertisement(private val userId: Int): WebUrl() {
        override fun requiresAuthorization() = false
        override fun getTitle(context: Context): String {
            return ""
        }

        /**
         * The address is joined from literal pieces plus the id; for userId 42 the query ends with
         * suid=42, after the fixed tab and spram1 parameters.
         */
        override val uri: Uri
            get() = Uri.parse(
                "https://ow.skyflag.jp/ad/p/ow/index?_owp=" +
                        "OFFER_WALL_PUBLISHER_ID" +
                        "&tab=4&spram1=skyflag&suid=$userId"
            )
    }

    /**
     * Covers destinations known only at runtime; all three values are stored as given. Uri is
     * Parcelable, which is what allows parcelize to write loadUri.
     */
    @Parcelize
    data class WalkWeb(
        private val loadUri: Uri,
        private val title: String,
        private val authorization: Boolean
    ) : WebUrl() {
        /**
         * The caller decides authorization per instance, so the same address can be opened with or
         * without it.
         */
        override fun requiresAuthorization() = authorization
        override fun getTitle(context: Context): String {
            return title
        }

        /**
         * Returns the stored Uri itself rather than parsing a string, so no parsing happens on
         * read.
         */
        override val uri: Uri
            get() = loadUri
    }

}
