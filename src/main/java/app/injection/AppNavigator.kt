/*
 * Turns each navigation request into one of three things: an Intent built against the injected
 * Context, a Fragment that wraps an args object, or a NavDirections sent to a NavController the
 * caller passes in. The Intent and Fragment builders keep no state and only call each screen's own
 * newIntent or newInstance factory, so callers decide when to start or attach the result. Every
 * NavController request goes through the navigateTo extension at the bottom. That extension checks
 * the current destination first, so any show or hide call may only log and do nothing else. The
 * methods can be called in any order.
 */
package app.injection

import javax.inject.Inject
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import bottomnav.BottomNavigationData
import app.res.BonusMonthCalendarFragmentArgs
import app.zalletix.args.ZalleTixProcedureDirections
import app.coupon.nav.CouponDetailFragmentArgs
import app.coupon.nav.CouponPagerFragmentArgs
import app.coupon.nav.CouponTermsOfUseFragmentArgs
import app.coupon.nav.CouponUseFragmentArgs
import jp.co.zenmetro.thealthcare.friendreferral.FriendReferralActivity
import jp.co.zenmetro.thealthcare.friendreferral.FriendReferralRegistrationActivity
import jp.co.zenmetro.thealthcare.zalletix.ZalleTixProcedureActivity
import jp.co.zenmetro.thealthcare.zalletix.ZalleTixStatusActivity
import jp.co.zenmetro.thealthcare.specialdeals.SpecialDealsActivity
import jp.co.zenmetro.thealthcare.ui.AppActivity
import jp.welrovia.localauth.ui.LocalAuthActivity
import jp.sytatro.walk.template.account.AccountSettingActivity
import jp.sytatro.walk.template.account.BenefitCodeRegistrationActivity
import jp.sytatro.walk.template.account.BonusCalendarActivity
import jp.sytatro.walk.template.account.BonusMonthCalendarFragment
import jp.sytatro.walk.template.account.InAppUpdateActivity
import jp.sytatro.walk.template.account.PrimeActivity
import jp.sytatro.walk.template.auth.AuthorizationActivity
import jp.sytatro.walk.template.bugreport.CheckInBugReportActivity
import jp.sytatro.walk.template.bugreport.FitnessBugReportActivity
import jp.sytatro.walk.template.core.domain.entity.AgcodPointExchange
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.domain.entity.Bonus
import jp.sytatro.walk.template.core.domain.entity.CheckedInSpot
import jp.sytatro.walk.template.core.domain.entity.InAppMessage
import jp.sytatro.walk.template.core.domain.entity.PolicyInfo
import jp.sytatro.walk.template.core.domain.value.AccountRegisterType
import jp.sytatro.walk.template.core.domain.value.AcquiredMileDialogType
import jp.sytatro.walk.template.core.domain.value.BonusCalendarSource
import jp.sytatro.walk.template.core.domain.value.BonusMonthCalendarSource
import jp.sytatro.walk.template.core.domain.value.CampaignRallyDialogSource
import jp.sytatro.walk.template.core.domain.value.ChartRangeType
import jp.sytatro.walk.template.core.domain.value.CheckPointDetailAction
import jp.sytatro.walk.template.core.domain.value.CouponDetailSource
import jp.sytatro.walk.template.core.domain.value.FirstCallDetailSource
import jp.sytatro.walk.template.core.domain.value.InAppUpdateSource
import jp.sytatro.walk.template.core.domain.value.MissionDetailSource
import jp.sytatro.walk.template.core.domain.value.QuestionAnswerSource
import jp.sytatro.walk.template.core.domain.value.RallyDetailSource
import jp.sytatro.walk.template.core.domain.value.RallyListPageType
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.values.FirstCallCreateData
import jp.sytatro.walk.template.coupon.CouponDetailActivity
import jp.sytatro.walk.template.coupon.CouponDetailFragment
import jp.sytatro.walk.template.coupon.CouponListActivity
import jp.sytatro.walk.template.coupon.CouponPagerFragment
import jp.sytatro.walk.template.coupon.CouponTermsOfUseFragment
import jp.sytatro.walk.template.coupon.CouponUseFragment
import jp.sytatro.walk.template.firstcall.FirstCallConsultationHistoryActivity
import jp.sytatro.walk.template.firstcall.FirstCallCreateConsultationActivity
import jp.sytatro.walk.template.firstcall.FirstCallDetailConsultationActivity
import jp.sytatro.walk.template.launcher.LauncherActivity
import jp.sytatro.walk.template.launcher.PolicyConsentsActivity
import jp.sytatro.walk.template.mission.MissionDetailActivity
import jp.sytatro.walk.template.mypage.InquiryActivity
import jp.sytatro.walk.template.mypage.UnsubscribeActivity
import jp.sytatro.walk.template.point.AmazonGiftExchangeActivity
import jp.sytatro.walk.template.point.AmazonGiftExchangeHistoryActivity
import jp.sytatro.walk.template.point.PointExchangeSuccessActivity
import jp.sytatro.walk.template.point.PointHistoryActivity
import jp.sytatro.walk.template.question.QuestionAnswerReviewActivity
import jp.sytatro.walk.template.question.QuestionConsultActivity
import jp.sytatro.walk.template.question.QuestionDetailActivity
import jp.sytatro.walk.template.question.QuestionHistoryActivity
import jp.sytatro.walk.template.rally.CampaignRallyFragment
import jp.sytatro.walk.template.rally.FinishedRallyFragment
import jp.sytatro.walk.template.rally.RallyDetailActivity
import jp.sytatro.walk.template.rally.RallyTabActivity
import jp.sytatro.walk.template.stepcount.StepCountChartFragment
import jp.sytatro.walk.template.stepcount.StepCountHistoryActivity
import jp.sytatro.walk.template.webview.WebActivity
import app.auth.params.LocalAuthParams
import logging.AppLogger
import app.model.AuthStep
import app.model.SearchEntry
import app.nav.action.ActionAmazonGiftExchangeDirections
import app.nav.action.ActionDateSelectDirections
import app.nav.action.ActionFirstcallCreateConfirmDirections
import app.nav.action.ActionOpenRegisterDialog
import app.nav.action.NavActions
import app.navigation.Navigator
import org.threeten.bp.LocalDate
import app.question.ui.DependencyHolder
import app.navigation.args.CampaignRallyFragmentArgs
import app.navigation.args.FinishedRallyFragmentArgs
import stepcountargs.StepCountChartArgs

