/*
 * Defines the chain of Room migrations that moves the app's SQLite schema from version 1 to
 * version 15, one Migration object per version step. Each step only runs DDL through execSQL on
 * the database it is handed; no rows are read, copied or rewritten. The steps only work when
 * applied in version order, because later ones alter or reference tables created earlier, such as
 * the coupon tables from 1→2 that steps 6→7 and 7→8 point their foreign keys at. The object holds
 * no state beyond these immutable Migration values.
 */
package app.convert

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

/**
 * 마이그레이션 역할 가진 component 들.
 */
object DatabaseMigrations {
    /**
     * migrate from version 1 to version 2
     */
    val migration1To2: Migration = object : Migration(1, 2) {
        // JanCodeSchema uses couponId as both primary key and foreign key into CouponUsingSchema,
        // so each coupon has at most one JAN code row.
        override fun migrate(database: SupportSQLiteDatabase) {
            // Columns without NOT NULL (startsAt, endsAt, usedAt, activeDuration, currentTime,
            // expiresAt) may hold null, and oneTime is stored as INTEGER because SQLite has no
            // boolean type.
            database.execSQL("CREATE TABLE CouponUsingSchema (\n  id INTEGER NOT NULL,\n  description TEXT NOT NULL,\n  bannerImageUrl TEXT NOT NULL,\n  oneTime INTEGER NOT NULL,\n  termsOfUse TEXT NOT NULL,\n  startsAt TEXT,\n  endsAt TEXT,\n  usedAt TEXT,\n  activeDuration INTEGER,\n  currentTime TEXT,\n  expiresAt TEXT,\n  rewardType TEXT NOT NULL,\n  PRIMARY KEY(id)\n)")
            database.execSQL("CREATE TABLE JanCodeSchema (\n  couponId INTEGER NOT NULL,\n  type TEXT NOT NULL,\n  janCode TEXT NOT NULL,\n  description TEXT,\n  PRIMARY KEY(couponId),\n  FOREIGN KEY(couponId) REFERENCES CouponUsingSchema(id) ON UPDATE NO ACTION ON DELETE NO ACTION\n)")
            database.execSQL("CREATE TABLE CouponErrorSchema (\n  id INTEGER NOT NULL,\n  PRIMARY KEY(id)\n)")
            // type is the primary key, so UnreadCountSchema keeps a single count per type string,
            // and a second plain insert with the same type fails on the key.
            database.execSQL("CREATE TABLE UnreadCountSchema (\n  type TEXT NOT NULL,\n  count INTEGER NOT NULL,\n  PRIMARY KEY(type)\n)")
        }
    }

