/*
 * Models each analytics event as a value carrying a name and a Bundle of parameters, filled once
 * when the event object is constructed. Nested sealed groups fix the name and parameter keys, so
 * callers only pick a case and pass its few arguments, such as an ad unit id or an error code.
 * Cases without arguments are singleton objects, while cases with arguments are data classes that
 * fill their Bundle inside the superclass constructor call. Consumers read name and params, and
 * because every level is sealed, a when over AnalyticsEvent or over one group can be exhaustive.
 */
package app.model

import android.os.Bundle
import dto.PointExchangeType

/**
 * params is the same Bundle instance the subclass passed in, so any later change to that Bundle
 * changes what every later reader of this event sees.
 */
sealed class AnalyticsEvent(
    val name: String,
    val params: Bundle
) {
    /**
     * The Bundle defaults to empty, so the argument-free objects below pass only a name. The
     * private eventName holds the same string that the base class exposes as name.
     */
    sealed class ClickEvent(
        private val eventName: String,
        params: Bundle = Bundle()
    ) : AnalyticsEvent(eventName, params) {
        object ClickAccountSetting : ClickEvent("click_account_setting")
        object ClickAnnouncement : ClickEvent("click_announcement")
        object ClickHealthConsultation : ClickEvent("click_health_consultation")
        object ClickInquiry : ClickEvent("click_inquiry")
        object ClickQA : ClickEvent("click_QA")
        object ClickUserDataTransfer : ClickEvent("click_user_data_transfer")
        object ClickLogout : ClickEvent("click_logout")
        object ClickTermsOfUse : ClickEvent("click_terms_of_use")
        object ClickSpecifiedCommercialTransactions :
            ClickEvent("click_specified_commercial_transactions")
        /**
         * Only group comes from the caller, and unitId is a fixed string, so instances differ in
         * params only by group; HomeVideoReward(2) yields that unitId plus group=2. Equality and
         * hashCode depend on group alone.
         */
        data class HomeVideoReward(private val group: Int) :
            ClickEvent(
                "click_home_rewarded_video",
                Bundle().apply {
                    putString("unitId", "YOUR_AD_UNIT_ID")
                    putInt("group", group)
                }
            )
        object ClickRallyButton : ClickEvent("click_rally_button")
        object ClickReferFriends : ClickEvent("click_refer_friends")
        object ClickGetMoreMileFromPopup : ClickEvent("click_get_more_mile_from_popup")
        object ClickCalomealMealTab : ClickEvent("click_calomeal_meal_tab")
        object ClickStepHistoryOnGraph : ClickEvent("click_step_history_on_graph")
        object ClickMileIcon : ClickEvent("click_mile_icon")
        object ClickShareButtonHome : ClickEvent("click_share_button_home")
        object ClickShareButtonMile : ClickEvent("click_share_button_mile")
        object ClickShareButtonMission : ClickEvent("click_share_button_mission")
        object ClickCheckMile : ClickEvent("click_check_mile")
        object ClickMissionNavigation : ClickEvent("click_mission_navigation")
        object ClickGoodInformation : ClickEvent("click_good_information")
        object ClickCampaignTab : ClickEvent("click_campaign_tab")
        object ClickHomeTab : ClickEvent("click_home_tab")
        object ClickCheckinTab : ClickEvent("click_checkin_tab")
        object ClickMissionTab : ClickEvent("click_mission_tab")
        object ClickMypageTab : ClickEvent("click_mypage_tab")
        object ClickCheckin : ClickEvent("click_checkin")
        object ClickCheckBenefitApplicationStatus :
            ClickEvent("click_check_benefit_application_status")
        object ClickEventCodeRegistration : ClickEvent("click_event_code_registration")
        object ClickNotSettingBackgroundLocation : ClickEvent("click_not_setting_background_location")
        object ClickSettingBackgroundLocation : ClickEvent("click_setting_background_location")
        object TappedOfferwallCell: ClickEvent("tapped_offerwall_cell")
        object TappedBePremiumButton: ClickEvent("tapped_be_premium_button")
        object TappedAffiliateButton: ClickEvent("tapped_affiliate_button")
        /**
         * ClickWelciaMemberCheckin and ClickWelciaMemberMypage send the same event name, so
         * from_page is the only field a report can use to tell them apart.
         */
        object ClickWelciaMemberCheckin : ClickEvent(
            "click_welcia_member_button",
            Bundle().apply {
                putString("from_page", "checkin")
            }
        )
        object ClickWelciaMemberMypage : ClickEvent(
            "click_welcia_member_button",
            Bundle().apply {
                putString("from_page", "mypage")
            }
        )

        /**
         * equals and hashCode use only the constructor property unitId and ignore the Bundle, so
         * two cancels for the same unit compare equal.
         */
        data class VideoRewardLoadingCancel(private val unitId: String) :
            ClickEvent(
                "click_rewarded_video_load_cancel",
                Bundle().apply {
                    putString("unitId", unitId)
                }
            )

        data class BannerAd(private val unitId: String) :
            ClickEvent(
                "click_banner",
                Bundle().apply {
                    putString("unitId", unitId)
                }
            )
    }

    /**
     * Unlike ClickEvent there is no default Bundle, so every case passes one explicitly, including
     * the objects that send no parameters.
     */
    sealed class RewardedVideoEvent(
        private val eventName: String,
        params: Bundle
    ) : AnalyticsEvent(eventName, params) {
        /**
         * error is stored as an Int under the key error, while BannerEvent.FailedToLoad stores a
         * String under the same key. A consumer reading error across event names must therefore
         * allow for both types.
         */
        data class FailedToLoad(
            private val unitId: String,
            private val error: Int
        ) : RewardedVideoEvent(
            "rewarded_video_failed_to_load",
            Bundle().apply {
                putString("unitId", unitId)
                putInt("error", error)
            }
        )

        data class FailedToPlay(
            private val unitId: String,
            private val error: Int
        ) : RewardedVideoEvent(
            "rewarded_video_failed_to_play",
            Bundle().apply {
                putString("unitId", unitId)
                putInt("error", error)
            }
        )

        /**
         * Load, Loaded, ShouldReward and Show each carry only unitId under the same key, so the
         * event name is the only thing that separates them in the data.
         */
        data class Load(
            private val unitId: String
        ) : RewardedVideoEvent(
            "rewarded_video_load",
            Bundle().apply {
                putString("unitId", unitId)
            }
        )

        data class Loaded(
            private val unitId: String
        ) : RewardedVideoEvent(
            "rewarded_video_loaded",
            Bundle().apply {
                putString("unitId", unitId)
            }
        )

        data class ShouldReward(
            private val unitId: String
        ) : RewardedVideoEvent(
            "rewarded_video_should_reward",
            Bundle().apply {
                putString("unitId", unitId)
            }
        )

        data class Show(
            private val unitId: String
        ) : RewardedVideoEvent(
            "rewarded_video_show",
            Bundle().apply {
                putString("unitId", unitId)
            }
        )

        /**
         * Each of these objects builds its empty Bundle once, on first access, and reuses that
         * same instance every time it is sent.
         */
        object CompletedVideoAtHomeScreen: RewardedVideoEvent("completed_video_at_home_screen", Bundle())
        object CompletedFirstVideoAtHomeScreen: RewardedVideoEvent("completed_first_video_at_home_screen", Bundle())
        object CompletedVideoAtMissionScreen: RewardedVideoEvent("completed_video_at_mission_screen", Bundle())
        object CompletedFirstVideoAtMissionScreen: RewardedVideoEvent("completed_first_video_at_mission_screen", Bundle())
        object ScrolledToBottomAtMissionScreen: RewardedVideoEvent("scrolled_to_the_bottom_at_mission_screen", Bundle())
    }

    /**
     * BannerEvent has its own Show and FailedToLoad, whose simple names clash with the
     * RewardedVideoEvent cases, so code that refers to them must qualify them by the enclosing
     * class.
     */
    sealed class BannerEvent(
        eventName: String,
        params: Bundle
    ) : AnalyticsEvent(eventName, params) {
        data class StartLoading(
            private val unitId: String
        ) : BannerEvent("start_load_banner", Bundle().apply {
            putString("unitId", unitId)
        })
        data class Show(
            private val unitId: String
        ) : BannerEvent("did_show_banner", Bundle().apply {
            putString("unitId", unitId)
        })
        /**
         * Here error is a String rather than the Int code used by the rewarded video failures.
         */
        data class FailedToLoad(
            private val unitId: String,
            private val error: String
        ) : BannerEvent("banner_failed_to_load", Bundle().apply {
            putString("unitId", unitId)
            putString("error", error)
        })
    }

    /**
     * The rally, notification permission and background location groups take only a name and pass
     * a new empty Bundle per instance; since all their cases are objects, this happens once per
     * case.
     */
    sealed class RallyEvent(
        private val eventName: String
    ) : AnalyticsEvent(eventName, params = Bundle()) {
        object FirstRallyCompleted: RallyEvent("first_rally_completed")
        object SeventhRallyCompleted: RallyEvent("seventh_rally_completed")
    }

    sealed class NotificationPermissionEvent(
        private val eventName: String
    ) : AnalyticsEvent(eventName, params = Bundle()) {
        object NotificationPermissionRequested: NotificationPermissionEvent("notification_permission_requested")
        object NotificationPermissionGranted: NotificationPermissionEvent("notification_permission_granted")
        object NotificationPermissionDenied: NotificationPermissionEvent("notification_permission_denied")
    }

    sealed class BackgroundLocationEvent(
        private val eventName: String
    ) : AnalyticsEvent(eventName, params = Bundle()) {
        object OpenRequestBackgroundLocationDialog: BackgroundLocationEvent("open_request_background_location_dialog")
    }

    /**
     * Every case shares the event name screen_view. screen_name holds that case's fixed Japanese
     * label and screen_class holds the caller's class name, so Mission("MissionFragment") yields
     * the mission label plus screen_class=MissionFragment.
     */
    sealed class ScreenViewEvent(
        private val eventParams: Bundle
    ) : AnalyticsEvent("screen_view", eventParams) {
        data class Mission(private val className: String) : ScreenViewEvent(
            Bundle().apply {
                putString("screen_name", "ミッション")
                putString("screen_class", className)
            }
        )
        data class CampaignRally(private val className: String) : ScreenViewEvent(
            Bundle().apply {
                putString("screen_name", "キャンペーン")
                putString("screen_class", className)
            }
        )
        data class CheckIn(private val className: String) : ScreenViewEvent(
            Bundle().apply {
                putString("screen_name", "チェックイン")
                putString("screen_class", className)
            }
        )
        data class FinishedRally(private val className: String) : ScreenViewEvent(
            Bundle().apply {
                putString("screen_name", "ゴール済み")
                putString("screen_class", className)
            }
        )
        data class Ishicome(private val className: String) : ScreenViewEvent(
            Bundle().apply {
                putString("screen_name", "健康相談")
                putString("screen_class", className)
            }
        )
    }

    /**
     * The event name comes from analytics.EventNames.review() rather than from a literal. That
     * call runs each time a ReviewEvent is constructed.
     */
    sealed class ReviewEvent(
        private val eventParams: Bundle
    ) : AnalyticsEvent(analytics.EventNames.review(), eventParams) {
        data class Shown(private val reviewType: PointExchangeType) : ReviewEvent(
            Bundle().apply {
                /**
                 * content_type stores the enum constant's name, so renaming a PointExchangeType
                 * constant changes the value that is reported.
                 */
                putString("content_type", reviewType.name)
            }
        )
    }

    /**
     * Unlike ScreenViewEvent, each screen here has its own event name and no parameters, so these
     * appear as distinct event names rather than as screen_view entries told apart by screen_name.
     */
    sealed class NamedScreenViewEvent(
        private val eventName: String
    ) : AnalyticsEvent(eventName, Bundle()) {
        /**
         * Each object's only data is its name string, and the name is all that identifies the
         * screen.
         */
        object ScreenViewWelcome: NamedScreenViewEvent("screen_view_welcome")

        object ScreenViewHome: NamedScreenViewEvent("screen_view_home")

        object ScreenViewHomeSpot: NamedScreenViewEvent("screen_view_home_spot")

        object ScreenViewSteps: NamedScreenViewEvent("screen_view_steps")

        object ScreenViewMiles: NamedScreenViewEvent("screen_view_miles")

        object ScreenViewMission: NamedScreenViewEvent("screen_view_mission")

        object ScreenViewMissionDetail: NamedScreenViewEvent("screen_view_mission_detail")

        object ScreenViewCheckin: NamedScreenViewEvent("screen_view_checkin")

        object ScreenViewDailyBonus: NamedScreenViewEvent("screen_view_daily_bonus")

        object ScreenViewRallyCampaigns: NamedScreenViewEvent("screen_view_rally_campaigns")

        object ScreenViewRallyGoals: NamedScreenViewEvent("screen_view_rally_goals")

        object ScreenViewRallyCampaignDetail: NamedScreenViewEvent("screen_view_rally_campaign_detail")

        object ScreenViewRallyGoalDetail: NamedScreenViewEvent("screen_view_rally_goal_detail")

        object ScreenViewNews: NamedScreenViewEvent("screen_view_news")

        object ScreenViewMypage: NamedScreenViewEvent("screen_view_mypage")

        object ScreenViewTerms: NamedScreenViewEvent("screen_view_terms")

        object ScreenViewPremiumInvitation: NamedScreenViewEvent("screen_view_premium_invitation")

        object ScreenViewPremiumFirstCallTerms: NamedScreenViewEvent("screen_view_premium_first_call_terms")

        /**
         * The premium screens use three separate names, so adding a screen means adding a new
         * object with a new name string here.
         */
        object ScreenViewPremiumTerms: NamedScreenViewEvent("screen_view_premium_terms")
    }
}
