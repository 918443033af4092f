/*
 * Declares how screens are reached. Some methods build an Intent or a Fragment for a destination,
 * and void methods act on a supplied NavController to show or dismiss dialogs, progress and
 * messages. Two default methods handle omitted arguments by passing mask 1 and a null handler to
 * static helpers in NavigatorDefaults. Those helpers substitute the default value and then call an
 * abstract method on the same instance. DeepLinkActivity and LauncherActivity receive an instance
 * through their binder classes, which write it into the appNavigator field.
 */
package app.navigation;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.auth.params.LocalAuthParams;
import app.model.AuthStep;
import app.model.SearchEntry;
import app.walk.MenuItem2;

import jp.sytatro.walk.template.core.domain.entity.AgcodPointExchange;
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs;
import jp.sytatro.walk.template.core.domain.entity.Bonus;
import jp.sytatro.walk.template.core.domain.entity.CheckedInSpot;
import jp.sytatro.walk.template.core.domain.entity.InAppMessage;
import jp.sytatro.walk.template.core.domain.entity.PolicyInfo;
import jp.sytatro.walk.template.core.domain.value.AccountRegisterType;
import jp.sytatro.walk.template.core.domain.value.AcquiredMileDialogType;
import jp.sytatro.walk.template.core.domain.value.BonusCalendarSource;
import jp.sytatro.walk.template.core.domain.value.BonusMonthCalendarSource;
import jp.sytatro.walk.template.core.domain.value.CampaignRallyDialogSource;
import jp.sytatro.walk.template.core.domain.value.ChartRangeType;
import jp.sytatro.walk.template.core.domain.value.CheckPointDetailAction;
import jp.sytatro.walk.template.core.domain.value.CouponDetailSource;
import jp.sytatro.walk.template.core.domain.value.FirstCallDetailSource;
import jp.sytatro.walk.template.core.domain.value.InAppUpdateSource;
import jp.sytatro.walk.template.core.domain.value.MissionDetailSource;
import jp.sytatro.walk.template.core.domain.value.QuestionAnswerSource;
import jp.sytatro.walk.template.core.domain.value.RallyDetailSource;
import jp.sytatro.walk.template.core.domain.value.RallyListPageType;
import jp.sytatro.walk.template.core.domain.value.WebUrl;
import jp.sytatro.walk.template.core.presentation.values.FirstCallCreateData;

import androidx.navigation.NavController;

import org.threeten.bp.LocalDate;

public interface Navigator {

    Intent newMenuIntent();

    Intent newHomeIntent();

    Intent newMissionIntent();

    Intent newMapIntent();

    Intent newQrIntent();

    Intent newRankingIntent();

    Intent newSpotIntent(LocalAuthParams localAuthParams);

    /**
     * newAppActivity reaches this method with MenuItem2.Hidden.INSTANCE when no item is given, so
     * implementations must handle that value as well as explicit items.
     */
    Intent newAppActivityIntent(MenuItem2 menuItem);

    Intent newLoginIntent();

    Intent newDetailIntent(AuthStep step);

    Intent newCloseIntent();

    Intent newRankingDetailIntent();

    Intent newTutorialIntent();

    Intent newNotificationIntent();

    Intent newAccountIntent();

    Intent newRallyIntent();

    Intent newAmazonGiftExchangeIntent();

    Intent newCouponListIntent();

    Intent newRallyDetailIntent(RallyDetailSource source);

    Intent newStartIntent();

    Intent newPolicyIntent(PolicyInfo policyInfo);

    Intent newSettingsIntent();

    Intent newQuestionIntent(QuestionAnswerSource source);

    Intent newHelpIntent();

    Intent newWebIntent(WebUrl webUrl);

    /**
     * These four Fragment factories and newCouponDetailIntent all take a CouponDetailSource, so
     * one source value can produce either a Fragment or an Intent.
     */
    Fragment couponSearchFragment(CouponDetailSource source);

    Fragment couponListFragment(CouponDetailSource source);

    Fragment couponFragment(CouponDetailSource source);

    Fragment couponDetailFragment(CouponDetailSource source);

    Intent newCouponDetailIntent(CouponDetailSource source);

    Intent newRewardIntent();

    Fragment bonusCalendarFragment(BonusMonthCalendarSource source);

    Intent newBonusCalendarIntent(BonusCalendarSource source);

    Fragment chartFragment(ChartRangeType type);

    /**
     * Shares parameter and return types with rallyListFragment, so the compiler cannot catch a
     * call to the wrong one; only the name distinguishes them.
     */
    Fragment newRallyListFragment(RallyListPageType rallyListPageType);

