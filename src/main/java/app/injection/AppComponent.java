/*
 * Builds a tree of Dagger components, each created through a builder bound to the matching Hilt
 * builder type. The singleton root creates RetainedC and ServiceC, RetainedC creates ActivityC and
 * ViewModelC, ActivityC creates FragmentC and ViewC, and FragmentC creates ViewWithFragmentC. A
 * child sees every binding of its ancestors, so where a binding sits fixes who can use it. View
 * models pass through three pieces: RetainedC supplies a set of class names, ActivityC turns that
 * set and the view-model builder into a factory provider, and ViewModelC holds a string-keyed map
 * of the view models themselves.
 */
package app.injection;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.di.DatabaseModule;
import app.di.ServiceModule;
import app.di2.AppInfoProvider;
import app.hilt.viewmodel.HiltViewModelFactory;
import app.hilt.viewmodel.ViewModelFactories;
import app.hilt.viewmodel.ViewModelFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;
import dagger.multibindings.ElementsIntoSet;
import dagger.multibindings.IntoMap;
import dagger.multibindings.Multibinds;
import dagger.multibindings.StringKey;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

import rally.ApiClientFactory;
import rally.RallyRepositoryFactory;

import jp.co.zenmetro.thealthcare.app.Walk;

/**
 * The app's dependency-injection graph, in the shape Hilt gives it: the application's singleton
 * component, and below it the components of activities (kept across configuration changes by the
 * retained one), fragments, views, services and view models. BaseApplication creates it; the
 * Hilt managers that the activity, fragment, view and service bases use find their components
 * through the entry points here. Each level implements the injector interfaces of its classes.
 */
