/*
 * Builds the navigation requests that screens hand to the AndroidX Navigation controller. Each
 * factory in the companion returns a NavDirections. Actions without arguments use the library's
 * ActionOnlyNavDirections. The others use a private data class that pairs a code from ActionCodes
 * with a Bundle of its stored values. That Bundle is rebuilt each time arguments is read. For each
 * object value, the getter picks Parcelable or Serializable storage by testing the declared class,
 * and throws when neither fits. The string keys written here are the names that the receiving
 * destinations must read back.
 */
package app.nav.action

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.domain.entity.Bonus
import jp.sytatro.walk.template.core.domain.entity.CheckedInSpot
import jp.sytatro.walk.template.core.domain.entity.InAppMessage
import jp.sytatro.walk.template.core.domain.value.AccountRegisterType
import jp.sytatro.walk.template.core.domain.value.AcquiredMileDialogType
import jp.sytatro.walk.template.core.domain.value.CampaignRallyDialogSource
import jp.sytatro.walk.template.core.domain.value.CheckPointDetailAction
import jp.sytatro.walk.template.core.domain.value.WebUrl
import java.io.Serializable

/**
 * Only companion members are public. Callers write NavActions.actionX() without an instance, and
 * the nested classes are private, so code outside sees only the NavDirections interface.
 */
abstract class NavActions {
    /**
     * Each factory passes its parameters unchanged into the matching private class and does no
     * checking. The argumentless ones wrap just an action id in ActionOnlyNavDirections, whose
     * arguments is an empty Bundle, so those destinations receive no values.
     */
    companion object {
        // Actions without arguments
        fun firstArgumentlessAction(): NavDirections =
            ActionOnlyNavDirections(ActionCodes.firstArgumentlessAction)

        fun secondArgumentlessAction(): NavDirections =
            ActionOnlyNavDirections(ActionCodes.secondArgumentlessAction)

        fun thirdArgumentlessAction(): NavDirections =
            ActionOnlyNavDirections(ActionCodes.thirdArgumentlessAction)

        fun fourthArgumentlessAction(): NavDirections =
            ActionOnlyNavDirections(ActionCodes.fourthArgumentlessAction)

        fun fifthArgumentlessAction(): NavDirections =
            ActionOnlyNavDirections(ActionCodes.fifthArgumentlessAction)

        fun sixthArgumentlessAction(): NavDirections =
            ActionOnlyNavDirections(ActionCodes.sixthArgumentlessAction)

        /**
         * Nothing is serialized here. If Bonus cannot go into a Bundle, the exception appears only
         * when arguments is read, which happens when the navigation is performed.
         */
        fun actionDailyLoginBonus(bonus: Bonus): NavDirections =
            ActionDailyLoginBonus(bonus)

        fun actionAlertDialog(alertArgs: AlertDialogArgs): NavDirections =
            ActionAlertDialog(alertArgs)

        fun actionCampaignRallyAppeal(
            campaignRallyDialogSource: CampaignRallyDialogSource
        ): NavDirections =
            ActionCampaignRallyAppeal(campaignRallyDialogSource)

        fun actionCampaignRallyCheckPoint(
            checkPointAction: CheckPointDetailAction
        ): NavDirections =
            ActionCampaignRallyCheckPoint(checkPointAction)

        fun actionCheckInBonus(checkedInSpot: CheckedInSpot): NavDirections =
            ActionCheckInBonus(checkedInSpot)

        /**
         * Takes the same type as actionCheckInBonus and writes the same "checked_in_spot" key. The
         * two requests differ only in their action id.
         */
        fun actionCheckInWelciaBonus(
            checkedInSpot: CheckedInSpot
        ): NavDirections =
            ActionCheckInWelciaBonus(checkedInSpot)

        /**
         * Example: actionDoubleMilesGuide("x1", true) yields arguments holding "t_id" = "x1" and
         * "is_member" = true.
         */
        fun actionDoubleMilesGuide(
            tId: String,
            isMember: Boolean
        ): NavDirections =
            ActionDoubleMilesGuide(tId, isMember)

        /**
         * The parameter name acquiredMileDialogTyp is carried through as is, and the Bundle key
         * built from it, "acquired_mile_dialog_typ", keeps the same spelling.
         */
        fun actionVideoRewardBonus(
            bonusImageUrl: String,
            acquiredMileDialogTyp: AcquiredMileDialogType
        ): NavDirections =
            ActionVideoRewardBonus(bonusImageUrl, acquiredMileDialogTyp)

        fun actionIamFirstDownloadBonus(
            inAppMessage: InAppMessage
        ): NavDirections =
            ActionIamFirstDownloadBonus(inAppMessage)

        /**
         * Writes the same "in_app_message" key as actionIamFirstDownloadBonus. Which destination
         * opens depends only on the action id.
         */
        fun actionIamSimpleMessage(
            inAppMessage: InAppMessage
        ): NavDirections =
            ActionIamSimpleMessage(inAppMessage)

        fun actionMealRecord(webArgs: WebUrl): NavDirections =
            ActionMealRecord(webArgs)

        /**
         * This and actionRallyCheckPointBonus both store their value under "check_point_action",
         * as actionCampaignRallyCheckPoint does, each with its own action code.
         */
        fun actionRallyCheckPoint(checkPointAction: CheckPointDetailAction): NavDirections =
            ActionRallyCheckPoint(checkPointAction)

        fun actionRallyCheckPointBonus(checkPointAction: CheckPointDetailAction): NavDirections =
            ActionRallyCheckPointBonus(checkPointAction)

        fun actionSignUp(accountRegisterType: AccountRegisterType): NavDirections =
            ActionSignUp(accountRegisterType)

        /**
         * The action argument may be null and is stored as checkPointAction; imageUrl must be
         * non-null.
         */
        fun actionSpecialOfferBonus(action: CheckPointDetailAction?, imageUrl: String): NavDirections =
            ActionSpecialOfferBonus(action, imageUrl)
    }

