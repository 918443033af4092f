/*
 * Persists mile-reward rows (id, reward type, amount) in a Room database and reads them back by
 * id. One upsert adapter and one shared delete statement are built in the constructor. insert and
 * deleteById run them inside explicit transactions on Room's transaction dispatcher. findById runs
 * a pooled query and rebuilds a schema object from each cursor row. The shared converters instance
 * writes the reward type as text and parses it back, so its two methods must stay mirror images of
 * each other.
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
import app.schema.CampaignRallyGoalRewardMileSchema;
import dto.RewardType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CampaignRallyGoalRewardMileDaoImpl implements CampaignRallyGoalRewardMileDao {
  // Database used for both the transactional writes and the cancellable read.
  private final RoomDatabase database;

  // Built once and reused for every insert; its bind indexes follow the column order in its SQL.
  private final EntityInsertionAdapter<CampaignRallyGoalRewardMileSchema> __insertionAdapterOfCampaignRallyGoalRewardMileSchema;

  private final TypeConverters converters = new TypeConverters();

  // Compiled once and shared; each deleteById call must acquire it and later release it.
  private final SharedSQLiteStatement __deletionAdapterOfCampaignRallyGoalRewardMileSchema;

  public CampaignRallyGoalRewardMileDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfCampaignRallyGoalRewardMileSchema = new EntityInsertionAdapter<CampaignRallyGoalRewardMileSchema>(__db) {
      @Override
      public String createQuery() {
        // If the row clashes on a unique or primary key, SQLite removes the existing row before
        // writing this one, so an insert can overwrite.
        return "INSERT OR REPLACE INTO `CampaignRallyGoalRewardMileSchema` (`id`,`type`,`amount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CampaignRallyGoalRewardMileSchema entity) {
        statement.bindLong(1, entity.getId());
        // A null from formatRewardType is stored as SQL NULL and later passed back to
        // parseRewardType.
        final String _tmp = converters.formatRewardType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // amount is bound with bindLong but read back with getInt, so stored values are expected
        // to fit in an int.
        statement.bindLong(3, entity.getAmount());
      }
    };
    this.__deletionAdapterOfCampaignRallyGoalRewardMileSchema = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CampaignRallyGoalRewardMileSchema WHERE id = ?";
      }
    };
  }

  // Returns the shared immutable empty list from Collections; it cannot be modified.
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  // Runs the single upsert inside a transaction on Room's transaction dispatcher; an exception
  // skips setTransactionSuccessful and endTransaction rolls back.
  @Override
  public Object insert(final CampaignRallyGoalRewardMileSchema model,
      Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(database, true, (java.util.concurrent.Callable<Unit>)(() -> {
      database.beginTransaction();
      try {
        __insertionAdapterOfCampaignRallyGoalRewardMileSchema.insert(model);
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
      }
    }), cont);
  }

  // Reads every row whose id equals the argument. The query object is pooled and is released once
  // the cursor is done.
  @Override
  public Object findById(final long id,
      Continuation<? super List<CampaignRallyGoalRewardMileSchema>> cont) {
    final String _sql = "SELECT * FROM CampaignRallyGoalRewardMileSchema WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Ties the query to coroutine cancellation, so cancelling the caller stops the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read with no transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new java.util.concurrent.Callable<List<CampaignRallyGoalRewardMileSchema>>() {
      @Override
      public List<CampaignRallyGoalRewardMileSchema> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          // Presized to the row count; when nothing matches, the result is an empty list.
          final List<CampaignRallyGoalRewardMileSchema> _result = new ArrayList<CampaignRallyGoalRewardMileSchema>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CampaignRallyGoalRewardMileSchema _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final RewardType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // A NULL type column arrives here as null.
            _tmpType = converters.parseRewardType(_tmp);
            final int _tmpAmount;
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            // Constructor arguments follow the schema's id, type, amount order.
            _item = new CampaignRallyGoalRewardMileSchema(_tmpId,_tmpType,_tmpAmount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, cont);
  }

  @Override
  public Object deleteById(final long id, Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(database, true, (java.util.concurrent.Callable<Unit>)(() -> {
      // The id is bound before the transaction begins; deleting an id that has no row changes
      // nothing and does not fail.
      final SupportSQLiteStatement _stmt = __deletionAdapterOfCampaignRallyGoalRewardMileSchema.acquire();
      _stmt.bindLong(1, id);
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
        // Returned for reuse only after endTransaction, so no other caller can acquire it while it
        // is still in use.
        __deletionAdapterOfCampaignRallyGoalRewardMileSchema.release(_stmt);
      }
    }), cont);
  }
}
