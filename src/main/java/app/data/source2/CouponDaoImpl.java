/*
 * Implements the coupon DAO on a Room database. Inserts replace a whole row, deletes remove the
 * rows with one id, and lookups map each matching row back into a CouponUsingSchema. The
 * constructor prepares the insert adapter and the shared delete statement once, and every call
 * reuses them. Each method hands a Callable to CoroutinesRoom.execute, which suspends the caller,
 * and both writes wrap their statement in a transaction. One TypeConverters instance turns times
 * and reward types into text on write and back on read, so both directions must agree on that text
 * form.
 */
package app.data.source2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.ZonedDateTime;

import app.convert.TypeConverters;
import app.model.CodeType;
import app.schema.CouponUsingSchema;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Coupons in use, one row per coupon id. Times and the reward type are stored as text through
 * TypeConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CouponDaoImpl implements CouponDao2 {
  // Every call runs against this database, and the adapter and the shared statement are built on
  // it too.
  private final RoomDatabase database;

  // Holds the INSERT OR REPLACE text and binds one entity's twelve fields on each insert.
  private final EntityInsertionAdapter<CouponUsingSchema> __insertionAdapterOfCouponUsingSchema;

  // Shared by the write and read paths: text written by formatTemporal or formatCodeType is parsed
  // back by parseTemporal or parseCodeType on this same instance.
  private final TypeConverters converters = new TypeConverters();

  // One compiled DELETE reused across calls; each use must acquire it and then release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCoupon;

  public CouponDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfCouponUsingSchema = new EntityInsertionAdapter<CouponUsingSchema>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order fixes the bind indices below, with id at 1 and rewardType at 12,
        // so adding a column means shifting both lists together. On a constraint conflict, the old
        // row is removed and this one is written.
        return "INSERT OR REPLACE INTO `CouponUsingSchema` (`id`,`description`,`bannerImageUrl`,`oneTime`,`termsOfUse`,`startsAt`,`endsAt`,`usedAt`,`activeDuration`,`currentTime`,`expiresAt`,`rewardType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CouponUsingSchema entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDescription() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDescription());
        }
        if (entity.getBannerImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBannerImageUrl());
        }
        // Stored as 1 or 0; the read side turns any non-zero value back into true.
        statement.bindLong(4, entity.getOneTime() ? 1L : 0L);
        if (entity.getTermsOfUse() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTermsOfUse());
        }
        // Times are stored as text. Whatever formatTemporal returns is bound, and a null return
        // becomes SQL NULL through bindText.
        bindText(statement, 6, converters.formatTemporal(entity.getStartsAt()));
        bindText(statement, 7, converters.formatTemporal(entity.getEndsAt()));
        bindText(statement, 8, converters.formatTemporal(entity.getUsedAt()));
        // activeDuration is nullable, so a missing duration is stored as NULL rather than 0.
        if (entity.getActiveDuration() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getActiveDuration());
        }
        bindText(statement, 10, converters.formatTemporal(entity.getCurrentTime()));
        bindText(statement, 11, converters.formatTemporal(entity.getExpiresAt()));
        // The reward type is stored as the text that formatCodeType gives, with null stored as
        // NULL.
        bindText(statement, 12, converters.formatCodeType(entity.getRewardType()));
      }
    };
    this.__preparedStmtOfDeleteCoupon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CouponUsingSchema WHERE id = ?";
      }
    };
  }

  // A null text binds NULL, since bindString rejects null.
  private static void bindText(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  @Override
  public Object insertCoupon(final CouponUsingSchema schema, Continuation<? super Unit> continuation) {
    // The true flag marks this call as a write for Room. The callable still opens its own
    // transaction and returns Unit for the suspend call.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          __insertionAdapterOfCouponUsingSchema.insert(schema);
          // Marked successful only after the insert returns; if the insert throws, endTransaction
          // in the finally block rolls it back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteCoupon(final long id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands back a fresh statement when the shared one is in use, so deletes that run
        // at the same time do not overwrite each other's id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCoupon.acquire();
        _stmt.bindLong(1, id);
        database.beginTransaction();
        try {
          // The count of affected rows is ignored, so deleting an id with no row completes without
          // error.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Released after the transaction ends, even on failure, so the shared statement is free
          // for the next delete.
          __preparedStmtOfDeleteCoupon.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getCouponById(final long id, Continuation<? super List<CouponUsingSchema>> continuation) {
    // Acquired from Room's pool with one argument slot, and released in the finally block once the
    // rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CouponUsingSchema WHERE id = ?", 1);
    _statement.bindLong(1, id);
    // Lets a cancelled calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<CouponUsingSchema>>() {
      @Override
      public List<CouponUsingSchema> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; a column missing from the table
          // throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBannerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerImageUrl");
          final int _cursorIndexOfOneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "oneTime");
          final int _cursorIndexOfTermsOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "termsOfUse");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
          final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endsAt");
          final int _cursorIndexOfUsedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "usedAt");
          final int _cursorIndexOfActiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDuration");
          final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfRewardType = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardType");
          // Sized to the row count; an id with no row gives an empty list.
          final List<CouponUsingSchema> _result = new ArrayList<CouponUsingSchema>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _tmpBannerImageUrl = _cursor.isNull(_cursorIndexOfBannerImageUrl) ? null : _cursor.getString(_cursorIndexOfBannerImageUrl);
            final boolean _tmpOneTime = _cursor.getInt(_cursorIndexOfOneTime) != 0;
            final String _tmpTermsOfUse = _cursor.isNull(_cursorIndexOfTermsOfUse) ? null : _cursor.getString(_cursorIndexOfTermsOfUse);
            // Each time column is read as text, with NULL read as null, and then passed to
            // parseTemporal.
            final ZonedDateTime _tmpStartsAt = converters.parseTemporal(readText(_cursor, _cursorIndexOfStartsAt));
            final ZonedDateTime _tmpEndsAt = converters.parseTemporal(readText(_cursor, _cursorIndexOfEndsAt));
            final ZonedDateTime _tmpUsedAt = converters.parseTemporal(readText(_cursor, _cursorIndexOfUsedAt));
            // isNull is checked first so that a NULL duration stays null instead of being read as
            // a number.
            final Long _tmpActiveDuration = _cursor.isNull(_cursorIndexOfActiveDuration) ? null : _cursor.getLong(_cursorIndexOfActiveDuration);
            final ZonedDateTime _tmpCurrentTime = converters.parseTemporal(readText(_cursor, _cursorIndexOfCurrentTime));
            final ZonedDateTime _tmpExpiresAt = converters.parseTemporal(readText(_cursor, _cursorIndexOfExpiresAt));
            final CodeType _tmpRewardType = converters.parseCodeType(readText(_cursor, _cursorIndexOfRewardType));
            // The constructor arguments follow the same order as the insert's columns.
            _result.add(new CouponUsingSchema(_tmpId, _tmpDescription, _tmpBannerImageUrl, _tmpOneTime, _tmpTermsOfUse, _tmpStartsAt, _tmpEndsAt, _tmpUsedAt, _tmpActiveDuration, _tmpCurrentTime, _tmpExpiresAt, _tmpRewardType));
          }
          return _result;
        } finally {
          // Runs even when mapping throws, so the cursor is always closed and the query returned
          // to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // SQL NULL reads as null.
  private static String readText(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }
}
