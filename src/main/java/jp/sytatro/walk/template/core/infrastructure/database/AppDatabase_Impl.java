/*
 * Opens one SQLite database through Room and hands out DAO objects over it, each built on first
 * request and then reused. It defines twenty-two tables with their keys, foreign keys and indices,
 * checks an existing file against that definition, and can empty every table at once.
 * createOpenHelper wires an inline RoomOpenHelper delegate whose createAllTables, dropAllTables,
 * onOpen and onValidateSchema run as the file is created, migrated or opened.
 * createInvalidationTracker names the same tables for change observation. Every DAO is constructed
 * with this database object as its only argument, so all of them share one open helper. The table
 * list appears in five places (create, drop, clear, tracker, validation), and a table added to one
 * must be added to all five.
 */
package jp.sytatro.walk.template.core.infrastructure.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.source2.ActiveRallyDao;
import app.data.source2.ActiveRallyDaoImpl;
import app.data.source2.CampaignRallyGoalDao;
import app.data.source2.CampaignRallyGoalDaoImpl;
import app.data.source2.CampaignRallyGoalDao2;
import app.data.source2.CampaignRallyGoalRewardCouponDaoImpl;
import app.data.source2.CampaignRallyGoalRewardMileDao;
import app.data.source2.CampaignRallyGoalRewardMileDaoImpl;
import app.data.source2.CampaignRallyResourceDaoImpl;
import app.data.source2.CheckPointDao;
import app.data.source2.CheckPointDaoImpl;
import app.data.source2.CheckPointNotificationDaoImpl;
import app.data.source2.CouponDao;
import app.data.source2.CouponDao2;
import app.data.source2.CouponDaoImpl;
import app.data.source2.CouponErrorDao;
import app.data.source2.CouponErrorDaoImpl;
import app.data.source2.CouponImageDao;
import app.data.source2.CouponImageDaoImpl;
import app.data.source2.FixedUrlDao;
import app.data.source2.FixedUrlDaoImpl;
import app.data.source2.JanCodeDao;
import app.data.source2.JanCodeDaoImpl;
import app.data.source2.ListSource;
import app.data.source2.LocalStepCountDao;
import app.data.source2.LocalStepCountDaoImpl;
import app.data.source2.LoginDateDao;
import app.data.source2.LoginDateDaoImpl;
import app.data.source2.MeDaoImpl;
import app.data.source2.NotificationEntrySpotDaoImpl;
import app.data.source2.RallyDao;
import app.data.source2.RallyDao2;
import app.data.source2.RallyDaoImpl;
import app.data.source2.RallyPointDao;
import app.data.source2.RallyPointDaoImpl;
import app.data.source2.RallyProgressDao;
import app.data.source2.RallyProgressDao2;
import app.data.source2.SentNotificationSpotDaoImpl;
import app.data.source2.StatusSource;
import app.data.source2.StepCountDao;
import app.data.source2.StepCountDaoImpl;
import app.data.source2.UniqueCodeDao;
import app.data.source2.UniqueCodeDaoImpl;
import app.data.source2.UnreadCountDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass of AppDatabase whose overridden getters are how callers reach the DAOs. Each
 * getter returns one shared instance per database object, because no code here ever resets a
 * cached DAO field.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each of the twenty-two DAO fields below starts null and is filled at most once by its getter.
  // volatile lets the getter's unlocked first read see a fully constructed object that another
  // thread published.
  private volatile FixedUrlDao _fixedUrlDao;

  private volatile UniqueCodeDao _uniqueCodeDao;

  private volatile CouponImageDao _couponImageDao;

  private volatile CouponErrorDao _couponErrorDao;

  // _couponDao is filled with an UnreadCountDaoImpl by getCouponDao.
  private volatile CouponDao _couponDao;

  private volatile LoginDateDao _loginDateDao;

  // _campaignRallyGoalDao2 is filled with a CampaignRallyResourceDaoImpl by
  // getCampaignRallyGoalDao2.
  private volatile CampaignRallyGoalDao2 _campaignRallyGoalDao2;

  private volatile CampaignRallyGoalDao _campaignRallyGoalDao;

  private volatile CampaignRallyGoalRewardMileDao _campaignRallyGoalRewardMileDao;

  // _rallyProgressDao is filled with a CampaignRallyGoalRewardCouponDaoImpl by
  // getRallyProgressDao.
  private volatile RallyProgressDao _rallyProgressDao;

  // _rallyDao2 is filled with a SentNotificationSpotDaoImpl by getRallyDao2.
  private volatile RallyDao2 _rallyDao2;

  // _statusSource is filled with a MeDaoImpl by getStatusSource.
  private volatile StatusSource _statusSource;

  private volatile StepCountDao _stepCountDao;

  private volatile LocalStepCountDao _localStepCountDao;

  private volatile ActiveRallyDao _activeRallyDao;

  private volatile RallyDao _rallyDao;

  private volatile CheckPointDao _checkPointDao;

  private volatile RallyPointDao _rallyPointDao;

  // _rallyProgressDao2 is filled with a CheckPointNotificationDaoImpl by getRallyProgressDao2.
  private volatile RallyProgressDao2 _rallyProgressDao2;

  // _listSource is filled with a NotificationEntrySpotDaoImpl by getListSource.
  private volatile ListSource _listSource;

  // _couponDao2 is filled with a CouponDaoImpl by getCouponDao2, which makes it a different object
  // from _couponDao.
  private volatile CouponDao2 _couponDao2;

  private volatile JanCodeDao _janCodeDao;

  // Returns the one ActiveRallyDaoImpl bound to this database. The first call creates it through
  // double-checked locking, the pattern every getter below repeats for its own field.
  @Override
  public ActiveRallyDao getActiveRallyDao() {
    // Fast path: once set, the field is never cleared, so later calls return without taking the
    // lock.
    if (_activeRallyDao != null) {
      return _activeRallyDao;
    } else {
      // Locks on this database object, which all twenty-two getters share as their monitor. Two
      // threads creating different DAOs for the first time therefore wait on each other, but only
      // during creation.
      synchronized(this) {
        // Second check inside the lock. A thread that lost the race sees the instance the winner
        // stored and builds no duplicate, so every caller gets the same object.
        if(_activeRallyDao == null) {
          // Construction runs while the lock is held. If the constructor throws, the field stays
          // null and the next call tries again.
          _activeRallyDao = new ActiveRallyDaoImpl(this);
        }
        // The field is read after the assignment and under the same lock, so the method cannot
        // return a null it has just replaced.
        return _activeRallyDao;
      }
    }
  }

  // Lazily builds one CampaignRallyGoalDaoImpl with the same check, lock and recheck steps as
  // getActiveRallyDao. getRequiredTypeConverters lists that same class under CampaignRallyGoalDao.
  @Override
  public CampaignRallyGoalDao getCampaignRallyGoalDao() {
    if (_campaignRallyGoalDao != null) {
      return _campaignRallyGoalDao;
    } else {
      synchronized(this) {
        if(_campaignRallyGoalDao == null) {
          _campaignRallyGoalDao = new CampaignRallyGoalDaoImpl(this);
        }
        return _campaignRallyGoalDao;
      }
    }
  }

  // Builds a CampaignRallyGoalRewardCouponDaoImpl for the RallyProgressDao type.
  // getRequiredTypeConverters pairs the same two classes, so changing the implementation means
  // changing both places.
  @Override
  public RallyProgressDao getRallyProgressDao() {
    if (_rallyProgressDao != null) {
      return _rallyProgressDao;
    } else {
      synchronized(this) {
        if(_rallyProgressDao == null) {
          _rallyProgressDao = new CampaignRallyGoalRewardCouponDaoImpl(this);
        }
        return _rallyProgressDao;
      }
    }
  }

  // Returns the cached CampaignRallyGoalRewardMileDaoImpl. The first caller builds it under the
  // database lock, and concurrent first callers block until it is stored and then receive it.
  @Override
  public CampaignRallyGoalRewardMileDao getCampaignRallyGoalRewardMileDao() {
    if (_campaignRallyGoalRewardMileDao != null) {
      return _campaignRallyGoalRewardMileDao;
    } else {
      synchronized(this) {
        if(_campaignRallyGoalRewardMileDao == null) {
          _campaignRallyGoalRewardMileDao = new CampaignRallyGoalRewardMileDaoImpl(this);
        }
        return _campaignRallyGoalRewardMileDao;
      }
    }
  }

  // Typed as CampaignRallyGoalDao2 but backed by a CampaignRallyResourceDaoImpl. Callers see only
  // the interface type, so the implementation must be changed here and in
  // getRequiredTypeConverters together.
  @Override
  public CampaignRallyGoalDao2 getCampaignRallyGoalDao2() {
    if (_campaignRallyGoalDao2 != null) {
      return _campaignRallyGoalDao2;
    } else {
      synchronized(this) {
        if(_campaignRallyGoalDao2 == null) {
          _campaignRallyGoalDao2 = new CampaignRallyResourceDaoImpl(this);
        }
        return _campaignRallyGoalDao2;
      }
    }
  }

  // Keeps a single CheckPointDaoImpl per database object. No code here resets the field, so the
  // DAO lives as long as this database instance.
  @Override
  public CheckPointDao getCheckPointDao() {
    if (_checkPointDao != null) {
      return _checkPointDao;
    } else {
      synchronized(this) {
        if(_checkPointDao == null) {
          _checkPointDao = new CheckPointDaoImpl(this);
        }
        return _checkPointDao;
      }
    }
  }

  // Builds a CheckPointNotificationDaoImpl for the RallyProgressDao2 type on the first call and
  // reuses it afterwards.
  @Override
  public RallyProgressDao2 getRallyProgressDao2() {
    if (_rallyProgressDao2 != null) {
      return _rallyProgressDao2;
    } else {
      synchronized(this) {
        if(_rallyProgressDao2 == null) {
          _rallyProgressDao2 = new CheckPointNotificationDaoImpl(this);
        }
        return _rallyProgressDao2;
      }
    }
  }

  // Returns the shared CouponErrorDaoImpl. After the first call, the only cost is the volatile
  // read on the fast path.
  @Override
  public CouponErrorDao getCouponErrorDao() {
    if (_couponErrorDao != null) {
      return _couponErrorDao;
    } else {
      synchronized(this) {
        if(_couponErrorDao == null) {
          _couponErrorDao = new CouponErrorDaoImpl(this);
        }
        return _couponErrorDao;
      }
    }
  }

  // Creates the CouponImageDaoImpl at most once, even when several threads call this first at the
  // same moment, because the recheck inside the lock guards creation.
  @Override
  public CouponImageDao getCouponImageDao() {
    if (_couponImageDao != null) {
      return _couponImageDao;
    } else {
      synchronized(this) {
        if(_couponImageDao == null) {
          _couponImageDao = new CouponImageDaoImpl(this);
        }
        return _couponImageDao;
      }
    }
  }

  // Returns a CouponDaoImpl typed as CouponDao2. It is neither the same object nor the same class
  // that getCouponDao returns.
  @Override
  public CouponDao2 getCouponDao2() {
    if (_couponDao2 != null) {
      return _couponDao2;
    } else {
      synchronized(this) {
        if(_couponDao2 == null) {
          _couponDao2 = new CouponDaoImpl(this);
        }
        return _couponDao2;
      }
    }
  }

  // Builds the FixedUrlDaoImpl on demand, so a database that never asks for it never constructs
  // one.
  @Override
  public FixedUrlDao getFixedUrlDao() {
    if (_fixedUrlDao != null) {
      return _fixedUrlDao;
    } else {
      synchronized(this) {
        if(_fixedUrlDao == null) {
          _fixedUrlDao = new FixedUrlDaoImpl(this);
        }
        return _fixedUrlDao;
      }
    }
  }

  // Same double-checked pattern for the JanCodeDaoImpl. Because the monitor is this database, the
  // getter can briefly wait while another getter constructs its own DAO.
  @Override
  public JanCodeDao getJanCodeDao() {
    if (_janCodeDao != null) {
      return _janCodeDao;
    } else {
      synchronized(this) {
        if(_janCodeDao == null) {
          _janCodeDao = new JanCodeDaoImpl(this);
        }
        return _janCodeDao;
      }
    }
  }

  // Caches the LocalStepCountDaoImpl. A construction failure leaves the field null, and the next
  // call tries again.
  @Override
  public LocalStepCountDao getLocalStepCountDao() {
    if (_localStepCountDao != null) {
      return _localStepCountDao;
    } else {
      synchronized(this) {
        if(_localStepCountDao == null) {
          _localStepCountDao = new LocalStepCountDaoImpl(this);
        }
        return _localStepCountDao;
      }
    }
  }

  // Creates the LoginDateDaoImpl lazily and then returns it unchanged for the lifetime of this
  // object.
  @Override
  public LoginDateDao getLoginDateDao() {
    if (_loginDateDao != null) {
      return _loginDateDao;
    } else {
      synchronized(this) {
        if(_loginDateDao == null) {
          _loginDateDao = new LoginDateDaoImpl(this);
        }
        return _loginDateDao;
      }
    }
  }

  // StatusSource is backed by a MeDaoImpl, and getRequiredTypeConverters lists MeDaoImpl under
  // StatusSource as well.
  @Override
  public StatusSource getStatusSource() {
    if (_statusSource != null) {
      return _statusSource;
    } else {
      synchronized(this) {
        if(_statusSource == null) {
          _statusSource = new MeDaoImpl(this);
        }
        return _statusSource;
      }
    }
  }

  // ListSource is backed by a NotificationEntrySpotDaoImpl, built on first use and then shared.
  @Override
  public ListSource getListSource() {
    if (_listSource != null) {
      return _listSource;
    } else {
      synchronized(this) {
        if(_listSource == null) {
          _listSource = new NotificationEntrySpotDaoImpl(this);
        }
        return _listSource;
      }
    }
  }

  // Returns the one RallyDaoImpl for this database, built on the first request.
  @Override
  public RallyDao getRallyDao() {
    if (_rallyDao != null) {
      return _rallyDao;
    } else {
      synchronized(this) {
        if(_rallyDao == null) {
          _rallyDao = new RallyDaoImpl(this);
        }
        return _rallyDao;
      }
    }
  }

  // RallyPointDaoImpl follows the same lazy, locked construction, so callers must not expect a
  // fresh DAO per call.
  @Override
  public RallyPointDao getRallyPointDao() {
    if (_rallyPointDao != null) {
      return _rallyPointDao;
    } else {
      synchronized(this) {
        if(_rallyPointDao == null) {
          _rallyPointDao = new RallyPointDaoImpl(this);
        }
        return _rallyPointDao;
      }
    }
  }

  // RallyDao2 is backed by a SentNotificationSpotDaoImpl, which is distinct from the RallyDaoImpl
  // behind getRallyDao.
  @Override
  public RallyDao2 getRallyDao2() {
    if (_rallyDao2 != null) {
      return _rallyDao2;
    } else {
      synchronized(this) {
        if(_rallyDao2 == null) {
          _rallyDao2 = new SentNotificationSpotDaoImpl(this);
        }
        return _rallyDao2;
      }
    }
  }

  // Caches the StepCountDaoImpl after the first call. The unlocked null check keeps later calls
  // lock-free.
  @Override
  public StepCountDao getStepCountDao() {
    if (_stepCountDao != null) {
      return _stepCountDao;
    } else {
      synchronized(this) {
        if(_stepCountDao == null) {
          _stepCountDao = new StepCountDaoImpl(this);
        }
        return _stepCountDao;
      }
    }
  }

  // Builds the UniqueCodeDaoImpl under the database lock the first time and returns it as-is
  // afterwards.
  @Override
  public UniqueCodeDao getUniqueCodeDao() {
    if (_uniqueCodeDao != null) {
      return _uniqueCodeDao;
    } else {
      synchronized(this) {
        if(_uniqueCodeDao == null) {
          _uniqueCodeDao = new UniqueCodeDaoImpl(this);
        }
        return _uniqueCodeDao;
      }
    }
  }

  // CouponDao is backed by an UnreadCountDaoImpl. getCouponDao2 returns a different object built
  // from CouponDaoImpl.
  @Override
  public CouponDao getCouponDao() {
    if (_couponDao != null) {
      return _couponDao;
    } else {
      synchronized(this) {
        if(_couponDao == null) {
          _couponDao = new UnreadCountDaoImpl(this);
        }
        return _couponDao;
      }
    }
  }

  // Deletes every row from all twenty-two tables in one transaction and keeps the tables
  // themselves, then compacts the file. If a delete fails, all deletes roll back, but the
  // checkpoint and vacuum in the finally block still run.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was configured to allow
    // main-thread queries, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    // Requesting the writable database can trigger creation or migration through the open helper
    // before any delete runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction starts through the database object rather than on _db directly, so Room's
      // own transaction bookkeeping applies.
      super.beginTransaction();
      // Defers foreign-key checks to commit so delete order does not matter. RallySchema is
      // emptied before CampaignRallyResourceSchema and CampaignRallyGoalSchema, whose rallyId rows
      // still point at it at that moment. Under immediate checking that delete would fail, but at
      // commit both sides are empty and the check passes.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Each DELETE has no WHERE clause, so it empties its table completely. The list must name
      // the same tables that createAllTables creates.
      _db.execSQL("DELETE FROM `MeSchema`");
      _db.execSQL("DELETE FROM `StepCountSchema`");
      _db.execSQL("DELETE FROM `LocalStepCountSchema`");
      _db.execSQL("DELETE FROM `ActiveRallySchema`");
      _db.execSQL("DELETE FROM `CheckPointSchema`");
      _db.execSQL("DELETE FROM `RallyPointSchema`");
      _db.execSQL("DELETE FROM `RallySchema`");
      _db.execSQL("DELETE FROM `CheckPointNotificationSchema`");
      _db.execSQL("DELETE FROM `NotificationEntrySpotSchema`");
      _db.execSQL("DELETE FROM `JanCodeSchema`");
      _db.execSQL("DELETE FROM `FixedUrlSchema`");
      _db.execSQL("DELETE FROM `UniqueCodeSchema`");
      _db.execSQL("DELETE FROM `CouponImageSchema`");
      _db.execSQL("DELETE FROM `CouponUsingSchema`");
      _db.execSQL("DELETE FROM `CouponErrorSchema`");
      _db.execSQL("DELETE FROM `UnreadCountSchema`");
      _db.execSQL("DELETE FROM `LoginDateSchema`");
      _db.execSQL("DELETE FROM `CampaignRallyResourceSchema`");
      _db.execSQL("DELETE FROM `CampaignRallyGoalSchema`");
      _db.execSQL("DELETE FROM `CampaignRallyGoalRewardMileSchema`");
      _db.execSQL("DELETE FROM `CampaignRallyGoalRewardCouponSchema`");
      _db.execSQL("DELETE FROM `SentNotificationSpotSchema`");
      // Marking success is the last step in the try. If any delete throws, this is skipped and
      // endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is closed even when a delete throws. It commits only if
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // A full WAL checkpoint copies committed pages from the write-ahead log into the main file.
      // The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still has an
      // outer transaction open. In that case the file keeps its freed pages.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the space freed by the deletes is released.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker that tells observers which tables changed. Both maps are empty, since no
  // FTS shadow tables or views are declared in createAllTables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE names exactly. Room rejects an observer registered
    // for a table that is not named here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MeSchema","StepCountSchema","LocalStepCountSchema","ActiveRallySchema","RallySchema","CheckPointSchema","RallyPointSchema","CheckPointNotificationSchema","NotificationEntrySpotSchema","CouponUsingSchema","JanCodeSchema","FixedUrlSchema","UniqueCodeSchema","CouponImageSchema","CouponErrorSchema","UnreadCountSchema","LoginDateSchema","CampaignRallyResourceSchema","CampaignRallyGoalSchema","CampaignRallyGoalRewardMileSchema","CampaignRallyGoalRewardCouponSchema","SentNotificationSpotSchema");
  }

  // Builds the platform open helper for the configured file and attaches a RoomOpenHelper
  // callback. Its inline delegate creates, drops, opens and validates the schema. The callback is
  // given an identity hash and a legacy hash, and on open RoomOpenHelper accepts a file that
  // matches either.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 15 is the schema version. RoomOpenHelper compares it with the file's user version to decide
    // between create, upgrade and plain open, and the configuration's migrations decide how an
    // older file is upgraded or whether it is dropped.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // MeSchema's id is a plain INTEGER key without AUTOINCREMENT, so callers supply it.
        // birthday, height and weight are the only columns left nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MeSchema` (`id` INTEGER NOT NULL, `birthday` TEXT, `height` REAL, `weight` REAL, `gender` TEXT NOT NULL, `totalPoints` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `registrationStatus` TEXT NOT NULL, `tId` TEXT NOT NULL, `isNetTMember` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `referralCode` TEXT NOT NULL, `isVideoRewardAvailable` INTEGER NOT NULL, `isHomeVideoViewed` INTEGER NOT NULL, `homeVideoGroup` INTEGER NOT NULL, `isBannerAdsAvailable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the date string, so the table holds at most one stepCount per distinct date
        // value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StepCountSchema` (`date` TEXT NOT NULL, `stepCount` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        // LocalStepCountSchema here and ActiveRallySchema next each hold an integer id key and a
        // single integer counter.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocalStepCountSchema` (`id` INTEGER NOT NULL, `stepCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ActiveRallySchema` (`id` INTEGER NOT NULL, `stepProgress` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // RallySchema is referenced by CheckPointSchema, RallyPointSchema,
        // CampaignRallyResourceSchema and CampaignRallyGoalSchema. Its id is supplied by callers,
        // not autoincremented.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RallySchema` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `stepProgress` INTEGER NOT NULL, `backgroundImage` TEXT NOT NULL, `playerIconImage` TEXT NOT NULL, `titleImage` TEXT NOT NULL, `dailyLimitValue` INTEGER NOT NULL, `dailyLimitDate` TEXT NOT NULL, `dailyLimited` INTEGER NOT NULL, `startBackgroundColor` TEXT NOT NULL, `isShareable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // With AUTOINCREMENT, SQLite assigns ids that are never reused, even after deletes. While
        // foreign keys are on, rallyId must match an existing RallySchema id, and NO ACTION
        // refuses deletion of a referenced rally instead of cascading.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CheckPointSchema` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `step` INTEGER NOT NULL, `state` TEXT NOT NULL, `pointBase` INTEGER NOT NULL, `pointAcquired` INTEGER, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `hint` TEXT NOT NULL, `checkpointTextColor` TEXT NOT NULL, `checkpointStepCountColor` TEXT NOT NULL, `checkpointBorderColor` TEXT NOT NULL, `checkpointIconColor` TEXT NOT NULL, `bonusImageUrl` TEXT NOT NULL, `maskedBonusImageUrl` TEXT NOT NULL, `modalBonusImageUrl` TEXT NOT NULL, `hasCheckBonus` INTEGER NOT NULL, `stepAchievementImageUrl` TEXT, `mileAchievementImageUrl` TEXT, `rallyId` INTEGER NOT NULL, `title` TEXT, `url` TEXT, `transitionType` TEXT, `webViewTitle` TEXT, `checkBonusImageUrl` TEXT, `checkBonusAmount` INTEGER, FOREIGN KEY(`rallyId`) REFERENCES `RallySchema`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The rallyId index speeds lookups by rally and the foreign-key check when a RallySchema
        // row is deleted. Validation expects the index under exactly this name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CheckPointSchema_rallyId` ON `CheckPointSchema` (`rallyId`)");
        // RallyPointSchema also references RallySchema. Its acquired column may be null, while
        // total may not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RallyPointSchema` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `acquired` INTEGER, `total` INTEGER NOT NULL, `mileAchievementImageUrl` TEXT, `rallyId` INTEGER NOT NULL, FOREIGN KEY(`rallyId`) REFERENCES `RallySchema`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RallyPointSchema_rallyId` ON `RallyPointSchema` (`rallyId`)");
        // The composite key (rallyId, step) allows one sendNotification flag per step of a rally.
        // There is no foreign key, so a row may name a rallyId absent from RallySchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CheckPointNotificationSchema` (`rallyId` INTEGER NOT NULL, `step` INTEGER NOT NULL, `sendNotification` INTEGER NOT NULL, PRIMARY KEY(`rallyId`, `step`))");
        // Ids are autoincremented. iconImage is the only nullable column, so each spot needs its
        // coordinates, radius, title and body.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationEntrySpotSchema` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requestId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `iconImage` TEXT)");
        // CouponUsingSchema is the parent of the four coupon detail tables below, which reference
        // its id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CouponUsingSchema` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, `bannerImageUrl` TEXT NOT NULL, `oneTime` INTEGER NOT NULL, `termsOfUse` TEXT NOT NULL, `startsAt` TEXT, `endsAt` TEXT, `usedAt` TEXT, `activeDuration` INTEGER, `currentTime` TEXT, `expiresAt` TEXT, `rewardType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // JanCodeSchema, FixedUrlSchema, UniqueCodeSchema and CouponImageSchema each use couponId
        // as both primary key and foreign key to CouponUsingSchema. Each coupon can therefore have
        // at most one row in each of them, and only once the coupon itself exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `JanCodeSchema` (`couponId` INTEGER NOT NULL, `type` TEXT NOT NULL, `janCode` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`couponId`), FOREIGN KEY(`couponId`) REFERENCES `CouponUsingSchema`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FixedUrlSchema` (`couponId` INTEGER NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`couponId`), FOREIGN KEY(`couponId`) REFERENCES `CouponUsingSchema`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UniqueCodeSchema` (`couponId` INTEGER NOT NULL, `type` TEXT NOT NULL, `couponCode` TEXT NOT NULL, PRIMARY KEY(`couponId`), FOREIGN KEY(`couponId`) REFERENCES `CouponUsingSchema`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CouponImageSchema` (`couponId` INTEGER NOT NULL, `type` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`couponId`), FOREIGN KEY(`couponId`) REFERENCES `CouponUsingSchema`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Stores integer ids only, one row per id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CouponErrorSchema` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keeps one count per distinct type string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UnreadCountSchema` (`type` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`type`))");
        // The only column is its date key, so a row records that a date string is present and
        // nothing more.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LoginDateSchema` (`date` TEXT NOT NULL, PRIMARY KEY(`date`))");
        // CampaignRallyResourceSchema requires an existing RallySchema id in rallyId and gets an
        // index on it below. All of its text columns are not-null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CampaignRallyResourceSchema` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `titleImageUrl` TEXT NOT NULL, `bannerImageUrl` TEXT NOT NULL, `description` TEXT NOT NULL, `startsAt` TEXT NOT NULL, `endsAt` TEXT NOT NULL, `rallyId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`rallyId`) REFERENCES `RallySchema`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CampaignRallyResourceSchema_rallyId` ON `CampaignRallyResourceSchema` (`rallyId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CampaignRallyGoalSchema` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `bannerImageUrl` TEXT NOT NULL, `description` TEXT NOT NULL, `rallyId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`rallyId`) REFERENCES `RallySchema`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CampaignRallyGoalSchema_rallyId` ON `CampaignRallyGoalSchema` (`rallyId`)");
        // CampaignRallyGoalRewardMileSchema and the coupon reward table after it declare no
        // foreign keys. couponId in the coupon reward table is a plain integer, not checked
        // against CouponUsingSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CampaignRallyGoalRewardMileSchema` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `amount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CampaignRallyGoalRewardCouponSchema` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `couponId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // SentNotificationSpotSchema uses a TEXT id as its key, paired with a not-null
        // sendingDate.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SentNotificationSpotSchema` (`id` TEXT NOT NULL, `sendingDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash that Room compares on later opens to detect a
        // schema that changed without a version change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hash passed to RoomOpenHelper with this
        // delegate. Otherwise a later open fails the identity check unless the file matches the
        // legacy hash instead.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9aee7416be9055a28937722a5062d69')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `MeSchema`");
        db.execSQL("DROP TABLE IF EXISTS `StepCountSchema`");
        db.execSQL("DROP TABLE IF EXISTS `LocalStepCountSchema`");
        db.execSQL("DROP TABLE IF EXISTS `ActiveRallySchema`");
        db.execSQL("DROP TABLE IF EXISTS `RallySchema`");
        db.execSQL("DROP TABLE IF EXISTS `CheckPointSchema`");
        db.execSQL("DROP TABLE IF EXISTS `RallyPointSchema`");
        db.execSQL("DROP TABLE IF EXISTS `CheckPointNotificationSchema`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationEntrySpotSchema`");
        db.execSQL("DROP TABLE IF EXISTS `CouponUsingSchema`");
        db.execSQL("DROP TABLE IF EXISTS `JanCodeSchema`");
        db.execSQL("DROP TABLE IF EXISTS `FixedUrlSchema`");
        db.execSQL("DROP TABLE IF EXISTS `UniqueCodeSchema`");
        db.execSQL("DROP TABLE IF EXISTS `CouponImageSchema`");
        db.execSQL("DROP TABLE IF EXISTS `CouponErrorSchema`");
        db.execSQL("DROP TABLE IF EXISTS `UnreadCountSchema`");
        db.execSQL("DROP TABLE IF EXISTS `LoginDateSchema`");
        db.execSQL("DROP TABLE IF EXISTS `CampaignRallyResourceSchema`");
        db.execSQL("DROP TABLE IF EXISTS `CampaignRallyGoalSchema`");
        db.execSQL("DROP TABLE IF EXISTS `CampaignRallyGoalRewardMileSchema`");
        db.execSQL("DROP TABLE IF EXISTS `CampaignRallyGoalRewardCouponSchema`");
        db.execSQL("DROP TABLE IF EXISTS `SentNotificationSpotSchema`");
        // mCallbacks holds the callbacks added through the builder and may be null, hence the
        // check. Each callback is told that the old data is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // RoomOpenHelper calls this once a new file's tables exist, so callbacks can seed the
        // fresh tables. It is skipped for files that already existed.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the open connection in the base class first, so anything reached from the
        // callbacks below finds the database already set.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection before any callback runs, so the
        // tracker is ready when callbacks touch the database.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // No-op
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // After migrations, drops any FTS sync triggers left in the file. None of the tables
        // created above are FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The initial capacity 16 equals the number of MeSchema columns put below. Each table's
        // map is sized to its column count the same way.
        final HashMap<String, TableInfo.Column> _columnsMeSchema = new HashMap<String, TableInfo.Column>(16);
        // Column arguments are name, type affinity, not-null flag, position in the primary key (1
        // for the first key column, 0 for none), default value and origin. id is the sole key
        // column here.
        _columnsMeSchema.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // birthday passes false for not-null, matching its CREATE statement, which omits NOT NULL.
        // The two must agree, or the comparison fails.
        _columnsMeSchema.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeSchema.put("height", new TableInfo.Column("height", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeSchema.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeSchema.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeSchema.put("totalPoints", new TableInfo.Column("totalPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeSchema.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeSchema.put("registrationStatus", new TableInfo.Column("registrationStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeSchema.put("tId", new TableInfo.Column("tId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeSchema.put("isNetTMember", new TableInfo.Column("isNetTMember", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeSchema.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeSchema.put("referralCode", new TableInfo.Column("referralCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeSchema.put("isVideoRewardAvailable", new TableInfo.Column("isVideoRewardAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeSchema.put("isHomeVideoViewed", new TableInfo.Column("isHomeVideoViewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeSchema.put("homeVideoGroup", new TableInfo.Column("homeVideoGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeSchema.put("isBannerAdsAvailable", new TableInfo.Column("isBannerAdsAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets mean MeSchema must have no foreign keys and no indices. An extra index
        // present in the file would also count as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeSchema = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeSchema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeSchema = new TableInfo("MeSchema", _columnsMeSchema, _foreignKeysMeSchema, _indicesMeSchema);
        // Reads the table's actual description from the file. A missing table yields an empty
        // description that cannot equal the expected one.
        final TableInfo _existingMeSchema = TableInfo.read(db, "MeSchema");
        // equals compares name, columns, foreign keys and, when both sides have them, indices. The
        // first unequal table ends validation.
        if (!_infoMeSchema.equals(_existingMeSchema)) {
          // The message names the table, its class and both the expected and found descriptions.
          // RoomOpenHelper raises it as an IllegalStateException, so opening fails instead of
          // querying a mismatched schema.
          return new RoomOpenHelper.ValidationResult(false, "MeSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.MeSchema).\n"
                  + " Expected:\n" + _infoMeSchema + "\n"
                  + " Found:\n" + _existingMeSchema);
        }
        // date is TEXT at key position 1, matching the text primary key in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsStepCountSchema = new HashMap<String, TableInfo.Column>(2);
        _columnsStepCountSchema.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepCountSchema.put("stepCount", new TableInfo.Column("stepCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepCountSchema = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepCountSchema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepCountSchema = new TableInfo("StepCountSchema", _columnsStepCountSchema, _foreignKeysStepCountSchema, _indicesStepCountSchema);
        final TableInfo _existingStepCountSchema = TableInfo.read(db, "StepCountSchema");
        if (!_infoStepCountSchema.equals(_existingStepCountSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "StepCountSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.StepCountSchema).\n"
                  + " Expected:\n" + _infoStepCountSchema + "\n"
                  + " Found:\n" + _existingStepCountSchema);
        }
        // LocalStepCountSchema here and ActiveRallySchema next expect the same shape: an integer
        // id at key position 1 plus one not-null integer counter.
        final HashMap<String, TableInfo.Column> _columnsLocalStepCountSchema = new HashMap<String, TableInfo.Column>(2);
        _columnsLocalStepCountSchema.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalStepCountSchema.put("stepCount", new TableInfo.Column("stepCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalStepCountSchema = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalStepCountSchema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalStepCountSchema = new TableInfo("LocalStepCountSchema", _columnsLocalStepCountSchema, _foreignKeysLocalStepCountSchema, _indicesLocalStepCountSchema);
        final TableInfo _existingLocalStepCountSchema = TableInfo.read(db, "LocalStepCountSchema");
        if (!_infoLocalStepCountSchema.equals(_existingLocalStepCountSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalStepCountSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.LocalStepCountSchema).\n"
                  + " Expected:\n" + _infoLocalStepCountSchema + "\n"
                  + " Found:\n" + _existingLocalStepCountSchema);
        }
        final HashMap<String, TableInfo.Column> _columnsActiveRallySchema = new HashMap<String, TableInfo.Column>(2);
        _columnsActiveRallySchema.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveRallySchema.put("stepProgress", new TableInfo.Column("stepProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveRallySchema = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveRallySchema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveRallySchema = new TableInfo("ActiveRallySchema", _columnsActiveRallySchema, _foreignKeysActiveRallySchema, _indicesActiveRallySchema);
        final TableInfo _existingActiveRallySchema = TableInfo.read(db, "ActiveRallySchema");
        if (!_infoActiveRallySchema.equals(_existingActiveRallySchema)) {
          return new RoomOpenHelper.ValidationResult(false, "ActiveRallySchema(jp.sytatro.walk.template.core.infrastructure.database.schema.ActiveRallySchema).\n"
                  + " Expected:\n" + _infoActiveRallySchema + "\n"
                  + " Found:\n" + _existingActiveRallySchema);
        }
        // All fourteen RallySchema columns are expected not-null, and the table carries no foreign
        // keys or indices of its own.
        final HashMap<String, TableInfo.Column> _columnsRallySchema = new HashMap<String, TableInfo.Column>(14);
        _columnsRallySchema.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRallySchema.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRallySchema.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRallySchema.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRallySchema.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRallySchema.put("stepProgress", new TableInfo.Column("stepProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRallySchema.put("backgroundImage", new TableInfo.Column("backgroundImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRallySchema.put("playerIconImage", new TableInfo.Column("playerIconImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRallySchema.put("titleImage", new TableInfo.Column("titleImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRallySchema.put("dailyLimitValue", new TableInfo.Column("dailyLimitValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRallySchema.put("dailyLimitDate", new TableInfo.Column("dailyLimitDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRallySchema.put("dailyLimited", new TableInfo.Column("dailyLimited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRallySchema.put("startBackgroundColor", new TableInfo.Column("startBackgroundColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRallySchema.put("isShareable", new TableInfo.Column("isShareable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRallySchema = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRallySchema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRallySchema = new TableInfo("RallySchema", _columnsRallySchema, _foreignKeysRallySchema, _indicesRallySchema);
        final TableInfo _existingRallySchema = TableInfo.read(db, "RallySchema");
        if (!_infoRallySchema.equals(_existingRallySchema)) {
          return new RoomOpenHelper.ValidationResult(false, "RallySchema(jp.sytatro.walk.template.core.infrastructure.database.schema.RallySchema).\n"
                  + " Expected:\n" + _infoRallySchema + "\n"
                  + " Found:\n" + _existingRallySchema);
        }
        // CheckPointSchema is the widest table, with twenty-five columns. Nine of them are
        // nullable, from pointAcquired through checkBonusAmount.
        final HashMap<String, TableInfo.Column> _columnsCheckPointSchema = new HashMap<String, TableInfo.Column>(25);
        _columnsCheckPointSchema.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("pointBase", new TableInfo.Column("pointBase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("pointAcquired", new TableInfo.Column("pointAcquired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("hint", new TableInfo.Column("hint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("checkpointTextColor", new TableInfo.Column("checkpointTextColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("checkpointStepCountColor", new TableInfo.Column("checkpointStepCountColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("checkpointBorderColor", new TableInfo.Column("checkpointBorderColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("checkpointIconColor", new TableInfo.Column("checkpointIconColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("bonusImageUrl", new TableInfo.Column("bonusImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("maskedBonusImageUrl", new TableInfo.Column("maskedBonusImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("modalBonusImageUrl", new TableInfo.Column("modalBonusImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("hasCheckBonus", new TableInfo.Column("hasCheckBonus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("stepAchievementImageUrl", new TableInfo.Column("stepAchievementImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("mileAchievementImageUrl", new TableInfo.Column("mileAchievementImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("rallyId", new TableInfo.Column("rallyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("transitionType", new TableInfo.Column("transitionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("webViewTitle", new TableInfo.Column("webViewTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("checkBonusImageUrl", new TableInfo.Column("checkBonusImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointSchema.put("checkBonusAmount", new TableInfo.Column("checkBonusAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckPointSchema = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns. It must describe the same REFERENCES clause as the
        // CREATE statement.
        _foreignKeysCheckPointSchema.add(new TableInfo.ForeignKey("RallySchema", "NO ACTION", "NO ACTION", Arrays.asList("rallyId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCheckPointSchema = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders. false and ASC match the
        // plain CREATE INDEX run in createAllTables.
        _indicesCheckPointSchema.add(new TableInfo.Index("index_CheckPointSchema_rallyId", false, Arrays.asList("rallyId"), Arrays.asList("ASC")));
        final TableInfo _infoCheckPointSchema = new TableInfo("CheckPointSchema", _columnsCheckPointSchema, _foreignKeysCheckPointSchema, _indicesCheckPointSchema);
        final TableInfo _existingCheckPointSchema = TableInfo.read(db, "CheckPointSchema");
        if (!_infoCheckPointSchema.equals(_existingCheckPointSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "CheckPointSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.CheckPointSchema).\n"
                  + " Expected:\n" + _infoCheckPointSchema + "\n"
                  + " Found:\n" + _existingCheckPointSchema);
        }
        // acquired and mileAchievementImageUrl are the only nullable columns, mirroring the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsRallyPointSchema = new HashMap<String, TableInfo.Column>(5);
        _columnsRallyPointSchema.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRallyPointSchema.put("acquired", new TableInfo.Column("acquired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRallyPointSchema.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRallyPointSchema.put("mileAchievementImageUrl", new TableInfo.Column("mileAchievementImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRallyPointSchema.put("rallyId", new TableInfo.Column("rallyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRallyPointSchema = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRallyPointSchema.add(new TableInfo.ForeignKey("RallySchema", "NO ACTION", "NO ACTION", Arrays.asList("rallyId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRallyPointSchema = new HashSet<TableInfo.Index>(1);
        _indicesRallyPointSchema.add(new TableInfo.Index("index_RallyPointSchema_rallyId", false, Arrays.asList("rallyId"), Arrays.asList("ASC")));
        final TableInfo _infoRallyPointSchema = new TableInfo("RallyPointSchema", _columnsRallyPointSchema, _foreignKeysRallyPointSchema, _indicesRallyPointSchema);
        final TableInfo _existingRallyPointSchema = TableInfo.read(db, "RallyPointSchema");
        if (!_infoRallyPointSchema.equals(_existingRallyPointSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "RallyPointSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.RallyPointSchema).\n"
                  + " Expected:\n" + _infoRallyPointSchema + "\n"
                  + " Found:\n" + _existingRallyPointSchema);
        }
        final HashMap<String, TableInfo.Column> _columnsCheckPointNotificationSchema = new HashMap<String, TableInfo.Column>(3);
        // rallyId and step carry key positions 1 and 2, so the expected primary key is the ordered
        // pair (rallyId, step). A file keyed as (step, rallyId) would fail this check.
        _columnsCheckPointNotificationSchema.put("rallyId", new TableInfo.Column("rallyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointNotificationSchema.put("step", new TableInfo.Column("step", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckPointNotificationSchema.put("sendNotification", new TableInfo.Column("sendNotification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckPointNotificationSchema = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckPointNotificationSchema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckPointNotificationSchema = new TableInfo("CheckPointNotificationSchema", _columnsCheckPointNotificationSchema, _foreignKeysCheckPointNotificationSchema, _indicesCheckPointNotificationSchema);
        final TableInfo _existingCheckPointNotificationSchema = TableInfo.read(db, "CheckPointNotificationSchema");
        if (!_infoCheckPointNotificationSchema.equals(_existingCheckPointNotificationSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "CheckPointNotificationSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.CheckPointNotificationSchema).\n"
                  + " Expected:\n" + _infoCheckPointNotificationSchema + "\n"
                  + " Found:\n" + _existingCheckPointNotificationSchema);
        }
        // Eight columns, with latitude and longitude as not-null REAL and iconImage the only
        // nullable one.
        final HashMap<String, TableInfo.Column> _columnsNotificationEntrySpotSchema = new HashMap<String, TableInfo.Column>(8);
        _columnsNotificationEntrySpotSchema.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntrySpotSchema.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntrySpotSchema.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntrySpotSchema.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntrySpotSchema.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntrySpotSchema.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntrySpotSchema.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntrySpotSchema.put("iconImage", new TableInfo.Column("iconImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationEntrySpotSchema = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationEntrySpotSchema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationEntrySpotSchema = new TableInfo("NotificationEntrySpotSchema", _columnsNotificationEntrySpotSchema, _foreignKeysNotificationEntrySpotSchema, _indicesNotificationEntrySpotSchema);
        final TableInfo _existingNotificationEntrySpotSchema = TableInfo.read(db, "NotificationEntrySpotSchema");
        if (!_infoNotificationEntrySpotSchema.equals(_existingNotificationEntrySpotSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationEntrySpotSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.NotificationEntrySpotSchema).\n"
                  + " Expected:\n" + _infoNotificationEntrySpotSchema + "\n"
                  + " Found:\n" + _existingNotificationEntrySpotSchema);
        }
        // The parent coupon table declares no foreign keys of its own, while four child tables
        // below reference its id.
        final HashMap<String, TableInfo.Column> _columnsCouponUsingSchema = new HashMap<String, TableInfo.Column>(12);
        _columnsCouponUsingSchema.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUsingSchema.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUsingSchema.put("bannerImageUrl", new TableInfo.Column("bannerImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUsingSchema.put("oneTime", new TableInfo.Column("oneTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUsingSchema.put("termsOfUse", new TableInfo.Column("termsOfUse", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUsingSchema.put("startsAt", new TableInfo.Column("startsAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUsingSchema.put("endsAt", new TableInfo.Column("endsAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUsingSchema.put("usedAt", new TableInfo.Column("usedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUsingSchema.put("activeDuration", new TableInfo.Column("activeDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUsingSchema.put("currentTime", new TableInfo.Column("currentTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUsingSchema.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUsingSchema.put("rewardType", new TableInfo.Column("rewardType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCouponUsingSchema = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCouponUsingSchema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCouponUsingSchema = new TableInfo("CouponUsingSchema", _columnsCouponUsingSchema, _foreignKeysCouponUsingSchema, _indicesCouponUsingSchema);
        final TableInfo _existingCouponUsingSchema = TableInfo.read(db, "CouponUsingSchema");
        if (!_infoCouponUsingSchema.equals(_existingCouponUsingSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "CouponUsingSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.CouponUsingSchema).\n"
                  + " Expected:\n" + _infoCouponUsingSchema + "\n"
                  + " Found:\n" + _existingCouponUsingSchema);
        }
        final HashMap<String, TableInfo.Column> _columnsJanCodeSchema = new HashMap<String, TableInfo.Column>(4);
        _columnsJanCodeSchema.put("couponId", new TableInfo.Column("couponId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJanCodeSchema.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJanCodeSchema.put("janCode", new TableInfo.Column("janCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJanCodeSchema.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The set is sized for the one foreign key to CouponUsingSchema. No index is expected,
        // since couponId is already the primary key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysJanCodeSchema = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysJanCodeSchema.add(new TableInfo.ForeignKey("CouponUsingSchema", "NO ACTION", "NO ACTION", Arrays.asList("couponId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesJanCodeSchema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJanCodeSchema = new TableInfo("JanCodeSchema", _columnsJanCodeSchema, _foreignKeysJanCodeSchema, _indicesJanCodeSchema);
        final TableInfo _existingJanCodeSchema = TableInfo.read(db, "JanCodeSchema");
        if (!_infoJanCodeSchema.equals(_existingJanCodeSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "JanCodeSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.RewardSchema.JanCodeSchema).\n"
                  + " Expected:\n" + _infoJanCodeSchema + "\n"
                  + " Found:\n" + _existingJanCodeSchema);
        }
        final HashMap<String, TableInfo.Column> _columnsFixedUrlSchema = new HashMap<String, TableInfo.Column>(3);
        _columnsFixedUrlSchema.put("couponId", new TableInfo.Column("couponId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedUrlSchema.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixedUrlSchema.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFixedUrlSchema = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFixedUrlSchema.add(new TableInfo.ForeignKey("CouponUsingSchema", "NO ACTION", "NO ACTION", Arrays.asList("couponId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFixedUrlSchema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFixedUrlSchema = new TableInfo("FixedUrlSchema", _columnsFixedUrlSchema, _foreignKeysFixedUrlSchema, _indicesFixedUrlSchema);
        final TableInfo _existingFixedUrlSchema = TableInfo.read(db, "FixedUrlSchema");
        if (!_infoFixedUrlSchema.equals(_existingFixedUrlSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "FixedUrlSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.RewardSchema.FixedUrlSchema).\n"
                  + " Expected:\n" + _infoFixedUrlSchema + "\n"
                  + " Found:\n" + _existingFixedUrlSchema);
        }
        final HashMap<String, TableInfo.Column> _columnsUniqueCodeSchema = new HashMap<String, TableInfo.Column>(3);
        _columnsUniqueCodeSchema.put("couponId", new TableInfo.Column("couponId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniqueCodeSchema.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniqueCodeSchema.put("couponCode", new TableInfo.Column("couponCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUniqueCodeSchema = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUniqueCodeSchema.add(new TableInfo.ForeignKey("CouponUsingSchema", "NO ACTION", "NO ACTION", Arrays.asList("couponId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUniqueCodeSchema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUniqueCodeSchema = new TableInfo("UniqueCodeSchema", _columnsUniqueCodeSchema, _foreignKeysUniqueCodeSchema, _indicesUniqueCodeSchema);
        final TableInfo _existingUniqueCodeSchema = TableInfo.read(db, "UniqueCodeSchema");
        if (!_infoUniqueCodeSchema.equals(_existingUniqueCodeSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "UniqueCodeSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.RewardSchema.UniqueCodeSchema).\n"
                  + " Expected:\n" + _infoUniqueCodeSchema + "\n"
                  + " Found:\n" + _existingUniqueCodeSchema);
        }
        final HashMap<String, TableInfo.Column> _columnsCouponImageSchema = new HashMap<String, TableInfo.Column>(4);
        _columnsCouponImageSchema.put("couponId", new TableInfo.Column("couponId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponImageSchema.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponImageSchema.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponImageSchema.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCouponImageSchema = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCouponImageSchema.add(new TableInfo.ForeignKey("CouponUsingSchema", "NO ACTION", "NO ACTION", Arrays.asList("couponId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCouponImageSchema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCouponImageSchema = new TableInfo("CouponImageSchema", _columnsCouponImageSchema, _foreignKeysCouponImageSchema, _indicesCouponImageSchema);
        final TableInfo _existingCouponImageSchema = TableInfo.read(db, "CouponImageSchema");
        if (!_infoCouponImageSchema.equals(_existingCouponImageSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "CouponImageSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.RewardSchema.CouponImageSchema).\n"
                  + " Expected:\n" + _infoCouponImageSchema + "\n"
                  + " Found:\n" + _existingCouponImageSchema);
        }
        // A single integer key column and nothing else is expected.
        final HashMap<String, TableInfo.Column> _columnsCouponErrorSchema = new HashMap<String, TableInfo.Column>(1);
        _columnsCouponErrorSchema.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCouponErrorSchema = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCouponErrorSchema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCouponErrorSchema = new TableInfo("CouponErrorSchema", _columnsCouponErrorSchema, _foreignKeysCouponErrorSchema, _indicesCouponErrorSchema);
        final TableInfo _existingCouponErrorSchema = TableInfo.read(db, "CouponErrorSchema");
        if (!_infoCouponErrorSchema.equals(_existingCouponErrorSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "CouponErrorSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.CouponErrorSchema).\n"
                  + " Expected:\n" + _infoCouponErrorSchema + "\n"
                  + " Found:\n" + _existingCouponErrorSchema);
        }
        final HashMap<String, TableInfo.Column> _columnsUnreadCountSchema = new HashMap<String, TableInfo.Column>(2);
        // type is a TEXT key at position 1, so each type string has at most one count.
        _columnsUnreadCountSchema.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnreadCountSchema.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnreadCountSchema = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnreadCountSchema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnreadCountSchema = new TableInfo("UnreadCountSchema", _columnsUnreadCountSchema, _foreignKeysUnreadCountSchema, _indicesUnreadCountSchema);
        final TableInfo _existingUnreadCountSchema = TableInfo.read(db, "UnreadCountSchema");
        if (!_infoUnreadCountSchema.equals(_existingUnreadCountSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "UnreadCountSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.UnreadCountSchema).\n"
                  + " Expected:\n" + _infoUnreadCountSchema + "\n"
                  + " Found:\n" + _existingUnreadCountSchema);
        }
        // A single-column table whose key is the date itself.
        final HashMap<String, TableInfo.Column> _columnsLoginDateSchema = new HashMap<String, TableInfo.Column>(1);
        _columnsLoginDateSchema.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginDateSchema = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginDateSchema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginDateSchema = new TableInfo("LoginDateSchema", _columnsLoginDateSchema, _foreignKeysLoginDateSchema, _indicesLoginDateSchema);
        final TableInfo _existingLoginDateSchema = TableInfo.read(db, "LoginDateSchema");
        if (!_infoLoginDateSchema.equals(_existingLoginDateSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "LoginDateSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.LoginDateSchema).\n"
                  + " Expected:\n" + _infoLoginDateSchema + "\n"
                  + " Found:\n" + _existingLoginDateSchema);
        }
        final HashMap<String, TableInfo.Column> _columnsCampaignRallyResourceSchema = new HashMap<String, TableInfo.Column>(9);
        _columnsCampaignRallyResourceSchema.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaignRallyResourceSchema.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaignRallyResourceSchema.put("thumbnailImageUrl", new TableInfo.Column("thumbnailImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaignRallyResourceSchema.put("titleImageUrl", new TableInfo.Column("titleImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaignRallyResourceSchema.put("bannerImageUrl", new TableInfo.Column("bannerImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaignRallyResourceSchema.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaignRallyResourceSchema.put("startsAt", new TableInfo.Column("startsAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaignRallyResourceSchema.put("endsAt", new TableInfo.Column("endsAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaignRallyResourceSchema.put("rallyId", new TableInfo.Column("rallyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // rallyId references RallySchema, and the matching index is expected under the name
        // created in createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCampaignRallyResourceSchema = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCampaignRallyResourceSchema.add(new TableInfo.ForeignKey("RallySchema", "NO ACTION", "NO ACTION", Arrays.asList("rallyId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCampaignRallyResourceSchema = new HashSet<TableInfo.Index>(1);
        _indicesCampaignRallyResourceSchema.add(new TableInfo.Index("index_CampaignRallyResourceSchema_rallyId", false, Arrays.asList("rallyId"), Arrays.asList("ASC")));
        final TableInfo _infoCampaignRallyResourceSchema = new TableInfo("CampaignRallyResourceSchema", _columnsCampaignRallyResourceSchema, _foreignKeysCampaignRallyResourceSchema, _indicesCampaignRallyResourceSchema);
        final TableInfo _existingCampaignRallyResourceSchema = TableInfo.read(db, "CampaignRallyResourceSchema");
        if (!_infoCampaignRallyResourceSchema.equals(_existingCampaignRallyResourceSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "CampaignRallyResourceSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.CampaignRallyResourceSchema).\n"
                  + " Expected:\n" + _infoCampaignRallyResourceSchema + "\n"
                  + " Found:\n" + _existingCampaignRallyResourceSchema);
        }
        final HashMap<String, TableInfo.Column> _columnsCampaignRallyGoalSchema = new HashMap<String, TableInfo.Column>(5);
        _columnsCampaignRallyGoalSchema.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaignRallyGoalSchema.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaignRallyGoalSchema.put("bannerImageUrl", new TableInfo.Column("bannerImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaignRallyGoalSchema.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaignRallyGoalSchema.put("rallyId", new TableInfo.Column("rallyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCampaignRallyGoalSchema = new HashSet<TableInfo.ForeignKey>(1);
        // CampaignRallyGoalSchema carries the same foreign key and index shape on rallyId as
        // CampaignRallyResourceSchema.
        _foreignKeysCampaignRallyGoalSchema.add(new TableInfo.ForeignKey("RallySchema", "NO ACTION", "NO ACTION", Arrays.asList("rallyId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCampaignRallyGoalSchema = new HashSet<TableInfo.Index>(1);
        _indicesCampaignRallyGoalSchema.add(new TableInfo.Index("index_CampaignRallyGoalSchema_rallyId", false, Arrays.asList("rallyId"), Arrays.asList("ASC")));
        final TableInfo _infoCampaignRallyGoalSchema = new TableInfo("CampaignRallyGoalSchema", _columnsCampaignRallyGoalSchema, _foreignKeysCampaignRallyGoalSchema, _indicesCampaignRallyGoalSchema);
        final TableInfo _existingCampaignRallyGoalSchema = TableInfo.read(db, "CampaignRallyGoalSchema");
        if (!_infoCampaignRallyGoalSchema.equals(_existingCampaignRallyGoalSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "CampaignRallyGoalSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.CampaignRallyGoalSchema).\n"
                  + " Expected:\n" + _infoCampaignRallyGoalSchema + "\n"
                  + " Found:\n" + _existingCampaignRallyGoalSchema);
        }
        final HashMap<String, TableInfo.Column> _columnsCampaignRallyGoalRewardMileSchema = new HashMap<String, TableInfo.Column>(3);
        _columnsCampaignRallyGoalRewardMileSchema.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaignRallyGoalRewardMileSchema.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaignRallyGoalRewardMileSchema.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCampaignRallyGoalRewardMileSchema = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCampaignRallyGoalRewardMileSchema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCampaignRallyGoalRewardMileSchema = new TableInfo("CampaignRallyGoalRewardMileSchema", _columnsCampaignRallyGoalRewardMileSchema, _foreignKeysCampaignRallyGoalRewardMileSchema, _indicesCampaignRallyGoalRewardMileSchema);
        final TableInfo _existingCampaignRallyGoalRewardMileSchema = TableInfo.read(db, "CampaignRallyGoalRewardMileSchema");
        if (!_infoCampaignRallyGoalRewardMileSchema.equals(_existingCampaignRallyGoalRewardMileSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "CampaignRallyGoalRewardMileSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.CampaignRallyGoalRewardMileSchema).\n"
                  + " Expected:\n" + _infoCampaignRallyGoalRewardMileSchema + "\n"
                  + " Found:\n" + _existingCampaignRallyGoalRewardMileSchema);
        }
        final HashMap<String, TableInfo.Column> _columnsCampaignRallyGoalRewardCouponSchema = new HashMap<String, TableInfo.Column>(3);
        _columnsCampaignRallyGoalRewardCouponSchema.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaignRallyGoalRewardCouponSchema.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCampaignRallyGoalRewardCouponSchema.put("couponId", new TableInfo.Column("couponId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key set means couponId here is not tied to CouponUsingSchema, matching
        // its CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCampaignRallyGoalRewardCouponSchema = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCampaignRallyGoalRewardCouponSchema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCampaignRallyGoalRewardCouponSchema = new TableInfo("CampaignRallyGoalRewardCouponSchema", _columnsCampaignRallyGoalRewardCouponSchema, _foreignKeysCampaignRallyGoalRewardCouponSchema, _indicesCampaignRallyGoalRewardCouponSchema);
        final TableInfo _existingCampaignRallyGoalRewardCouponSchema = TableInfo.read(db, "CampaignRallyGoalRewardCouponSchema");
        if (!_infoCampaignRallyGoalRewardCouponSchema.equals(_existingCampaignRallyGoalRewardCouponSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "CampaignRallyGoalRewardCouponSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.CampaignRallyGoalRewardCouponSchema).\n"
                  + " Expected:\n" + _infoCampaignRallyGoalRewardCouponSchema + "\n"
                  + " Found:\n" + _existingCampaignRallyGoalRewardCouponSchema);
        }
        final HashMap<String, TableInfo.Column> _columnsSentNotificationSpotSchema = new HashMap<String, TableInfo.Column>(2);
        // id is TEXT, not INTEGER, at key position 1. A file with an integer id column would fail.
        _columnsSentNotificationSpotSchema.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentNotificationSpotSchema.put("sendingDate", new TableInfo.Column("sendingDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSentNotificationSpotSchema = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSentNotificationSpotSchema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSentNotificationSpotSchema = new TableInfo("SentNotificationSpotSchema", _columnsSentNotificationSpotSchema, _foreignKeysSentNotificationSpotSchema, _indicesSentNotificationSpotSchema);
        final TableInfo _existingSentNotificationSpotSchema = TableInfo.read(db, "SentNotificationSpotSchema");
        if (!_infoSentNotificationSpotSchema.equals(_existingSentNotificationSpotSchema)) {
          return new RoomOpenHelper.ValidationResult(false, "SentNotificationSpotSchema(jp.sytatro.walk.template.core.infrastructure.database.schema.SentNotificationSpotSchema).\n"
                  + " Expected:\n" + _infoSentNotificationSpotSchema + "\n"
                  + " Found:\n" + _existingSentNotificationSpotSchema);
        }
        // Reached only when all twenty-two tables matched. The message is null because a valid
        // result carries none.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d9aee7416be9055a28937722a5062d69", "884d47ad0c6aeeb5dded1f347cf1aa17");
    // A null configuration.name gives an in-memory database; otherwise the name is the file name.
    // The helper factory from the configuration decides the concrete SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // No connection is opened yet. The file is opened, and created or migrated, when a readable or
    // writable database is first requested.
    return _helper;
  }

  // Declares no automatic migrations, so reaching schema 15 relies on migrations supplied through
  // the configuration, or on destructive fallback when that is enabled.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList with no arguments yields a fixed-size empty list, so callers cannot add to it.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set on every call, meaning the builder need not supply any AutoMigrationSpec
    // instances.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation reports through emptyList.
  // Room checks that every class listed was supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The pairs must mirror the getters above, such as StatusSource with MeDaoImpl and
    // RallyProgressDao2 with CheckPointNotificationDaoImpl. A pair that drifts from its getter
    // would check converters for the wrong class.
    _typeConvertersMap.put(StatusSource.class, MeDaoImpl.emptyList());
    _typeConvertersMap.put(StepCountDao.class, StepCountDaoImpl.emptyList());
    _typeConvertersMap.put(LocalStepCountDao.class, LocalStepCountDaoImpl.emptyList());
    _typeConvertersMap.put(ActiveRallyDao.class, ActiveRallyDaoImpl.emptyList());
    _typeConvertersMap.put(RallyDao.class, RallyDaoImpl.emptyList());
    _typeConvertersMap.put(CheckPointDao.class, CheckPointDaoImpl.emptyList());
    _typeConvertersMap.put(RallyPointDao.class, RallyPointDaoImpl.emptyList());
    _typeConvertersMap.put(RallyProgressDao2.class, CheckPointNotificationDaoImpl.emptyList());
    _typeConvertersMap.put(ListSource.class, NotificationEntrySpotDaoImpl.emptyList());
    _typeConvertersMap.put(CouponDao2.class, CouponDaoImpl.emptyList());
    _typeConvertersMap.put(JanCodeDao.class, JanCodeDaoImpl.emptyList());
    _typeConvertersMap.put(FixedUrlDao.class, FixedUrlDaoImpl.emptyList());
    _typeConvertersMap.put(UniqueCodeDao.class, UniqueCodeDaoImpl.emptyList());
    _typeConvertersMap.put(CouponImageDao.class, CouponImageDaoImpl.emptyList());
    _typeConvertersMap.put(CouponErrorDao.class, CouponErrorDaoImpl.emptyList());
    // CouponDao is paired with UnreadCountDaoImpl, the class that getCouponDao builds.
    _typeConvertersMap.put(CouponDao.class, UnreadCountDaoImpl.emptyList());
    _typeConvertersMap.put(LoginDateDao.class, LoginDateDaoImpl.emptyList());
    _typeConvertersMap.put(CampaignRallyGoalDao2.class, CampaignRallyResourceDaoImpl.emptyList());
    _typeConvertersMap.put(CampaignRallyGoalDao.class, CampaignRallyGoalDaoImpl.emptyList());
    _typeConvertersMap.put(CampaignRallyGoalRewardMileDao.class, CampaignRallyGoalRewardMileDaoImpl.emptyList());
    // RallyProgressDao is paired with CampaignRallyGoalRewardCouponDaoImpl, as in
    // getRallyProgressDao.
    _typeConvertersMap.put(RallyProgressDao.class, CampaignRallyGoalRewardCouponDaoImpl.emptyList());
    _typeConvertersMap.put(RallyDao2.class, SentNotificationSpotDaoImpl.emptyList());
    // A fresh, mutable map is built on every call, holding twenty-two entries, one per DAO getter.
    return _typeConvertersMap;
  }
}
