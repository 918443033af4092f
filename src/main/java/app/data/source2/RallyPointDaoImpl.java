/*
 * Stores rally point rows, each holding an id, acquired, total, an image URL and a rallyId, in a
 * Room table. insert writes one row with INSERT OR REPLACE inside a suspending transaction, and
 * deleteById removes rows by rallyId through a shared statement. getByRallyId reads the rows back
 * synchronously into RallyPointSchema objects. No type converters are involved, because every
 * column is a plain long or string.
 */
package app.data.source2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.schema.RallyPointSchema;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RallyPointDaoImpl implements RallyPointDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<RallyPointSchema> insertionAdapter;

  private final SharedSQLiteStatement deleteByRallyIdStatement;

  public RallyPointDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<RallyPointSchema>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL. Any other id, such as 3, is written as is and,
        // under OR REPLACE, replaces a row that clashes on a unique or primary key.
        return "INSERT OR REPLACE INTO `RallyPointSchema` (`id`,`acquired`,`total`,`mileAchievementImageUrl`,`rallyId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RallyPointSchema value) {
        statement.bindLong(1, value.getId());
        // acquired is nullable and bound as NULL when absent, while total and rallyId are
        // primitives and always bound.
        if (value.getAcquired() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getAcquired());
        }
        statement.bindLong(3, value.getTotal());
        if (value.getMileAchievementImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getMileAchievementImageUrl());
        }
        statement.bindLong(5, value.getRallyId());
      }
    };
    this.deleteByRallyIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM RallyPointSchema WHERE rallyId = ?";
      }
    };
  }

  // No extra type converters are required from the database.
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final RallyPointSchema schema, Continuation<? super Unit> continuation) {
    // The true flag runs the callable as a transaction on Room's executor, and the caller suspends
    // until it completes.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(schema);
          // Reached only if the insert returned; otherwise the finally ends the transaction
          // without success and the write is rolled back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteById(final long id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement filters on rallyId, so deleteById(4) removes every rally point of rally 4,
        // and an unmatched value deletes nothing.
        final SupportSQLiteStatement stmt = deleteByRallyIdStatement.acquire();
        int _argIndex = 1;
        stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
          stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Released after the transaction ends, even on failure, so the next call can acquire it
          // again.
          deleteByRallyIdStatement.release(stmt);
        }
      }
    }, continuation);
  }

  @Override
  public List<RallyPointSchema> getByRallyId(final long id) {
    final String _sql = "SELECT * FROM RallyPointSchema WHERE rallyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room throws here if this thread is inside a suspending transaction. This read takes no
    // Continuation and blocks the calling thread.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAcquired = CursorUtil.getColumnIndexOrThrow(_cursor, "acquired");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfMileAchievementImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mileAchievementImageUrl");
      final int _cursorIndexOfRallyId = CursorUtil.getColumnIndexOrThrow(_cursor, "rallyId");
      final List<RallyPointSchema> _result = new ArrayList<RallyPointSchema>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RallyPointSchema _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpAcquired;
        // A NULL acquired is restored as null, matching the NULL bind in insert.
        if (_cursor.isNull(_cursorIndexOfAcquired)) {
          _tmpAcquired = null;
        } else {
          _tmpAcquired = _cursor.getLong(_cursorIndexOfAcquired);
        }
        final long _tmpTotal;
        _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        final String _tmpMileAchievementImageUrl;
        if (_cursor.isNull(_cursorIndexOfMileAchievementImageUrl)) {
          _tmpMileAchievementImageUrl = null;
        } else {
          _tmpMileAchievementImageUrl = _cursor.getString(_cursorIndexOfMileAchievementImageUrl);
        }
        final long _tmpRallyId;
        _tmpRallyId = _cursor.getLong(_cursorIndexOfRallyId);
        _item = new RallyPointSchema(_tmpId,_tmpAcquired,_tmpTotal,_tmpMileAchievementImageUrl,_tmpRallyId);
        _result.add(_item);
      }
      // The list is empty when no row has this rallyId; the cursor and query are freed in the
      // finally either way.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
