/*
 * Stores and reads reward-coupon rows in a Room database. Each row holds an id, a reward type
 * saved as text, and a coupon id. The constructor prepares an upsert adapter and a reusable
 * delete-by-id statement, and insert and deleteById run these on Room's transaction path. findById
 * builds a one-shot query, maps each cursor row back into a schema object and returns the list.
 * The shared converters instance turns the reward type into text on the way in and parses it on
 * the way out, so both directions must use the same text format.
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

import app.convert.TypeConverters;
import app.schema.CampaignRallyGoalRewardCouponSchema;
import dto.RewardType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CampaignRallyGoalRewardCouponDaoImpl implements RallyProgressDao {
  // Database that owns the transactions begun in insert and deleteById and runs the query in
  // findById.
  private final RoomDatabase database;

  // Upsert adapter built once in the constructor; its bind order must match the three placeholders
  // in its SQL.
  private final EntityInsertionAdapter<CampaignRallyGoalRewardCouponSchema> __insertionAdapterOfCampaignRallyGoalRewardCouponSchema;

  private final TypeConverters converters = new TypeConverters();

  // Shared compiled delete statement: each caller acquires it, binds the id, runs it, then
  // releases it so the next call can reuse it.
  private final SharedSQLiteStatement __deletionAdapterOfCampaignRallyGoalRewardCouponSchema;

  public CampaignRallyGoalRewardCouponDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfCampaignRallyGoalRewardCouponSchema = new EntityInsertionAdapter<CampaignRallyGoalRewardCouponSchema>(__db) {
      @Override
      public String createQuery() {
        // When the new row clashes with an existing one on a unique or primary key, SQLite deletes
        // the old row first, so repeated inserts overwrite rather than fail.
        return "INSERT OR REPLACE INTO `CampaignRallyGoalRewardCouponSchema` (`id`,`type`,`couponId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CampaignRallyGoalRewardCouponSchema entity) {
        statement.bindLong(1, entity.getId());
        // A null from formatRewardType is stored as SQL NULL, and findById hands that NULL back to
        // parseRewardType.
        final String _tmp = converters.formatRewardType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindLong(3, entity.getCouponId());
      }
    };
    this.__deletionAdapterOfCampaignRallyGoalRewardCouponSchema = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CampaignRallyGoalRewardCouponSchema WHERE id = ?";
      }
    };
  }

  // Returns the shared immutable empty list from Collections; adding to it throws
  // UnsupportedOperationException.
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  // The true flag routes the work to Room's transaction dispatcher, and the explicit begin/end
  // makes a failing insert roll back. The return value is either Unit or the coroutine suspension
  // marker.
  @Override
  public Object insert(final CampaignRallyGoalRewardCouponSchema entity,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, (java.util.concurrent.Callable<Unit>)(() -> {
      database.beginTransaction();
      try {
        __insertionAdapterOfCampaignRallyGoalRewardCouponSchema.insert(entity);
        // Commit happens only if this line runs before endTransaction; an exception skips it and
        // endTransaction rolls back.
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
      }
    }), continuation);
  }

  @Override
  public Object deleteById(final long id,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, (java.util.concurrent.Callable<Unit>)(() -> {
      // The id is bound before the transaction starts. If no row matches, nothing is deleted and
      // no error is raised.
      final SupportSQLiteStatement _stmt = __deletionAdapterOfCampaignRallyGoalRewardCouponSchema.acquire();
      _stmt.bindLong(1, id);
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
        // Release comes after endTransaction, so the statement goes back for reuse only after it
        // has finished running.
        __deletionAdapterOfCampaignRallyGoalRewardCouponSchema.release(_stmt);
      }
    }), continuation);
  }

  @Override
  public Object findById(final long id,
      Continuation<? super List<CampaignRallyGoalRewardCouponSchema>> continuation) {
    final String _sql = "SELECT * FROM CampaignRallyGoalRewardCouponSchema WHERE id = ?";
    // Pooled query object with one bind slot; the finally below returns it to the pool once the
    // cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets a cancelled calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read runs without opening a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new java.util.concurrent.Callable<List<CampaignRallyGoalRewardCouponSchema>>() {
      @Override
      public List<CampaignRallyGoalRewardCouponSchema> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
          // Presized to the row count; when no rows match, the method returns an empty list, never
          // null.
          final List<CampaignRallyGoalRewardCouponSchema> _result = new ArrayList<CampaignRallyGoalRewardCouponSchema>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CampaignRallyGoalRewardCouponSchema _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final RewardType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = converters.parseRewardType(_tmp);
            final long _tmpCouponId;
            _tmpCouponId = _cursor.getLong(_cursorIndexOfCouponId);
            _item = new CampaignRallyGoalRewardCouponSchema(_tmpId,_tmpType,_tmpCouponId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