/**
 * The Context is the only state, and only the Intent factories read it. The Fragment builders and
 * NavController methods never touch it.
 */
class AppNavigator @Inject constructor(private val context: Context) : Navigator {


    /**
     * newStartIntent and newMapIntent both build an Intent for QuestionHistoryActivity. Each call
     * runs that activity's factory again.
     */
    override fun newStartIntent(): Intent = QuestionHistoryActivity.newIntent(context)
    override fun newMapIntent(): Intent = QuestionHistoryActivity.newIntent(context)
    /**
     * The WebUrl is passed to WebActivity unchanged.
     */
    override fun newWebIntent(webUrl: WebUrl): Intent = WebActivity.newIntent(context, webUrl)
    /**
     * Like every NavController method here, this returns what navigateTo returns, which is Unit.
     * Callers therefore get no signal about whether navigation happened. The AccountRegisterType
     * travels inside the directions that NavActions.actionSignUp builds.
     */
    override fun showAccountRegister(controller: NavController, accountRegisterType: AccountRegisterType) = controller.navigateTo(NavActions.actionSignUp(accountRegisterType))
    /**
     * Search and ranking requests both lead to InquiryActivity, and neither takes arguments.
     */
    override fun newSearchIntent(): Intent = InquiryActivity.newIntent(context)
    override fun newRankingIntent(): Intent = InquiryActivity.newIntent(context)
    override fun newInAppUpdateIntent(source: InAppUpdateSource): Intent = InAppUpdateActivity.newIntent(context, source)
    /**
     * Login and ranking-detail requests both lead to BenefitCodeRegistrationActivity.
     */
    override fun newLoginIntent(): Intent = BenefitCodeRegistrationActivity.newIntent(context)
    override fun newRankingDetailIntent(): Intent = BenefitCodeRegistrationActivity.newIntent(context)
    override fun newPolicyIntent(policyInfo: PolicyInfo): Intent = PolicyConsentsActivity.newIntent(context, policyInfo)
    override fun newFirstCallDetailIntent(source: FirstCallDetailSource): Intent = FirstCallDetailConsultationActivity.newIntent(context, source)
    /**
     * The create data is wrapped by ActionFirstcallCreateConfirmDirections.create, so the
     * destination gets it as a navigation argument, not through an Intent.
     */
    override fun showFirstCallCreate(controller: NavController, firstCallCreateData: FirstCallCreateData) = controller.navigateTo(
            ActionFirstcallCreateConfirmDirections.create(firstCallCreateData))
    /**
     * The AuthStep value is passed to AuthorizationActivity unchanged.
     */
    override fun newDetailIntent(walkAuthLaunchType: AuthStep): Intent = AuthorizationActivity.newIntent(context, walkAuthLaunchType)
    /**
     * The loading flag becomes the argument of the completed action. So showLoading(controller,
     * false) still navigates, just as true does; it never hides anything by itself.
     */
    override fun showLoading(controller: NavController, loading: Boolean) = controller.navigateTo(ZalleTixProcedureDirections.actionZalleTixProcedureCompleted(loading))
    /**
     * showProgress and hideProgress both navigate forward, and neither pops the back stack.
     * hideProgress builds its directions from DependencyHolder.create(), so it only succeeds if
     * the current destination declares that action id.
     */
    override fun showProgress(controller: NavController) = controller.navigateTo(ActionOpenRegisterDialog.toNavDirections())
    override fun hideProgress(controller: NavController) = controller.navigateTo(DependencyHolder.create())
    /**
     * showRetry and dismissDialog use two argumentless actions from NavActions. Like hideProgress,
     * dismissDialog removes nothing directly; it navigates to whatever its action targets.
     */
    override fun showRetry(controller: NavController) = controller.navigateTo(NavActions.firstArgumentlessAction())