    /**
     * migrate from version 2 to version 3
     */
    val migration2To3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite requires a default when ALTER TABLE adds a NOT NULL column, so every existing
            // rally gets an empty description.
            database.execSQL("ALTER TABLE RallySchema ADD COLUMN description TEXT NOT NULL DEFAULT ''")
        }
    }

    /**
     * from version 3 to version 4
     */
    val migration3To4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // date is the primary key, so each login date string is stored at most once.
            database.execSQL("CREATE TABLE LoginDateSchema (\n  date TEXT NOT NULL,\n  PRIMARY KEY(date)\n)")
        }
    }

    /**
     * from version 4 to version 5
     */
    val migration4To5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both campaign tables tie each row to a rally through rallyId, so RallySchema must
            // already exist with an id column when this step runs.
            database.execSQL("CREATE TABLE CampaignRallyResourceSchema (\n  id INTEGER NOT NULL,\n  title TEXT NOT NULL,\n  thumbnailImageUrl TEXT NOT NULL,\n  titleImageUrl TEXT NOT NULL,\n  bannerImageUrl TEXT NOT NULL,\n  description TEXT NOT NULL,\n  startsAt TEXT NOT NULL,\n  endsAt TEXT NOT NULL,\n  rallyId INTEGER NOT NULL,\n  PRIMARY KEY(id),\n  FOREIGN KEY(rallyId) REFERENCES RallySchema(id) ON UPDATE NO ACTION ON DELETE NO ACTION\n)")
            database.execSQL("CREATE TABLE CampaignRallyGoalSchema (\n  id INTEGER NOT NULL,\n  title TEXT NOT NULL,\n  bannerImageUrl TEXT NOT NULL,\n  description TEXT NOT NULL,\n  rallyId INTEGER NOT NULL,\n  PRIMARY KEY(id),\n  FOREIGN KEY(rallyId) REFERENCES RallySchema(id) ON UPDATE NO ACTION ON DELETE NO ACTION\n)")
            // The two reward tables carry no foreign key, so nothing at the schema level ties
            // their rows, or the coupon couponId, to other tables.
            database.execSQL("CREATE TABLE CampaignRallyGoalRewardMileSchema (\n  id INTEGER NOT NULL,\n  type TEXT NOT NULL,\n  amount INTEGER NOT NULL,\n  PRIMARY KEY(id)\n)")
            database.execSQL("CREATE TABLE CampaignRallyGoalRewardCouponSchema (\n  id INTEGER NOT NULL,\n  type TEXT NOT NULL,\n  couponId INTEGER NOT NULL,\n  PRIMARY KEY(id)\n)")
            // Rallies that existed before this step get categoryId -1 and categoryName '' from the
            // defaults, since NOT NULL columns added by ALTER TABLE need one.
            database.execSQL("ALTER TABLE RallySchema ADD COLUMN categoryId INTEGER NOT NULL DEFAULT -1")
            database.execSQL("ALTER TABLE RallySchema ADD COLUMN categoryName TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE CheckPointSchema ADD COLUMN hint TEXT NOT NULL DEFAULT ''")
            // These indexes speed up lookups by rallyId on the two older tables and on the two
            // campaign tables created above.
            database.execSQL("CREATE INDEX index_CheckPointSchema_rallyId ON CheckPointSchema (rallyId)")
            database.execSQL("CREATE INDEX index_RallyPointSchema_rallyId ON RallyPointSchema (rallyId)")
            database.execSQL("CREATE INDEX index_CampaignRallyResourceSchema_rallyId ON CampaignRallyResourceSchema (rallyId)")
            database.execSQL("CREATE INDEX index_CampaignRallyGoalSchema_rallyId ON CampaignRallyGoalSchema (rallyId)")
        }
    }

    /**
     * MeSchema 를 삭제하고 다시 생성.
     */
    val migration5To6: Migration = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Dropping discards every stored MeSchema row, and IF EXISTS keeps the step from
            // failing when the table is absent, so the table starts empty after this migration.
            database.execSQL("DROP TABLE IF EXISTS MeSchema")
            // birthday, height and weight are nullable, while gender, totalPoints, createdAt,
            // registrationStatus and isPremium must be present on every row.
            database.execSQL("CREATE TABLE MeSchema (\n  id INTEGER NOT NULL,\n  birthday TEXT,\n  height REAL,\n  weight REAL,\n  gender TEXT NOT NULL,\n  totalPoints INTEGER NOT NULL,\n  createdAt TEXT NOT NULL,\n  registrationStatus TEXT NOT NULL,\n  isPremium INTEGER NOT NULL,\n  PRIMARY KEY(id)\n)")
        }
    }

    /**
     * 추가할 schema 들.
     */
    val migration6To7: Migration = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both tables follow the JanCodeSchema pattern: couponId is primary and foreign key,
            // so each coupon has at most one fixed URL row and one unique code row.
            database.execSQL("CREATE TABLE FixedUrlSchema (\n  couponId INTEGER NOT NULL,\n  type TEXT NOT NULL,\n  url TEXT NOT NULL,\n  PRIMARY KEY(couponId),\n  FOREIGN KEY(couponId) REFERENCES CouponUsingSchema(id) ON UPDATE NO ACTION ON DELETE NO ACTION\n)")
            database.execSQL("CREATE TABLE UniqueCodeSchema (\n  couponId INTEGER NOT NULL,\n  type TEXT NOT NULL,\n  couponCode TEXT NOT NULL,\n  PRIMARY KEY(couponId),\n  FOREIGN KEY(couponId) REFERENCES CouponUsingSchema(id) ON UPDATE NO ACTION ON DELETE NO ACTION\n)")
        }
    }

    val migration7To8: Migration = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // CouponImageSchema uses the same one-row-per-coupon keying on couponId, with
            // description left nullable.
            database.execSQL("CREATE TABLE CouponImageSchema (\n  couponId INTEGER NOT NULL,\n  type TEXT NOT NULL,\n  imageUrl TEXT NOT NULL,\n  description TEXT,\n  PRIMARY KEY(couponId),\n  FOREIGN KEY(couponId) REFERENCES CouponUsingSchema(id) ON UPDATE NO ACTION ON DELETE NO ACTION\n)")
        }
    }

    /**
     * CheckPoint 항목 추가.
     */
    val migration8To9: Migration = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Columns added with DEFAULT null are nullable, so existing checkpoints read null for
            // them, while hasCheckBonus is NOT NULL and starts at 0 for those rows.
            database.execSQL("ALTER TABLE CheckPointSchema ADD COLUMN title TEXT DEFAULT null")
            database.execSQL("ALTER TABLE CheckPointSchema ADD COLUMN url TEXT DEFAULT null")
            database.execSQL("ALTER TABLE CheckPointSchema ADD COLUMN transitionType TEXT DEFAULT null")
            database.execSQL("ALTER TABLE CheckPointSchema ADD COLUMN webViewTitle TEXT DEFAULT null")
            database.execSQL("ALTER TABLE CheckPointSchema ADD COLUMN hasCheckBonus INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE CheckPointSchema ADD COLUMN checkBonusImageUrl TEXT DEFAULT null")
            database.execSQL("ALTER TABLE CheckPointSchema ADD COLUMN checkBonusAmount INTEGER DEFAULT null")
        }
    }

    val migration9To10: Migration = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Any existing MeSchema row gets tId '' and isNetTMember 0 from the defaults.
            database.execSQL("ALTER TABLE MeSchema ADD COLUMN tId TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE MeSchema ADD COLUMN isNetTMember INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * MeSchema 항목 변경
     */
    val migration10To11: Migration = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing rows get an empty referralCode because the new column is NOT NULL.
            database.execSQL("ALTER TABLE MeSchema ADD COLUMN referralCode TEXT NOT NULL DEFAULT ''")
        }
    }

    val migration11To12: Migration = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The key is a TEXT id, and sendingDate is stored as TEXT like the other date columns.
            database.execSQL("CREATE TABLE SentNotificationSpotSchema (\n  id TEXT NOT NULL,\n  sendingDate TEXT NOT NULL,\n  PRIMARY KEY(id)\n)")
        }
    }

    /**
     * RallySchema 항목 변경.
     */
    val migration12To13: Migration = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The default of 1 marks every rally stored before this step as shareable.
            database.execSQL("ALTER TABLE RallySchema ADD COLUMN isShareable INTEGER NOT NULL DEFAULT 1")
        }
    }

    /**
     * MeSchema 항목 변경 for home video
     */
    val migration13To14: Migration = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The defaults differ: existing rows get isVideoRewardAvailable 0 and homeVideoGroup
            // 0, but isHomeVideoViewed 1.
            database.execSQL("ALTER TABLE MeSchema ADD COLUMN isVideoRewardAvailable INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE MeSchema ADD COLUMN isHomeVideoViewed INTEGER NOT NULL DEFAULT 1")
            database.execSQL("ALTER TABLE MeSchema ADD COLUMN homeVideoGroup INTEGER NOT NULL DEFAULT 0")
        }
    }

    val migration14To15: Migration = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing rows start with isBannerAdsAvailable set to 1.
            database.execSQL("ALTER TABLE MeSchema ADD COLUMN isBannerAdsAvailable INTEGER NOT NULL DEFAULT 1")
        }
    }
}