    /**
     * Because this is a data class, two instances are equal when their bonus values are equal. The
     * actionCode in the body is not part of equals or hashCode, but it is fixed for the class
     * anyway.
     */
    private data class ActionDailyLoginBonus(
        private val bonus: Bonus
    ) : NavDirections {
        /**
         * Read from ActionCodes once, when the instance is constructed. The actionId getter below
         * then returns this stored value.
         */
        private val actionCode = ActionCodes.actionDailyLoginBonus
        override val actionId: Int get() = actionCode

        /**
         * Silences the static-analysis cyclomatic-complexity rule for the branching getter below.
         */
        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is made on every read of arguments, so changing a Bundle returned
                // earlier has no effect on later reads.
                val outBundle = Bundle()

                // The test uses the declared class Bonus, not the runtime class of the value, so
                // every call takes the same branch. Parcelable is checked first, so a type that
                // implements both interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Bonus::class.java)) {
                    outBundle.putParcelable("bonus", bonus as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Bonus::class.java)) {
                    // Java enums implement Serializable, so an enum type that is not Parcelable is
                    // stored in this branch. This is the case the exception message calls "an
                    // Enum".
                    outBundle.putSerializable("bonus", bonus as Serializable)
                } else {
                    // This throws from the property getter, at the moment navigation reads the
                    // arguments, not when the action object is created.
                    throw UnsupportedOperationException(Bonus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return outBundle
            }
    }

