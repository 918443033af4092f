/*
 * Declares the app's Room database: the schema classes that become its tables, the schema version,
 * and the DAO accessors. Room generates the concrete subclass at compile time. Instances come from
 * Room's builder, not from a constructor, and each abstract property becomes a generated getter
 * returning that DAO. Some entities are nested classes of CouponSchema and are registered
 * individually.
 */
package jp.sytatro.walk.template.core.infrastructure.database

import androidx.room.Database
import androidx.room.RoomDatabase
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
import app.schema.ActiveRallySchema
import app.schema.CampaignRallyGoalRewardCouponSchema
import app.schema.CampaignRallyGoalRewardMileSchema
import app.schema.CampaignRallyGoalSchema
import app.schema.CampaignRallyResourceSchema
import app.schema.CheckPointNotificationSchema
import app.schema.CheckPointSchema
import app.schema.CouponErrorSchema
import app.schema.CouponSchema
import app.schema.CouponUsingSchema
import app.schema.LocalStepCountSchema
import app.schema.LoginDateSchema
import app.schema.MeSchema
import app.schema.NotificationEntrySpotSchema
import app.schema.RallyPointSchema
import app.schema.RallySchema
import app.schema.SentNotificationSpotSchema
import app.schema.StepCountSchema
import app.schema.UnreadCountSchema

/**
 * Every schema class backing a table must be listed here. Room checks DAO queries against these
 * tables at compile time, so a query on an unlisted schema fails the build. Adding or removing an
 * entity, or changing its columns, also means raising version. Otherwise Room's stored schema hash
 * no longer matches and the database fails to open unless the builder supplies a migration or a
 * destructive fallback.
 */
@Database(
    entities = [
        MeSchema::class, StepCountSchema::class, LocalStepCountSchema::class, ActiveRallySchema::class,
        RallySchema::class, CheckPointSchema::class, RallyPointSchema::class, CheckPointNotificationSchema::class,
        NotificationEntrySpotSchema::class, CouponUsingSchema::class, CouponSchema.JanCodeSchema::class,
        CouponSchema.FixedUrlSchema::class, CouponSchema.UniqueCodeSchema::class, CouponSchema.ImageSchema::class,
        CouponErrorSchema::class, UnreadCountSchema::class, LoginDateSchema::class, CampaignRallyResourceSchema::class,
        CampaignRallyGoalSchema::class, CampaignRallyGoalRewardMileSchema::class,
        CampaignRallyGoalRewardCouponSchema::class, SentNotificationSpotSchema::class,
    ],
    version = 15,
)
/**
 * Abstract because Room writes the implementation, including all DAO getters and the table
 * creation for every listed entity.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * The numbered accessors return separate DAO types, not aliases of the unnumbered ones, so
     * each must be requested through its own property.
     */
    abstract val rallyDao2: RallyDao2
    abstract val rallyDao: RallyDao
    abstract val stepCountDao: StepCountDao
    abstract val localStepCountDao: LocalStepCountDao
    abstract val activeRallyDao: ActiveRallyDao
    abstract val campaignRallyGoalDao: CampaignRallyGoalDao
    abstract val rallyProgressDao: RallyProgressDao
    abstract val campaignRallyGoalRewardMileDao: CampaignRallyGoalRewardMileDao
    abstract val rallyPointDao: RallyPointDao
    abstract val fixedUrlDao: FixedUrlDao
    abstract val checkPointDao: CheckPointDao
    abstract val rallyProgressDao2: RallyProgressDao2
    abstract val campaignRallyGoalDao2: CampaignRallyGoalDao2
    abstract val couponDao2: CouponDao2
    abstract val couponDao: CouponDao
    abstract val couponImageDao: CouponImageDao
    abstract val couponErrorDao: CouponErrorDao
    abstract val listSource: ListSource
    abstract val janCodeDao: JanCodeDao
    abstract val loginDateDao: LoginDateDao
    abstract val statusSource: StatusSource
    abstract val uniqueCodeDao: UniqueCodeDao
}