    /**
     * The AlertDialogArgs are wrapped into the directions. If the current destination lacks the
     * alert action, no dialog appears and only a debug line is logged.
     */
    override fun showAlertDialog(controller: NavController, args: AlertDialogArgs) = controller.navigateTo(NavActions.actionAlertDialog(args))
    override fun dismissDialog(controller: NavController) = controller.navigateTo(NavActions.secondArgumentlessAction())

    /**
     * All four coupon fragment builders take the same CouponDetailSource, but each wraps it in a
     * different args class and fragment. This one returns CouponTermsOfUseFragment.
     * couponDetailFragment, couponSearchFragment and couponListFragment return CouponUseFragment,
     * CouponPagerFragment and CouponDetailFragment, in that order.
     */
    override fun couponFragment(couponDetailSource: CouponDetailSource): Fragment =
        CouponTermsOfUseFragment.newInstance(CouponTermsOfUseFragmentArgs(couponDetailSource))

    override fun couponDetailFragment(couponDetailSource: CouponDetailSource): Fragment =
        CouponUseFragment.newInstance(CouponUseFragmentArgs(couponDetailSource))

    override fun couponSearchFragment(couponDetailSource: CouponDetailSource): Fragment =
        CouponPagerFragment.newInstance(CouponPagerFragmentArgs(couponDetailSource))

    override fun couponListFragment(couponDetailSource: CouponDetailSource): Fragment =
        CouponDetailFragment.newInstance(CouponDetailFragmentArgs(couponDetailSource))

    /**
     * Written with a block body, but it behaves like the one-line builders: one call to the
     * activity factory with the injected Context.
     */
    override fun newCouponDetailIntent(source: CouponDetailSource): Intent {
        return CouponDetailActivity.newIntent(context, source)
    }

    /**
     * The ChartRangeType travels inside StepCountChartArgs. The caller attaches the returned
     * Fragment; no fragment transaction happens here.
     */
    override fun chartFragment(chartRangeType: ChartRangeType): Fragment {
        return StepCountChartFragment.newInstance(StepCountChartArgs(chartRangeType))
    }

    /**
     * rallyListFragment and newRallyListFragment take the same RallyListPageType but build
     * different fragments, each with its own args class. This one builds CampaignRallyFragment,
     * and the next builds FinishedRallyFragment.
     */
    override fun rallyListFragment(rallyListPageType: RallyListPageType): Fragment {
        return CampaignRallyFragment.newInstance(CampaignRallyFragmentArgs(rallyListPageType))
    }

    override fun newRallyListFragment(rallyListPageType: RallyListPageType): Fragment {
        return FinishedRallyFragment.newInstance(FinishedRallyFragmentArgs(rallyListPageType))
    }

    /**
     * The fragment takes a BonusMonthCalendarSource, while newBonusCalendarIntent takes the
     * separate BonusCalendarSource type. Neither is converted into the other here.
     */
    override fun bonusCalendarFragment(bonusMonthCalendarSource: BonusMonthCalendarSource): Fragment {
        return BonusMonthCalendarFragment.newInstance(BonusMonthCalendarFragmentArgs(bonusMonthCalendarSource))
    }