@Singleton
@Component(modules = {
    ApplicationContextModule.class,
    HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
    app.di.AppModule.class,
    DatabaseModule.class,
    ServiceModule.class,
    app.di2.AppModule.class,
    AppInfoProvider.class,
    ApiClientFactory.class,
    RallyRepositoryFactory.class,
    AppComponent.SingletonBindings.class,
})
public interface AppComponent extends GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

  // Members injection: the caller passes a Walk it already created, and Dagger fills its injected
  // fields and methods from singleton bindings; Dagger never constructs the Walk here.
  void inject(Walk walk);

  // Listing RetainedC and ServiceC as subcomponents makes their builders injectable in the
  // singleton graph. The bindings of this module live in the root, so every subcomponent inherits
  // them, the plain Context alias included.
  @Module(subcomponents = {RetainedC.class, ServiceC.class})
  abstract class SingletonBindings {
    /** The plain Context that the modules take is the application's. */
    @Binds
    abstract Context context(@ApplicationContext Context context);

    // @Binds has no body: a request for ActivityRetainedComponentBuilder is answered with
    // RetainedC.Builder, and each RetainedC it builds is a new instance with its own scoped cache.
    @Binds
    abstract ActivityRetainedComponentBuilder retainedComponentBuilder(RetainedC.Builder builder);

    // ServiceC hangs directly off the singleton, not off an activity, so services see singleton
    // bindings and nothing from the activity branch.
    @Binds
    abstract ServiceComponentBuilder serviceComponentBuilder(ServiceC.Builder builder);
  }

  // A binding scoped @ActivityRetainedScoped is created once per RetainedC instance and shared by
  // every ActivityC and ViewModelC built from that instance.
  @ActivityRetainedScoped
  @Subcomponent(modules = {
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_ActivitySavedStateHandleModule.class,
      RetainedC.RetainedBindings.class,
  })
  interface RetainedC extends ActivityRetainedComponent, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    // Takes its methods from ActivityRetainedComponentBuilder; Dagger supplies the implementation.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }

    // ViewModelC is a child of RetainedC, not of ActivityC, so a view model's dependencies can
    // come from this level and the singleton, but never from activity, fragment or view bindings.
    @Module(subcomponents = {ActivityC.class, ViewModelC.class})
    abstract class RetainedBindings {
      // Lets ActivityComponentManager, through the builder entry point that RetainedC implements,
      // obtain a builder for a new ActivityC under the Hilt type.
      @Binds
      abstract ActivityComponentBuilder activityComponentBuilder(ActivityC.Builder builder);

      // Consumed by activityFactoryProvider in ActivityBindings, which can see this binding
      // because ActivityC descends from RetainedC.
      @Binds
      abstract ViewModelComponentBuilder viewModelComponentBuilder(ViewModelC.Builder builder);

      /** The class names of the view models that the graph builds. */
      @Provides
      @ElementsIntoSet
      @HiltViewModelMap.KeySet
      static Set<String> viewModelKeys() {
        // Unscoped, so each request runs this method and builds a fresh HashSet of 43 names.
        // @ElementsIntoSet adds each element to the set qualified by @HiltViewModelMap.KeySet,
        // rather than adding the set as one element. For a top-level class, getName() returns the
        // dotted class name; for example, RallyViewModel.class.getName() gives exactly the
        // @StringKey literal of RallyViewModel's entry in ViewModelBindings.
        return new HashSet<>(Arrays.asList(
            jp.co.zenmetro.thealthcare.friendreferral.FriendReferralRegistrationViewModel.class.getName(),
            jp.co.zenmetro.thealthcare.friendreferral.FriendReferralViewModel.class.getName(),
            jp.co.zenmetro.thealthcare.specialdeals.SpecialDealsViewModel.class.getName(),
            jp.co.zenmetro.thealthcare.ui.AppViewModel.class.getName(),
            jp.co.zenmetro.thealthcare.zalletix.ZalleTixProcedureViewModel.class.getName(),
            jp.co.zenmetro.thealthcare.zalletix.ZalleTixStatusViewModel.class.getName(),
            jp.sytatro.walk.template.account.AccountSettingViewModel.class.getName(),
            jp.sytatro.walk.template.account.BenefitCodeRegistrationViewModel.class.getName(),
            jp.sytatro.walk.template.account.PrimeViewModel.class.getName(),
            jp.sytatro.walk.template.auth.AuthorizationViewModel.class.getName(),
            jp.sytatro.walk.template.bugreport.CheckInBugReportViewModel.class.getName(),
            jp.sytatro.walk.template.bugreport.FitnessBugReportViewModel.class.getName(),
            jp.sytatro.walk.template.campaign.IAMFirstDownloadBonusViewModel.class.getName(),
            jp.sytatro.walk.template.campaign.IAMSimpleMessageViewModel.class.getName(),
            jp.sytatro.walk.template.checkin.CheckInViewModel.class.getName(),
            jp.sytatro.walk.template.core.presentation.ui.BaseViewModel.class.getName(),
            jp.sytatro.walk.template.core.presentation.ui.IabViewModel.class.getName(),
            jp.sytatro.walk.template.core.presentation.ui.LocationMapViewModel.class.getName(),
            jp.sytatro.walk.template.coupon.CouponDetailViewModel.class.getName(),
            jp.sytatro.walk.template.coupon.CouponListViewModel.class.getName(),
            jp.sytatro.walk.template.coupon.CouponUseViewModel.class.getName(),
            jp.sytatro.walk.template.firstcall.FirstCallConsultationHistoryViewModel.class.getName(),
            jp.sytatro.walk.template.firstcall.FirstCallCreateConsultationViewModel.class.getName(),
            jp.sytatro.walk.template.launcher.FirstDownloadBonusViewModel.class.getName(),
            jp.sytatro.walk.template.launcher.PolicyConsentsViewModel.class.getName(),
            jp.sytatro.walk.template.launcher.SplashViewModel.class.getName(),
            jp.sytatro.walk.template.mission.MissionViewModel.class.getName(),
            jp.sytatro.walk.template.mypage.MyPageViewModel.class.getName(),
            jp.sytatro.walk.template.point.AmazonGiftExchangeHistoryViewModel.class.getName(),
            jp.sytatro.walk.template.point.AmazonGiftExchangeViewModel.class.getName(),
            jp.sytatro.walk.template.point.PointHistoryViewModel.class.getName(),
            jp.sytatro.walk.template.question.QuestionColumnWebViewModel.class.getName(),
            jp.sytatro.walk.template.question.QuestionConsultViewModel.class.getName(),
            jp.sytatro.walk.template.question.QuestionHistoryViewModel.class.getName(),
            jp.sytatro.walk.template.question.QuestionViewModel.class.getName(),
            jp.sytatro.walk.template.rally.CampaignRallyAppealDialogViewModel.class.getName(),
            jp.sytatro.walk.template.rally.CampaignRallyCheckPointDialogFragmentViewModel.class.getName(),
            jp.sytatro.walk.template.rally.CampaignRallyViewModel.class.getName(),
            jp.sytatro.walk.template.rally.FinishedRallyViewModel.class.getName(),
            jp.sytatro.walk.template.rally.RallyViewModel.class.getName(),
            jp.sytatro.walk.template.stepcount.StepCountHistoryViewModel.class.getName(),
            jp.sytatro.walk.template.webview.MealRecordWebViewModel.class.getName(),
            jp.sytatro.walk.template.webview.WebViewModel.class.getName()));
      }
    }
  }

  // An @ActivityScoped binding lives as long as one ActivityC. Each extra parent interface
  // contributes its methods to this component, and Dagger implements them all against bindings
  // from this level, RetainedC and the singleton.
  @ActivityScoped
  @Subcomponent(modules = {HiltWrapper_ActivityModule.class, ActivityC.ActivityBindings.class})
  interface ActivityC extends ActivityComponent, GeneratedComponent,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      ViewModelFactories.ActivityEntryPoint,
      app.coupon.nav.CouponDetailComponent,
      app.coupon.nav.CouponListComponent,
      app.dialog.args.DeepLinkActivityInjector,
      app.dialog.args.LauncherActivityInjector,
      app.dialog.args.PolicyConsentsActivityInjector,
      app.navigation.args.RallyDetailActivityInjector,
      app.navigation.args.RallyTabActivityInjector,
      app.pelmeto.WebActivityInjector,
      app.question.ui.AnswerReviewActivityInjector,
      app.question.ui.ColumnWebActivityInjector,
      app.question.ui.ConsultActivityInjector,
      app.question.ui.DetailActivityInjector,
      app.question.ui.QuestionHistoryComponent,
      app.res2.ConsultationHistoryActivity_GeneratedInjector,
      app.res2.CreateConsultationActivity_GeneratedInjector,
      app.res2.DetailConsultationActivity_GeneratedInjector,
      appmodule.AppActivity_GeneratedInjector,
      aq.InquiryActivityComponent,
      aq.UnsubscribeActivityComponent,
      auth.AuthorizationActivity_GeneratedInjector,
      bugreport.CheckInBugReportActivity_GeneratedInjector,
      bugreport.FitnessBugReportActivity_GeneratedInjector,
      contract.SpecialContractProcedureActivityComponent,
      contract.SpecialContractStatusActivityComponent,
      dealsmodule.ActivityInjector,
      generated.AmazonGiftExchangeActivityComponent,
      generated.AmazonGiftExchangeHistoryActivityComponent,
      generated.PointExchangeSuccessActivityComponent,
      generated.PointHistoryActivityComponent,
      referral.FriendReferralActivityComponent,
      referral.FriendReferralRegistrationActivityComponent,
      res.AccountSettingActivityComponent,
      res.BenefitCodeRegistrationActivityComponent,
      res.BonusCalendarActivityComponent,
      res.InAppUpdateActivityComponent,
      res.PrimeActivityComponent,
      stepcountmodule.StepCountHistoryActivityComponent,
      xp.MissionDetailActivityComponent {

    // The activity given to this builder becomes a binding inside the ActivityC it builds, and
    // each ActivityC carries its own @ActivityScoped cache.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }

    // FragmentC and ViewC are both children of ActivityC, so fragment and view components share
    // the activity's bindings but not each other's.
    @Module(subcomponents = {FragmentC.class, ViewC.class})
    abstract class ActivityBindings {
      @Binds
      abstract FragmentComponentBuilder fragmentComponentBuilder(FragmentC.Builder builder);

      @Binds
      abstract ViewComponentBuilder viewComponentBuilder(ViewC.Builder builder);

      // Unscoped, so each call passes the name set from RetainedC and the ViewModelC builder bound
      // there to ViewModelFactoryModule.provideFactoryBuilder. FragmentBindings declares no
      // provider of this type, so a request for it inside FragmentC also resolves here.
      @Provides
      static ViewModelFactories.ViewModelFactoryProvider activityFactoryProvider(
          @HiltViewModelMap.KeySet Set<String> keys, ViewModelComponentBuilder builder) {
        return ViewModelFactoryModule.provideFactoryBuilder(keys, builder);
      }
    }
  }

  // @FragmentScoped bindings live once per FragmentC. Among the parent interfaces,
  // CampaignComponent adds inject(IAMFirstDownloadBonusDialogFragment) and CampaignDialogComponent
  // adds inject(IAMSimpleMessageDialogFragment). Those two dialog fragments are therefore filled
  // from this level, ActivityC, RetainedC and the singleton.
  @FragmentScoped
  @Subcomponent(modules = FragmentC.FragmentBindings.class)
  interface FragmentC extends FragmentComponent, GeneratedComponent,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      ViewModelFactories.FragmentEntryPoint,
      app.coupon.nav.CouponDetailFragmentInjector,
      app.coupon.nav.CouponListFragmentInjector,
      app.coupon.nav.CouponPagerFragmentInjector,
      app.coupon.nav.CouponParentFragmentInjector,
      app.coupon.nav.CouponTermsOfUseFragmentInjector,
      app.coupon.nav.CouponUseFragmentInjector,
      app.dialog.args.FirstDownloadBonusDialogFragmentInjector,
      app.dialog.args.FirstLoginDialogFragmentInjector,
      app.dialog.args.PolicyConsentsFragmentInjector,
      app.dialog.args.TutorialFragmentInjector,
      app.inappmessage.CampaignComponent,
      app.inappmessage.CampaignDialogComponent,
      app.login.LoginDialogInjector,
      app.navigation.args.CampaignRallyAppealInjector,
      app.navigation.args.CampaignRallyCheckPointInjector,
      app.navigation.args.CampaignRallyInjector,
      app.navigation.args.CheckPointBonusInjector,
      app.navigation.args.CheckPointDialogInjector,
      app.navigation.args.ExplainGoogleFitInjector,
      app.navigation.args.FinishedRallyInjector,
      app.navigation.args.RallyDetailFragmentInjector,
      app.navigation.args.RallyFragmentInjector,
      app.navigation.args.RallyTabFragmentInjector,
      app.navigation.args.SpecialOfferBonusInjector,
      app.pelmeto.MealRecordWebFragmentInjector,
      app.pelmeto.WebFragmentInjector,
      app.pelmeto.WebViewModelInjector,
      app.question.ui.AnswerReviewFragmentInjector,
      app.question.ui.AnswerReviewSuccessDialogInjector,
      app.question.ui.ColumnWebFragmentInjector,
      app.question.ui.ConsultFragmentInjector,
      app.question.ui.DetailFragmentInjector,
      app.question.ui.QuestionFragmentInjector,
      app.question.ui.QuestionHistoryFragmentComponent,
      app.question.ui.QuestionPostCompleteDialogComponent,
      app.res.UserConsentInjector,
      app.res2.ConfirmDialogFragmentComponent,
      app.res2.ConsultationHistoryFragment_GeneratedInjector,
      app.res2.CreateConsultationFragment_GeneratedInjector,
      app.res2.DetailConsultationFragment_GeneratedInjector,
      app.ui.DialogFragmentInjector,
      app.ui.FragmentInjectorComponent,
      aq.InquiryFragmentComponent,
      aq.MyPageFragmentComponent,
      aq.UnsubscribeFragmentComponent,
      bugreport.CheckInBugReportFragment_GeneratedInjector,
      bugreport.FitnessBugReportFragment_GeneratedInjector,
      components.ActivityComponent,
      components.AlertDialogComponent,
      components.BillingComponent,
      components.DailyLoginBonusComponent,
      components.DatePickerComponent,
      components.MainFragmentComponent,
      contract.SpecialContractProcedureCompletedFragmentComponent,
      contract.SpecialContractProcedureFragmentComponent,
      contract.SpecialContractStatusFragmentComponent,
      dealsmodule.FragmentInjector,
      dialog.args.CheckInBonusComponent,
      dialog.args.CheckInCouponComponent,
      dialog.args.CheckInFragmentComponent,
      dialog.args.CheckInWelciaComponent,
      dialog.args.DoubleMilesComponent,
      generated.AmazonGiftExchangeDialogFragmentComponent,
      generated.AmazonGiftExchangeFragmentComponent,
      generated.AmazonGiftExchangeHistoryFragmentComponent,
      generated.PointHistoryFragmentComponent,
      referral.FriendReferralFragmentComponent,
      referral.FriendReferralRegistrationFragmentComponent,
      res.AccountSettingFragmentComponent,
      res.BenefitCodeRegistrationFragmentComponent,
      res.BonusCalendarFragmentComponent,
      res.BonusMonthCalendarFragmentComponent,
      res.GetBenefitDialogFragmentComponent,
      res.PrimeFragmentComponent,
      stepcountmodule.StepCountChartFragmentComponent,
      stepcountmodule.StepCountHistoryFragmentComponent,
      xp.MissionDetailFragmentComponent,
      xp.MissionFragmentComponent {

    // The fragment given to this builder becomes a binding inside the FragmentC it builds.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }

    // ViewWithFragmentC is the fragment's child, so a view created inside a fragment sees fragment
    // bindings, while ViewC, built from ActivityC, sees only activity-level and higher bindings.
    @Module(subcomponents = ViewWithFragmentC.class)
    abstract class FragmentBindings {
      @Binds
      abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder(
          ViewWithFragmentC.Builder builder);
    }
  }

  // Has no modules, so ViewC offers only what ActivityC and its ancestors bind, and it caches
  // @ViewScoped bindings per instance.
  @ViewScoped
  @Subcomponent
  interface ViewC extends ViewComponent, GeneratedComponent {
    /**
     * The view given to this builder becomes a binding inside the new ViewC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  // Carries the same scope annotation as ViewC but is a separate component in the FragmentC
  // branch, so each caches its @ViewScoped bindings apart from the other.
  @ViewScoped
  @Subcomponent
  interface ViewWithFragmentC extends ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  // The three servicecomponents parents add their methods here. Because ServiceC's parent is the
  // singleton, anything they need must be bound at singleton level.
  @ServiceScoped
  @Subcomponent
  interface ServiceC extends ServiceComponent, GeneratedComponent,
      servicecomponents.FitnessServiceComponent,
      servicecomponents.GeofenceServiceComponent,
      servicecomponents.HistoryServiceComponent {
    /**
     * The service given to this builder becomes a binding inside the new ServiceC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  // Each ViewModelC caches its own @ViewModelScoped bindings, so view models built through
  // separate ViewModelC instances don't share them.
  @ViewModelScoped
  @Subcomponent(modules = ViewModelC.ViewModelBindings.class)
  interface ViewModelC extends ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelMapEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }

    @Module
    abstract class ViewModelBindings {
      /** Each view model, under its class name. */
      @Multibinds
      abstract Map<String, ViewModel> viewModels();

      @Binds
      @IntoMap
      @StringKey("jp.co.zenmetro.thealthcare.friendreferral.FriendReferralRegistrationViewModel")
      abstract ViewModel friendReferralRegistrationViewModel(jp.co.zenmetro.thealthcare.friendreferral.FriendReferralRegistrationViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.co.zenmetro.thealthcare.friendreferral.FriendReferralViewModel")
      abstract ViewModel friendReferralViewModel(jp.co.zenmetro.thealthcare.friendreferral.FriendReferralViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.co.zenmetro.thealthcare.specialdeals.SpecialDealsViewModel")
      abstract ViewModel specialDealsViewModel(jp.co.zenmetro.thealthcare.specialdeals.SpecialDealsViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.co.zenmetro.thealthcare.ui.AppViewModel")
      abstract ViewModel appViewModel(jp.co.zenmetro.thealthcare.ui.AppViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.co.zenmetro.thealthcare.zalletix.ZalleTixProcedureViewModel")
      abstract ViewModel zalleTixProcedureViewModel(jp.co.zenmetro.thealthcare.zalletix.ZalleTixProcedureViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.co.zenmetro.thealthcare.zalletix.ZalleTixStatusViewModel")
      abstract ViewModel zalleTixStatusViewModel(jp.co.zenmetro.thealthcare.zalletix.ZalleTixStatusViewModel viewModel);

      /**
       * The key here is a string literal while the key set uses getName(). Moving or renaming a
       * class therefore changes its name in the key set but leaves this literal as it was, so both
       * sides must be edited together.
       */
      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.account.AccountSettingViewModel")
      abstract ViewModel accountSettingViewModel(jp.sytatro.walk.template.account.AccountSettingViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.account.BenefitCodeRegistrationViewModel")
      abstract ViewModel benefitCodeRegistrationViewModel(jp.sytatro.walk.template.account.BenefitCodeRegistrationViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.account.PrimeViewModel")
      abstract ViewModel primeViewModel(jp.sytatro.walk.template.account.PrimeViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.auth.AuthorizationViewModel")
      abstract ViewModel authorizationViewModel(jp.sytatro.walk.template.auth.AuthorizationViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.bugreport.CheckInBugReportViewModel")
      abstract ViewModel checkInBugReportViewModel(jp.sytatro.walk.template.bugreport.CheckInBugReportViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.bugreport.FitnessBugReportViewModel")
      abstract ViewModel fitnessBugReportViewModel(jp.sytatro.walk.template.bugreport.FitnessBugReportViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.campaign.IAMFirstDownloadBonusViewModel")
      abstract ViewModel iAMFirstDownloadBonusViewModel(jp.sytatro.walk.template.campaign.IAMFirstDownloadBonusViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.campaign.IAMSimpleMessageViewModel")
      abstract ViewModel iAMSimpleMessageViewModel(jp.sytatro.walk.template.campaign.IAMSimpleMessageViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.checkin.CheckInViewModel")
      abstract ViewModel checkInViewModel(jp.sytatro.walk.template.checkin.CheckInViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.core.presentation.ui.BaseViewModel")
      abstract ViewModel baseViewModel(jp.sytatro.walk.template.core.presentation.ui.BaseViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.core.presentation.ui.IabViewModel")
      abstract ViewModel iabViewModel(jp.sytatro.walk.template.core.presentation.ui.IabViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.core.presentation.ui.LocationMapViewModel")
      abstract ViewModel locationMapViewModel(jp.sytatro.walk.template.core.presentation.ui.LocationMapViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.coupon.CouponDetailViewModel")
      abstract ViewModel couponDetailViewModel(jp.sytatro.walk.template.coupon.CouponDetailViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.coupon.CouponListViewModel")
      abstract ViewModel couponListViewModel(jp.sytatro.walk.template.coupon.CouponListViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.coupon.CouponUseViewModel")
      abstract ViewModel couponUseViewModel(jp.sytatro.walk.template.coupon.CouponUseViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.firstcall.FirstCallConsultationHistoryViewModel")
      abstract ViewModel firstCallConsultationHistoryViewModel(jp.sytatro.walk.template.firstcall.FirstCallConsultationHistoryViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.firstcall.FirstCallCreateConsultationViewModel")
      abstract ViewModel firstCallCreateConsultationViewModel(jp.sytatro.walk.template.firstcall.FirstCallCreateConsultationViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.launcher.FirstDownloadBonusViewModel")
      abstract ViewModel firstDownloadBonusViewModel(jp.sytatro.walk.template.launcher.FirstDownloadBonusViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.launcher.PolicyConsentsViewModel")
      abstract ViewModel policyConsentsViewModel(jp.sytatro.walk.template.launcher.PolicyConsentsViewModel viewModel);

      /**
       * An entry is unscoped unless the view model's own binding carries a scope, so each time the
       * map is built a new instance is created for it.
       */
      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.launcher.SplashViewModel")
      abstract ViewModel splashViewModel(jp.sytatro.walk.template.launcher.SplashViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.mission.MissionViewModel")
      abstract ViewModel missionViewModel(jp.sytatro.walk.template.mission.MissionViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.mypage.MyPageViewModel")
      abstract ViewModel myPageViewModel(jp.sytatro.walk.template.mypage.MyPageViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.point.AmazonGiftExchangeHistoryViewModel")
      abstract ViewModel amazonGiftExchangeHistoryViewModel(jp.sytatro.walk.template.point.AmazonGiftExchangeHistoryViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.point.AmazonGiftExchangeViewModel")
      abstract ViewModel amazonGiftExchangeViewModel(jp.sytatro.walk.template.point.AmazonGiftExchangeViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.point.PointHistoryViewModel")
      abstract ViewModel pointHistoryViewModel(jp.sytatro.walk.template.point.PointHistoryViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.question.QuestionColumnWebViewModel")
      abstract ViewModel questionColumnWebViewModel(jp.sytatro.walk.template.question.QuestionColumnWebViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.question.QuestionConsultViewModel")
      abstract ViewModel questionConsultViewModel(jp.sytatro.walk.template.question.QuestionConsultViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.question.QuestionHistoryViewModel")
      abstract ViewModel questionHistoryViewModel(jp.sytatro.walk.template.question.QuestionHistoryViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.question.QuestionViewModel")
      abstract ViewModel questionViewModel(jp.sytatro.walk.template.question.QuestionViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.rally.CampaignRallyAppealDialogViewModel")
      abstract ViewModel campaignRallyAppealDialogViewModel(jp.sytatro.walk.template.rally.CampaignRallyAppealDialogViewModel viewModel);

      /**
       * Lookup is by exact string equality, so even this long key must match the class name
       * character for character.
       */
      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.rally.CampaignRallyCheckPointDialogFragmentViewModel")
      abstract ViewModel campaignRallyCheckPointDialogFragmentViewModel(jp.sytatro.walk.template.rally.CampaignRallyCheckPointDialogFragmentViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.rally.CampaignRallyViewModel")
      abstract ViewModel campaignRallyViewModel(jp.sytatro.walk.template.rally.CampaignRallyViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.rally.FinishedRallyViewModel")
      abstract ViewModel finishedRallyViewModel(jp.sytatro.walk.template.rally.FinishedRallyViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.rally.RallyViewModel")
      abstract ViewModel rallyViewModel(jp.sytatro.walk.template.rally.RallyViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.stepcount.StepCountHistoryViewModel")
      abstract ViewModel stepCountHistoryViewModel(jp.sytatro.walk.template.stepcount.StepCountHistoryViewModel viewModel);

      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.webview.MealRecordWebViewModel")
      abstract ViewModel mealRecordWebViewModel(jp.sytatro.walk.template.webview.MealRecordWebViewModel viewModel);

      /**
       * The 43rd and last entry; viewModelKeys lists the same 43 class names, so a new view model
       * needs both a name there and an entry here.
       */
      @Binds
      @IntoMap
      @StringKey("jp.sytatro.walk.template.webview.WebViewModel")
      abstract ViewModel webViewModel(jp.sytatro.walk.template.webview.WebViewModel viewModel);
    }
  }
}