    private data class ActionAlertDialog(
        private val alertArgs: AlertDialogArgs
    ) : NavDirections {
        private val actionCode = ActionCodes.actionAlertDialog
        override val actionId: Int get() = actionCode

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val outBundle = Bundle()

                if (Parcelable::class.java.isAssignableFrom(AlertDialogArgs::class.java)) {
                    // The destination must read this value with exactly the key "alert_args".
                    outBundle.putParcelable("alert_args", alertArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AlertDialogArgs::class.java)) {
                    outBundle.putSerializable("alert_args", alertArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(AlertDialogArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return outBundle
            }
    }

    private data class ActionCampaignRallyAppeal(
        private val campaignRallyDialogSource: CampaignRallyDialogSource
    ) : NavDirections {
        private val actionCode = ActionCodes.actionCampaignRallyAppeal
        override val actionId: Int get() = actionCode

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val outBundle = Bundle()

                // The value is stored under "campaign_rally_dialog_source". The same
                // Parcelable-then-Serializable order applies as in the other getters.
                if (Parcelable::class.java.isAssignableFrom(CampaignRallyDialogSource::class.java)) {
                    outBundle.putParcelable(
                        "campaign_rally_dialog_source",
                        campaignRallyDialogSource as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(CampaignRallyDialogSource::class.java)) {
                    outBundle.putSerializable(
                        "campaign_rally_dialog_source",
                        campaignRallyDialogSource as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(CampaignRallyDialogSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return outBundle
            }
    }

    private data class ActionCampaignRallyCheckPoint(
        private val checkPointAction: CheckPointDetailAction
    ) : NavDirections {
        private val actionCode = ActionCodes.actionCampaignRallyCheckPoint
        override val actionId: Int get() = actionCode

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val outBundle = Bundle()

                // The key "check_point_action" is shared by three other classes below. Each
                // receiving destination reads it under the same name.
                if (Parcelable::class.java.isAssignableFrom(CheckPointDetailAction::class.java)) {
                    outBundle.putParcelable(
                        "check_point_action",
                        checkPointAction as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(CheckPointDetailAction::class.java)) {
                    outBundle.putSerializable(
                        "check_point_action",
                        checkPointAction as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(CheckPointDetailAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return outBundle
            }
    }

    private data class ActionCheckInBonus(
        private val checkedInSpot: CheckedInSpot
    ) : NavDirections {
        private val actionCode = ActionCodes.actionCheckInBonus
        override val actionId: Int get() = actionCode

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val outBundle = Bundle()

                if (Parcelable::class.java.isAssignableFrom(CheckedInSpot::class.java)) {
                    // The key here matches ActionCheckInWelciaBonus, so a destination can read
                    // either request with the same code.
                    outBundle.putParcelable("checked_in_spot", checkedInSpot as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CheckedInSpot::class.java)) {
                    outBundle.putSerializable("checked_in_spot", checkedInSpot as Serializable)
                } else {
                    throw UnsupportedOperationException(CheckedInSpot::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return outBundle
            }
    }

    private data class ActionCheckInWelciaBonus(
        private val checkedInSpot: CheckedInSpot
    ) : NavDirections {
        private val actionCode = ActionCodes.actionCheckInWelciaBonus
        override val actionId: Int get() = actionCode

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val outBundle = Bundle()

                if (Parcelable::class.java.isAssignableFrom(CheckedInSpot::class.java)) {
                    outBundle.putParcelable("checked_in_spot", checkedInSpot as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CheckedInSpot::class.java)) {
                    outBundle.putSerializable("checked_in_spot", checkedInSpot as Serializable)
                } else {
                    throw UnsupportedOperationException(CheckedInSpot::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return outBundle
            }
    }

    /**
     * Both values are a String and a Boolean, which Bundle stores directly, so no reflective type
     * test is needed.
     */
    private data class ActionDoubleMilesGuide(
        private val tId: String,
        private val isMember: Boolean
    ) : NavDirections {
        private val actionCode = ActionCodes.actionDoubleMilesGuide

        override val actionId: Int get() = actionCode

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val outBundle = Bundle()
                // Bundle.putString accepts the value as given. Any non-null String, including an
                // empty one, is stored unchanged.
                outBundle.putString("t_id", tId)
                outBundle.putBoolean("is_member", isMember)
                return outBundle
            }
    }

    private data class ActionVideoRewardBonus(
        private val bonusImageUrl: String,
        private val acquiredMileDialogTyp: AcquiredMileDialogType
    ) : NavDirections {
        private val actionCode = ActionCodes.actionVideoRewardBonus
        override val actionId: Int get() = actionCode

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val outBundle = Bundle()
                // The URL string is written before the type test. If the type test then throws,
                // the partly filled Bundle is discarded along with the exception.
                outBundle.putString("bonus_image_url", bonusImageUrl)
                // Same selection as the other getters: Parcelable when AcquiredMileDialogType
                // implements it, otherwise Serializable, otherwise an exception.
                if (Parcelable::class.java.isAssignableFrom(AcquiredMileDialogType::class.java)) {
                    outBundle.putParcelable(
                        "acquired_mile_dialog_typ",
                        acquiredMileDialogTyp as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(AcquiredMileDialogType::class.java)) {
                    outBundle.putSerializable(
                        "acquired_mile_dialog_typ",
                        acquiredMileDialogTyp as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        AcquiredMileDialogType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return outBundle
            }
    }

    private data class ActionIamFirstDownloadBonus(
        private val inAppMessage: InAppMessage
    ) : NavDirections {
        private val actionCode = ActionCodes.actionIamFirstDownloadBonus
        override val actionId: Int get() = actionCode

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val outBundle = Bundle()

                if (Parcelable::class.java.isAssignableFrom(InAppMessage::class.java)) {
                    // Identical to ActionIamSimpleMessage's getter. Only the action id tells the
                    // two requests apart.
                    outBundle.putParcelable("in_app_message", inAppMessage as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InAppMessage::class.java)) {
                    outBundle.putSerializable("in_app_message", inAppMessage as Serializable)
                } else {
                    throw UnsupportedOperationException(InAppMessage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return outBundle
            }
    }

    private data class ActionIamSimpleMessage(
        private val inAppMessage: InAppMessage
    ) : NavDirections {
        private val actionCode = ActionCodes.actionIamSimpleMessage
        override val actionId: Int get() = actionCode

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val outBundle = Bundle()

                if (Parcelable::class.java.isAssignableFrom(InAppMessage::class.java)) {
                    outBundle.putParcelable("in_app_message", inAppMessage as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InAppMessage::class.java)) {
                    outBundle.putSerializable("in_app_message", inAppMessage as Serializable)
                } else {
                    throw UnsupportedOperationException(InAppMessage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return outBundle
            }
    }
    /**
     * The WebUrl value is stored under "web_args", a key that does not follow the property's type
     * name. Readers must use this exact string.
     */
    private data class ActionMealRecord(
        private val webArgs: WebUrl
    ) : NavDirections {
        private val actionCode = ActionCodes.actionMealRecord
        override val actionId: Int get() = actionCode

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val outBundle = Bundle()

                if (Parcelable::class.java.isAssignableFrom(WebUrl::class.java)) {
                    // A Parcelable WebUrl goes in with putParcelable; a Serializable one falls to
                    // the next branch.
                    outBundle.putParcelable("web_args", webArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WebUrl::class.java)) {
                    outBundle.putSerializable("web_args", webArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(WebUrl::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return outBundle
            }
    }

    private data class ActionRallyCheckPoint(
        private val checkPointAction: CheckPointDetailAction
    ) : NavDirections {
        private val actionCode = ActionCodes.actionRallyCheckPoint
        override val actionId: Int get() = actionCode

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val outBundle = Bundle()

                // Same key and storage rule as ActionCampaignRallyCheckPoint, routed to a
                // different destination by actionCode.
                if (Parcelable::class.java.isAssignableFrom(CheckPointDetailAction::class.java)) {
                    outBundle.putParcelable(
                        "check_point_action",
                        checkPointAction as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(CheckPointDetailAction::class.java)) {
                    outBundle.putSerializable(
                        "check_point_action",
                        checkPointAction as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(CheckPointDetailAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return outBundle
            }
    }

    private data class ActionRallyCheckPointBonus(
        private val checkPointAction: CheckPointDetailAction
    ) : NavDirections {
        private val actionCode = ActionCodes.actionRallyCheckPointBonus
        override val actionId: Int get() = actionCode

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val outBundle = Bundle()

                // Same key and storage rule again, paired with the rally check-point bonus action
                // code.
                if (Parcelable::class.java.isAssignableFrom(CheckPointDetailAction::class.java)) {
                    outBundle.putParcelable(
                        "check_point_action",
                        checkPointAction as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(CheckPointDetailAction::class.java)) {
                    outBundle.putSerializable(
                        "check_point_action",
                        checkPointAction as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(CheckPointDetailAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return outBundle
            }
    }

    /**
     * The Bundle key for this class is camelCase, "accountRegisterType", unlike the snake_case
     * keys used elsewhere. The reader must match it character for character.
     */
    private data class ActionSignUp(
        private val accountRegisterType: AccountRegisterType
    ) : NavDirections {

        private val actionCode = ActionCodes.actionSignUp
        override val actionId: Int get() = actionCode

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val outBundle = Bundle()

                // Even when AccountRegisterType is an enum, the Parcelable test runs first. Only
                // if it fails does the enum reach the Serializable branch.
                if (Parcelable::class.java.isAssignableFrom(AccountRegisterType::class.java)) {
                    outBundle.putParcelable(
                        "accountRegisterType",
                        accountRegisterType as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(AccountRegisterType::class.java)) {
                    outBundle.putSerializable(
                        "accountRegisterType",
                        accountRegisterType as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(AccountRegisterType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return outBundle
            }
    }

    /**
     * This is the only class with a nullable stored value; equality still compares both fields.
     */
    private data class ActionSpecialOfferBonus(
        private val checkPointAction: CheckPointDetailAction?,
        private val imageUrl: String
    ) : NavDirections {
        private val actionCode = ActionCodes.actionSpecialOfferBonus
        override val actionId: Int get() = actionCode

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val outBundle = Bundle()
                // The check point action is optional and may be stored as null
                if (Parcelable::class.java.isAssignableFrom(CheckPointDetailAction::class.java)) {
                    outBundle.putParcelable(
                        "check_point_action",
                        checkPointAction as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(CheckPointDetailAction::class.java)) {
                    outBundle.putSerializable(
                        "check_point_action",
                        checkPointAction as Serializable?
                    )
                } else {
                    // The exception is raised before "image_url" is written, so no Bundle is
                    // returned for an unsupported type.
                    throw UnsupportedOperationException(CheckPointDetailAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The image URL is always written, after the action value. The order does not
                // matter to readers, since Bundle lookups go by key.
                outBundle.putString("image_url", imageUrl)
                // The returned Bundle holds two entries, "check_point_action" (possibly null) and
                // "image_url".
                return outBundle
            }
    }
}