    override fun newBonusCalendarIntent(source: BonusCalendarSource): Intent =
        BonusCalendarActivity.newIntent(context, source)

    override fun newQuestionIntent(source: QuestionAnswerSource): Intent =
        QuestionAnswerReviewActivity.newIntent(context, source)

    /**
     * The SearchEntry is passed unchanged as the source for QuestionDetailActivity.
     */
    override fun newLaunchIntent(source: SearchEntry): Intent =
        QuestionDetailActivity.newIntent(context, source)

    override fun newNotificationIntent(): Intent = StepCountHistoryActivity.newIntent(context)

    /**
     * BottomNavigationData is passed to AppActivity.newIntent; this class never inspects it.
     */
    override fun newAppActivityIntent(bottomNavigationData: BottomNavigationData): Intent =
        AppActivity.newIntent(context, bottomNavigationData)

    override fun newAccountIntent(): Intent = FriendReferralActivity.newIntent(context)

    override fun newFriendReferralRegistrationIntent(): Intent = FriendReferralRegistrationActivity.newIntent(context)

    override fun newSettingsIntent(): Intent = UnsubscribeActivity.newIntent(context)

    /**
     * All three values go to ZalleTixProcedureActivity by position. Swapping isEnabled and
     * isForced at a call site still compiles but changes what each flag means.
     */
    override fun newWebViewIntent(tId: String, isEnabled: Boolean, isForced: Boolean): Intent =
        ZalleTixProcedureActivity.newIntent(context, tId, isEnabled, isForced)

    override fun newMenuIntent(): Intent = QuestionConsultActivity.newIntent(context)

    override fun newHelpIntent(): Intent = RallyTabActivity.newIntent(context)

    override fun newCloseIntent(): Intent = AccountSettingActivity.newIntent(context)

    override fun newPrimeIntent(): Intent = PrimeActivity.newIntent(context)

    override fun newRewardIntent(): Intent = PointHistoryActivity.newIntent(context)

    override fun newMissionIntent(): Intent = FirstCallCreateConsultationActivity.newIntent(context)

    override fun newFirstCallConsultationHistoryIntent(): Intent = FirstCallConsultationHistoryActivity.newIntent(context)

    override fun newBackIntent(): Intent = CheckInBugReportActivity.newIntent(context)

    override fun newHomeIntent(): Intent = FitnessBugReportActivity.newIntent(context)

    override fun newMissionDetailIntent(source: MissionDetailSource): Intent =
        MissionDetailActivity.newIntent(context, source)

    override fun newRallyIntent(): Intent = AmazonGiftExchangeHistoryActivity.newIntent(context)

    override fun newAmazonGiftExchangeIntent(): Intent = AmazonGiftExchangeActivity.newIntent(context)

    override fun newCouponListIntent(): Intent = CouponListActivity.newIntent(context)

    override fun newRallyDetailIntent(source: RallyDetailSource): Intent =
        RallyDetailActivity.newIntent(context, source)

    /**
     * point and amount are both Long and are passed by position, so their order must match
     * PointExchangeSuccessActivity.newIntent. For example, newChallengeIntent(500, 3, code) passes
     * 500 as point and 3 as amount.
     */
    override fun newChallengeIntent(point: Long, amount: Long, referralCode: String): Intent =
        PointExchangeSuccessActivity.newIntent(context, point, amount, referralCode)

    /**
     * The nullable Intent is passed on as it is, so a null argument reaches
     * LauncherActivity.newIntent unchanged.
     */
    override fun newChooserIntent(intent: Intent?): Intent = LauncherActivity.newIntent(context, intent)

    /**
     * LocalAuthParams is passed to LocalAuthActivity unchanged.
     */
    override fun newSpotIntent(localAuthParams: LocalAuthParams): Intent = LocalAuthActivity.newIntent(context, localAuthParams)

    override fun newTutorialIntent(): Intent = SpecialDealsActivity.newIntent(context)

    override fun newQrIntent(): Intent = ZalleTixStatusActivity.newIntent(context)

    /**
     * showInAppMessage and showInAppMessageDetail take the same InAppMessage but use different
     * actions. Which one succeeds depends on which action the current destination declares.
     */
    override fun showInAppMessage(controller: NavController, inAppMessage: InAppMessage) =
        controller.navigateTo(NavActions.actionIamSimpleMessage(inAppMessage))

