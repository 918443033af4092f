/*
 * Tells Hilt which concrete class to build for each data-source interface the app injects,
 * installed in the application-wide SingletonComponent. Dagger picks a provider by its return type
 * alone, so method names play no part in resolution. A second provider returning the same
 * interface in this component would be a duplicate-binding error. None of the providers carries a
 * scope annotation, so each injection gets a freshly built object. Shared inputs such as
 * ApiServiceCaller, WalkErrorParser, the DAOs and AppDatabase must be bound elsewhere in the
 * graph, or the build fails.
 */
package app.di

import android.content.Context
import app.account.AffiliateAdvertisementRepository
import app.account.ApiRepository
import app.account.AppRepository
import app.account.CheckInRepositoryImpl
import app.account.CouponRepository
import app.account.EventRepository
import app.account.FirstCallRemoteSource
import app.account.FriendReferralRepository
import app.account.LastRequestDateStore
import app.account.LaunchStateStore
import app.account.MissionRepository
import app.account.PointRepositoryImpl
import app.account.PreferenceReviewStore
import app.account.QuestionRepositoryImpl
import app.account.SessionRepository
import app.account.UserLogUploader
import app.account.VideoRewardRepositoryImpl
import app.data.source.AuthDataSource
import app.data.source.BulkDataSource
import app.data.source.CalendarDataSource
import app.data.source.FileDataSource2
import app.data.source.FileTransferDataSource
import app.data.source.LaunchStateDataSource
import app.data.source.NotificationDataSource
import app.data.source.PhotoDataSource
import app.data.source.PointDataSource
import app.data.source.ProfileDataSource
import app.data.source.PurchaseDataSource
import app.data.source.SessionDataSource
import app.data.source.SettingDataSource
import app.data.source.StepDataSource
import app.data.source.SyncDataSource
import app.data.source.TargetDataSource
import app.data.source.UserDataSource
import app.data.source2.CouponDao
import app.data.source2.CouponDao2
import app.data.source2.CouponErrorDao
import app.data.source2.CouponImageDao
import app.data.source2.FixedUrlDao
import app.data.source2.JanCodeDao
import app.data.source2.ListSource
import app.data.source2.LoginDateDao
import app.data.source2.RallyDao2
import app.data.source2.StatusSource
import app.data.source2.UniqueCodeDao
import app.network.ApiServiceCaller
import app.walk.api.WalkErrorParser
import auth.AuthStateSource
import authstore.AuthStateStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dto.AppConfig
import jp.sytatro.walk.template.core.infrastructure.database.AppDatabase

/**
 * アプリ共通のサービス依存解決モジュール.
 */
@Module
@InstallIn(SingletonComponent::class)
class ServiceModule {

    /**
     * Requesting TargetDataSource yields a MissionRepository. A new one is built per request,
     * since the provider is unscoped.
     */
    @Provides
    fun provideNewsService(
        @ApplicationContext context: Context,
        client: ApiServiceCaller,
        errorConverter: WalkErrorParser
    ): TargetDataSource {
        return MissionRepository(context, client, errorConverter)
    }

    /**
     * Injecting UserDataSource gives an EventRepository, built from the same three shared inputs
     * as most network-backed sources here.
     */
    @Provides
    fun provideInfoService(
        @ApplicationContext context: Context,
        client: ApiServiceCaller,
        errorConverter: WalkErrorParser
    ): UserDataSource {
        return EventRepository(context, client, errorConverter)
    }

    /**
     * スポット通知の機能を提供します。
     */
    @Provides
    fun provideNotificationSpotService(
        @ApplicationContext context: Context,
        client: ApiServiceCaller,
        notificationEntrySpotDao: ListSource,
        sentNotificationSpotDao: RallyDao2,
        errorConverter: WalkErrorParser
    ): StepDataSource {
        // Arguments are passed by position: ListSource comes before RallyDao2, and errorConverter
        // comes last. Any reordering must keep each value in the parameter slot meant for it.
        return CheckInRepositoryImpl(
            context,
            client,
            notificationEntrySpotDao,
            sentNotificationSpotDao,
            errorConverter,
        )
    }

    /**
     * 認証サービス処理.
     */
    @Provides
    fun provideAuthService(
        @ApplicationContext context: Context,
        authStateStore: AuthStateStore,
        tokenProvider: AuthStateSource,
        appDatabase: AppDatabase
    ): AuthDataSource {
        // This is the only provider without ApiServiceCaller or WalkErrorParser. It works from the
        // auth state store, the token source and the database.
        return SessionRepository(context, authStateStore, tokenProvider, appDatabase)
    }

