/*
 * Exposes the app's single Room database and its data-access objects to Dagger. The database is
 * created once and upgraded through a chain of registered migrations. Every DAO or source provider
 * below returns a property of that one instance, so all of them share its connection and schema
 * version.
 */
package app.di

import android.content.Context
import androidx.room.Room
import app.convert.DatabaseMigrations
import app.data.source2.ActiveRallyDao
import app.data.source2.CampaignRallyGoalDao
import app.data.source2.CampaignRallyGoalDao2
import app.data.source2.CampaignRallyGoalRewardMileDao
import app.data.source2.CheckPointDao
import app.data.source2.CouponDao
import app.data.source2.CouponDao2
import app.data.source2.CouponErrorDao
import app.data.source2.CouponImageDao
import app.data.source2.FixedUrlDao
import app.data.source2.JanCodeDao
import app.data.source2.ListSource
import app.data.source2.LocalStepCountDao
import app.data.source2.LoginDateDao
import app.data.source2.RallyDao
import app.data.source2.RallyDao2
import app.data.source2.RallyPointDao
import app.data.source2.RallyProgressDao
import app.data.source2.RallyProgressDao2
import app.data.source2.StatusSource
import app.data.source2.StepCountDao
import app.data.source2.UniqueCodeDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import jp.sytatro.walk.template.core.infrastructure.database.AppDatabase

@Module
class DatabaseModule {
    /**
     * Room runs the registered migrations as a chain upward from the stored version, so a database
     * at version 3 passes through 3To4 and each later step up to 14To15. A gap in the chain makes
     * opening fail, because no destructive fallback is set. The file name comes from the class's
     * simple name, "AppDatabase", so renaming that class would open a new, empty file.
     */
    @Singleton
    @Provides
    fun provideDatabase(context: Context): AppDatabase =
        Room
            .databaseBuilder(
                context,
                AppDatabase::class.java,
                AppDatabase::class.java.simpleName,
            ).addMigrations(
                DatabaseMigrations.migration1To2,
                DatabaseMigrations.migration2To3,
                DatabaseMigrations.migration3To4,
                DatabaseMigrations.migration4To5,
                DatabaseMigrations.migration5To6,
                DatabaseMigrations.migration6To7,
                DatabaseMigrations.migration7To8,
                DatabaseMigrations.migration8To9,
                DatabaseMigrations.migration9To10,
                DatabaseMigrations.migration10To11,
                DatabaseMigrations.migration11To12,
                DatabaseMigrations.migration12To13,
                DatabaseMigrations.migration13To14,
                DatabaseMigrations.migration14To15,
            ).build()

    /**
     * Not scoped, like every DAO provider here; each injection reads the property again from the
     * singleton database instead of caching it in the graph.
     */
    @Provides
    fun provideActiveRallyDao(appDatabase: AppDatabase): ActiveRallyDao = appDatabase.activeRallyDao

    @Provides
    fun provideCampaignRallyGoalDao(appDatabase: AppDatabase): CampaignRallyGoalDao = appDatabase.campaignRallyGoalDao

    @Provides
    fun provideRallyProgressDao(appDatabase: AppDatabase): RallyProgressDao = appDatabase.rallyProgressDao

    @Provides
    fun provideCampaignRallyGoalRewardMileDao(appDatabase: AppDatabase): CampaignRallyGoalRewardMileDao =
        appDatabase.campaignRallyGoalRewardMileDao

    /**
     * Numbered variants such as CampaignRallyGoalDao2 are separate types from their unnumbered
     * counterparts and are bound independently, so injecting one never yields the other.
     */
    @Provides
    fun provideCampaignRallyGoalDao2(appDatabase: AppDatabase): CampaignRallyGoalDao2 = appDatabase.campaignRallyGoalDao2

    @Provides
    fun provideCheckPointDao(appDatabase: AppDatabase): CheckPointDao = appDatabase.checkPointDao

    @Provides
    fun provideRallyProgressDao2(appDatabase: AppDatabase): RallyProgressDao2 = appDatabase.rallyProgressDao2

    @Provides
    fun provideCouponErrorDao(appDatabase: AppDatabase): CouponErrorDao = appDatabase.couponErrorDao

    @Provides
    fun provideCouponImageDao(appDatabase: AppDatabase): CouponImageDao = appDatabase.couponImageDao

    @Provides
    fun provideCouponDao2(appDatabase: AppDatabase): CouponDao2 = appDatabase.couponDao2

    @Provides
    fun provideFixedUrlDao(appDatabase: AppDatabase): FixedUrlDao = appDatabase.fixedUrlDao

    @Provides
    fun provideJanCodeDao(appDatabase: AppDatabase): JanCodeDao = appDatabase.janCodeDao

    @Provides
    fun provideLocalStepCountDao(appDatabase: AppDatabase): LocalStepCountDao = appDatabase.localStepCountDao

    @Provides
    fun provideLoginDateDao(appDatabase: AppDatabase): LoginDateDao = appDatabase.loginDateDao

    /**
     * StatusSource and ListSource are also served straight from the database, so they follow the
     * same migrations and version as the DAOs.
     */
    @Provides
    fun provideStatusSource(appDatabase: AppDatabase): StatusSource = appDatabase.statusSource

    @Provides
    fun provideListSource(appDatabase: AppDatabase): ListSource = appDatabase.listSource

    @Provides
    fun provideRallyDao(appDatabase: AppDatabase): RallyDao = appDatabase.rallyDao

    @Provides
    fun provideRallyPointDao(appDatabase: AppDatabase): RallyPointDao = appDatabase.rallyPointDao

    @Provides
    fun provideRallyDao2(appDatabase: AppDatabase): RallyDao2 = appDatabase.rallyDao2

    @Provides
    fun provideStepCountDao(appDatabase: AppDatabase): StepCountDao = appDatabase.stepCountDao

    @Provides
    fun provideUniqueCodeDao(appDatabase: AppDatabase): UniqueCodeDao = appDatabase.uniqueCodeDao

    @Provides
    fun provideCouponDao(appDatabase: AppDatabase): CouponDao = appDatabase.couponDao
}