    override fun showInAppMessageDetail(controller: NavController, inAppMessage: InAppMessage) =
        controller.navigateTo(NavActions.actionIamFirstDownloadBonus(inAppMessage))

    /**
     * Both values are passed by position to actionVideoRewardBonus.
     */
    override fun showAcquiredMileDialog(
            controller: NavController,
            bonusImageUrl: String,
            acquiredMileDialogType: AcquiredMileDialogType
    ) = controller.navigateTo(NavActions.actionVideoRewardBonus(bonusImageUrl, acquiredMileDialogType))

    /**
     * The Bonus goes in as the only argument of the daily login bonus action.
     */
    override fun showBonus(controller: NavController, bonus: Bonus) =
        controller.navigateTo(NavActions.actionDailyLoginBonus(bonus))

    /**
     * Here the CheckPointDetailAction is nullable, unlike in the three check-point methods below.
     * A null is passed on inside the directions as it is.
     */
    override fun showCheckPointWithTitle(
            controller: NavController,
            action: CheckPointDetailAction?,
            checkBonusImageUrl: String
    ) = controller.navigateTo(NavActions.actionSpecialOfferBonus(action, checkBonusImageUrl))

    /**
     * These three methods take the same CheckPointDetailAction and differ only in which NavActions
     * action wraps it.
     */
    override fun showCheckPointAction(controller: NavController, checkPointAction: CheckPointDetailAction) =
        controller.navigateTo(NavActions.actionCampaignRallyCheckPoint(checkPointAction))

    override fun showCheckPointDetail(controller: NavController, checkPointAction: CheckPointDetailAction) =
        controller.navigateTo(NavActions.actionRallyCheckPoint(checkPointAction))

    override fun showCheckPointDialog(controller: NavController, checkPointAction: CheckPointDetailAction) =
        controller.navigateTo(NavActions.actionRallyCheckPointBonus(checkPointAction))

    /**
     * showCheckedInDialog and showCheckedInSpot both carry a CheckedInSpot, but through two
     * different actions.
     */
    override fun showCheckedInDialog(controller: NavController, checkedInSpot: CheckedInSpot) =
        controller.navigateTo(NavActions.actionCheckInWelciaBonus(checkedInSpot))

    override fun showCheckedInSpot(controller: NavController, checkedInSpot: CheckedInSpot) =
        controller.navigateTo(NavActions.actionCheckInBonus(checkedInSpot))

    /**
     * The directions come from ActionAmazonGiftExchangeDirections instead of NavActions, but the same guard
     * still applies.
     */
    override fun showPointExchange(controller: NavController, agcodPointExchange: AgcodPointExchange) =
        controller.navigateTo(ActionAmazonGiftExchangeDirections.create(agcodPointExchange))

    /**
     * The LocalDate becomes a navigation argument of the date-select action.
     */
    override fun showDatePicker(controller: NavController, selectDate: LocalDate) =
        controller.navigateTo(ActionDateSelectDirections.create(selectDate))

    /**
     * tId and isEnabled go to actionDoubleMilesGuide by position, in that order.
     */
    override fun showMessage(controller: NavController, tId: String, isEnabled: Boolean) =
        controller.navigateTo(NavActions.actionDoubleMilesGuide(tId, isEnabled))

    /**
     * The CampaignRallyDialogSource is wrapped into the directions of the campaign rally action.
     */
    override fun showCampaignRallyDialog(controller: NavController, campaignRallyDialogSource: CampaignRallyDialogSource) =
        controller.navigateTo(NavActions.actionCampaignRallyAppeal(campaignRallyDialogSource))

    // Navigates only when the current destination knows the action; otherwise just logs it.
    fun NavController.navigateTo(directions: NavDirections) {
        // getAction looks up the id on the current destination and, in the Navigation library, on
        // its parent graphs too. If currentDestination is null, the safe call also gives null, so
        // a call made before a graph is set only logs.
        if (this.currentDestination?.getAction(directions.actionId) == null) {
            // Logging here avoids the IllegalArgumentException that NavController.navigate throws
            // for an action the current destination does not know. For example, a second tap after
            // the first has already moved to the target ends up here, unless the new destination
            // also declares that action.
            AppLogger.debug("unknown direction")
        } else {
            // This line runs only once the action is known. Any other exception thrown by navigate
            // still reaches the caller.
            this.navigate(directions)
        }
    }
}