    /**
     * クーポンサービス.
     */
    @Provides
    fun provideCouponService(
        @ApplicationContext context: Context,
        client: ApiServiceCaller,
        couponUsingDao: CouponDao2,
        janCodeDao: JanCodeDao,
        fixedUrlDao: FixedUrlDao,
        uniqueCodeDao: UniqueCodeDao,
        couponImageDao: CouponImageDao,
        couponErrorDao: CouponErrorDao,
        unreadCountDao: CouponDao,
        errorConverter: WalkErrorParser
    ): PointDataSource {
        // Ten arguments are passed by position. The CouponDao passed second to last is the same
        // binding also handed to QuestionRepositoryImpl and AppRepository. Whether they share one
        // instance depends on how CouponDao is scoped.
        return CouponRepository(
            context,
            client,
            couponUsingDao,
            janCodeDao,
            fixedUrlDao,
            uniqueCodeDao,
            couponImageDao,
            couponErrorDao,
            unreadCountDao,
            errorConverter,
        )
    }

    /**
     * Callers inject ProfileDataSource and receive a VideoRewardRepositoryImpl.
     */
    @Provides
    fun provideTermsService(
        @ApplicationContext context: Context,
        client: ApiServiceCaller,
        errorConverter: WalkErrorParser
    ): ProfileDataSource {
        return VideoRewardRepositoryImpl(context, client, errorConverter)
    }

    @Provides
    fun provideMessageService(
        @ApplicationContext context: Context,
        client: ApiServiceCaller,
        errorConverter: WalkErrorParser
    ): CalendarDataSource {
        return PointRepositoryImpl(context, client, errorConverter)
    }

    @Provides
    fun provideUnreadCountService(
        @ApplicationContext context: Context,
        client: ApiServiceCaller,
        errorConverter: WalkErrorParser,
        unreadCountDao: CouponDao
    ): FileTransferDataSource {
        // CouponDao comes after errorConverter here, the reverse of its place in the
        // CouponRepository call.
        return QuestionRepositoryImpl(context, client, errorConverter, unreadCountDao)
    }

    @Provides
    fun provideUserLogService(
        @ApplicationContext context: Context,
        client: ApiServiceCaller,
        errorConverter: WalkErrorParser
    ): BulkDataSource {
        return UserLogUploader(context, client, errorConverter)
    }

    @Provides
    fun provideLaunchStateService(
        @ApplicationContext context: Context
    ): LaunchStateDataSource {
        // Needs only the application context; no network client or error parser is involved.
        return LaunchStateStore(context)
    }

    @Provides
    fun providePreferenceReviewService(
        @ApplicationContext context: Context
    ): PhotoDataSource {
        // Callers of PhotoDataSource receive a PreferenceReviewStore built from the application
        // context alone.
        return PreferenceReviewStore(context)
    }

    @Provides
    fun provideAffiliateAdvertisementService(
        @ApplicationContext context: Context,
        client: ApiServiceCaller,
        errorConverter: WalkErrorParser
    ): NotificationDataSource {
        // NotificationDataSource injections get an AffiliateAdvertisementRepository.
        return AffiliateAdvertisementRepository(context, client, errorConverter)
    }

    @Provides
    fun provideFirstCallService(
        @ApplicationContext context: Context,
        appConfig: AppConfig,
        client: ApiServiceCaller,
        errorConverter: WalkErrorParser,
        meDao: StatusSource,
        unreadCountDao: CouponDao,
        loginDateDao: LoginDateDao
    ): PurchaseDataSource {
        // This is the only provider taking AppConfig. It combines AppConfig and three local
        // sources with the network client to serve PurchaseDataSource.
        return AppRepository(
            context,
            appConfig,
            client,
            errorConverter,
            meDao,
            unreadCountDao,
            loginDateDao,
        )
    }

    @Provides
    fun provideApiService(
        @ApplicationContext context: Context,
        client: ApiServiceCaller,
        errorConverter: WalkErrorParser
    ): SessionDataSource {
        // SessionDataSource here, and FileDataSource2 below, are both network-backed from the same
        // three inputs.
        return ApiRepository(context, client, errorConverter)
    }

    @Provides
    fun provideAppService(
        @ApplicationContext context: Context,
        client: ApiServiceCaller,
        errorConverter: WalkErrorParser
    ): FileDataSource2 {
        return FirstCallRemoteSource(context, client, errorConverter)
    }

    @Provides
    fun provideLastRequestDateService(
        @ApplicationContext context: Context
    ): SyncDataSource {
        // This is one of three providers needing only the context.
        return LastRequestDateStore(context)
    }

    @Provides
    fun provideFriendReferralService(
        @ApplicationContext context: Context,
        client: ApiServiceCaller,
        errorConverter: WalkErrorParser
    ): SettingDataSource {
        // SettingDataSource resolves to FriendReferralRepository, built from the same three shared
        // inputs.
        return FriendReferralRepository(context, client, errorConverter)
    }

}