    Fragment rallyListFragment(RallyListPageType rallyListPageType);

    Intent newSearchIntent();

    Intent newWebViewIntent(String url, boolean injectScript, boolean injectId);

    Intent newInAppUpdateIntent(InAppUpdateSource source);

    /**
     * Every void method in this interface takes the NavController to act on as its first parameter
     * and returns no result to the caller.
     */
    void showBonus(NavController view, Bonus bonus);

    Intent newFirstCallDetailIntent(FirstCallDetailSource source);

    Intent newMissionDetailIntent(MissionDetailSource source);

    /**
     * id and rallyId are both long, so swapping them at a call site still compiles.
     */
    Intent newChallengeIntent(long id, long rallyId, String rallyName);

    void showAlertDialog(NavController view, AlertDialogArgs args);

    void showLoading(NavController view, boolean show);

    void showCampaignRallyDialog(NavController view, CampaignRallyDialogSource source);

    void showPointExchange(NavController view, AgcodPointExchange args);

    void showCheckedInDialog(NavController view, CheckedInSpot args);

    void showCheckedInSpot(NavController view, CheckedInSpot args);

    void showAccountRegister(NavController view, AccountRegisterType type);

    void showCheckPointAction(NavController view, CheckPointDetailAction action);

    void showCheckPointWithTitle(NavController view, CheckPointDetailAction action, String title);

    void showCheckPointDetail(NavController view, CheckPointDetailAction action);

    void showCheckPointDialog(NavController view, CheckPointDetailAction action);

    void showAcquiredMileDialog(NavController view, String mile, AcquiredMileDialogType type);

    void showDatePicker(NavController view, LocalDate defaultDate);

    void showInAppMessage(NavController view, InAppMessage message);

    void showInAppMessageDetail(NavController view, InAppMessage message);

    void showMessage(NavController view, String message, boolean isMaintenance);

    void showRetry(NavController view);

    void showProgress(NavController view);

    void hideProgress(NavController view);

    Intent newLaunchIntent(SearchEntry searchEntry);

    void dismissDialog(NavController view);

    void showFirstCallCreate(NavController view, FirstCallCreateData firstCallCreateData);

    /**
     * Implementations must accept null, because newLauncherActivity passes null here through
     * NavigatorDefaults.
     */
    Intent newChooserIntent(Intent intent);

    Intent newBackIntent();

    Intent newPrimeIntent();

    Intent newFirstCallConsultationHistoryIntent();

    Intent newFriendReferralRegistrationIntent();

    /**
     * newAppActivityIntent with the default menu item, as NavigatorDefaults applies it.
     */
    default Intent newAppActivity() {
        // The null argument is never used: mask 1 makes the helper replace it with
        // MenuItem2.Hidden.INSTANCE.
        return NavigatorDefaults.newAppActivityDefault(this, null, 1, null);
    }

    /**
     * newChooserIntent with the default (null) intent, as NavigatorDefaults applies it.
     */
    default Intent newLauncherActivity() {
        // Here the default is itself null, so the result is whatever newChooserIntent returns for
        // a null intent.
        return NavigatorDefaults.newLauncherActivityDefault(this, null, 1, null);
    }

    /**
     * Being static, these helpers work on any Navigator passed in and dispatch back to its
     * abstract methods, so overrides in the implementation still apply.
     */
    abstract class NavigatorDefaults {

        // Bit 0 of mask set means the argument was omitted and its default applies.
        public static Intent newAppActivityDefault(Navigator $this$newAppActivity, MenuItem2 menuItem, int mask, Object handler) {
            // Both default methods pass a null handler, so this throws only for other callers.
            if (handler != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newAppActivity");
            // With mask 1, 1 & 1 is 1, so menuItem is replaced whatever was passed; with mask 0 or
            // 2 the given value, even null, goes through.
            if ((mask & 1) != 0) {
                menuItem = MenuItem2.Hidden.INSTANCE;
            }
            return $this$newAppActivity.newAppActivityIntent(menuItem);
        }

        public static Intent newLauncherActivityDefault(Navigator $this$newLauncherActivity, Intent intent, int mask, Object handler) {
            if (handler != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newLauncherActivity");
            // Unlike the helper above, the default is null, so with bit 0 set the passed intent is
            // discarded and newChooserIntent receives null.
            if ((mask & 1) != 0) {
                intent = null;
            }
            return $this$newLauncherActivity.newChooserIntent(intent);
        }
    }
}
