/*
 * Dagger module that turns the component's Context, and for some services a data source or a
 * Navigator, into the app's shared services. Dagger matches each provider by its return type, not
 * by its method name. So a NotificationHandler request first runs provideAppNavigatorType for its
 * Navigator. StepCountSource, LocationUpdater and InAppReview get their data sources from whatever
 * bindings Dagger resolves for those types.
 */
package app.di2

import android.content.Context
import app.billing.BillingManager
import app.data.source.ChartDataSource
import app.data.source.PhotoDataSource
import app.data.source.StepDataSource
import app.injection.AppNavigator
import app.navigation.InAppReview
import app.navigation.Navigator
import app.navigation.NotificationHandler
import app.navigation.StepCountSource
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ads.rewarded.RewardedVideoController
import location.LocationUpdater
import mission.MissionDetailDependencyOne
import mission.MissionDetailDependencyOneImpl
import tracking.AppsFlyerHelper

/**
 * Every provider but the BillingManager's builds a new object on each call, so any other sharing
 * of instances is up to the caller. The BillingManager is one for the app: Walk connects it, and
 * the billing screens use that connection.
 */
@Module
class AppModule {

    /**
     * Any Navigator injection, including the one passed into provideAppNavigator, gets a new
     * AppNavigator bound to the given Context.
     */
    @Provides
    fun provideAppNavigatorType(context: Context): Navigator {
        return AppNavigator(context)
    }

    /**
     * Built through the Play Core factory; with no scope, each injection site gets its own
     * AppUpdateManager.
     */
    @Provides
    fun provideClient(context: Context): AppUpdateManager {
        return AppUpdateManagerFactory.create(context)
    }

    @Provides
    fun provideLocationSource(context: Context): AppsFlyerHelper {
        return AppsFlyerHelper(context)
    }

    @Provides
    @Singleton
    fun provideSensorSource(context: Context): BillingManager {
        return BillingManager(context)
    }

    @Provides
    fun provideStepCountUseCase(
        context: Context,
        stepCountRepository: ChartDataSource
    ): StepCountSource {
        return StepCountSource(context, stepCountRepository)
    }

    @Provides
    fun provideCheckInUseCase(
        context: Context,
        checkInRepository: StepDataSource
    ): LocationUpdater {
        return LocationUpdater(context, checkInRepository)
    }

    @Provides
    fun provideAppNavigator(
        context: Context,
        appNavigatorType: Navigator
    ): NotificationHandler {
        return NotificationHandler(context, appNavigatorType)
    }
    @Provides
    fun provideReviewUseCase(
        context: Context,
        reviewRepository: PhotoDataSource
    ): InAppReview {
        return InAppReview(context, reviewRepository)
    }


    /**
     * Needs no Context; injectors see only the MissionDetailDependencyOne interface, never the
     * Impl class returned here.
     */
    @Provides
    fun provideMissionDetailDependency(): MissionDetailDependencyOne {
        return MissionDetailDependencyOneImpl()
    }

    @Provides
    fun provideRewardedVideoController(): RewardedVideoController {
        return RewardedVideoController()
    }
}
