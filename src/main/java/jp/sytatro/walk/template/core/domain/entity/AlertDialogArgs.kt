/*
 * Describes the arguments an alert dialog needs, as a closed set of Parcelable cases that all
 * carry the same five values: an optional title, a message, a positive button label, an optional
 * negative button label and a cancelable flag. Because every case has the same fields, a case's
 * class is the only thing that tells a receiver which situation the dialog is for. Code can read
 * the five values through the base type without casting, and can branch on the concrete class with
 * a `when` that the compiler checks for exhaustiveness. Being Parcelable, an instance can be put
 * into an Android Bundle and rebuilt later as the same subclass with the same values.
 */
package jp.sytatro.walk.template.core.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AlertDialogArgs: Parcelable {
    /**
     * Parcelize writes only primary-constructor properties, so the five overrides must stay in the
     * constructor for their values to survive a Bundle round trip. Two cases with equal fields are
     * still unequal, because data class equals also compares the class: AppError("t", "m", "OK",
     * null, true) does not equal NetworkError("t", "m", "OK", null, true).
     */
    @Parcelize
    data class AppError(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    /**
     * copy() on a data class keeps the subclass. So BrowserNotFound(...).copy(cancelable = false)
     * is still a BrowserNotFound, and a changed instance keeps its case.
     */
    @Parcelize
    data class BrowserNotFound(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class MailSendComplete(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class Logout(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class SwitchUser(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class RestoreComplete(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class LocationPermissionError(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class VideoRewardPlayError(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    /**
     * ImmediateUpdateError and ImmediateUpdateStoreError have the same fields, so the two separate
     * types are what let a receiver treat them differently.
     */
    @Parcelize
    data class ImmediateUpdateError(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class ImmediateUpdateStoreError(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    /**
     * FlexibleUpdateError and FlexibleUpdateStoreError mirror the immediate-update pair, and they
     * are told apart only by type.
     */
    @Parcelize
    data class FlexibleUpdateError(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class FlexibleUpdateStoreError(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class ForceLogoutError(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class RegisterTCard(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class RegisterFriendReferralCode(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class MileExchange(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class FitnessHint(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class FitnessError(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class CancelZalleTix(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class CompleteZalleTixProcedure(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class RegisteredBenefitCode(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class CouponUse(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    /**
     * CouponUseTimeUp is a separate case from CouponUse, so the two compare unequal even when they
     * carry identical text.
     */
    @Parcelize
    data class CouponUseTimeUp(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class MailNotRegistered(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    /**
     * Like the other cases, NetworkError requires every field to be passed, because it declares no
     * defaults.
     */
    @Parcelize
    data class NetworkError(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class BirthDayIsNull(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class SetupAccount(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class PointTransfer(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class QuestionAnswerReviewNotSelectedError(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class CampaignRallyEnded(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    @Parcelize
    data class ConsentPolicy(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    /**
     * MyPageFirstCallError is the only case with constructor defaults, with title and
     * negativeButtonTitle set to null. For example, MyPageFirstCallError(message = "m",
     * positiveButtonTitle = "OK", cancelable = false) has null for both. Parcelize still writes
     * those nulls, so they come back as null after unparcelling.
     */
    @Parcelize
    data class MyPageFirstCallError constructor(
        override val title: String? = null,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String? = null,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    /**
     * PurchasePrimeFailed has no defaults, so all five values must be supplied, including an
     * explicit null for any title or label that is absent.
     */
    @Parcelize
    data class PurchasePrimeFailed(
        override val title: String?,
        override val message: String,
        override val positiveButtonTitle: String,
        override val negativeButtonTitle: String?,
        override val cancelable: Boolean
    ): AlertDialogArgs()

    /**
     * These abstract members let code handle any case through AlertDialogArgs alone. Adding a
     * member here forces every subclass constructor to override it; otherwise the subclass stays
     * abstract and fails to compile.
     */
    abstract val title: String?
    abstract val message: String
    /**
     * This value is non-null in every case, so every instance carries a positive button label.
     */
    abstract val positiveButtonTitle: String
    /**
     * Unlike positiveButtonTitle, this value is nullable, so any code reading it must handle null.
     */
    abstract val negativeButtonTitle: String?
    abstract val cancelable: Boolean
}
