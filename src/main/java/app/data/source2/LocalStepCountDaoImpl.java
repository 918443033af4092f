package app.data.source2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.schema.LocalStepCountSchema;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The local step count row. getLocalStepCount emits again whenever the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalStepCountDaoImpl implements LocalStepCountDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<LocalStepCountSchema> __insertionAdapterOfLocalStepCountSchema;

  public LocalStepCountDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfLocalStepCountSchema = new EntityInsertionAdapter<LocalStepCountSchema>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalStepCountSchema` (`id`,`stepCount`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocalStepCountSchema entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getStepCount());
      }
    };
  }

  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  @Override
  public Object insertLocalStepCount(final LocalStepCountSchema schema, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          __insertionAdapterOfLocalStepCountSchema.insert(schema);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<LocalStepCountSchema>> getLocalStepCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LocalStepCountSchema LIMIT 1", 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"LocalStepCountSchema"}, new Callable<List<LocalStepCountSchema>>() {
      @Override
      public List<LocalStepCountSchema> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStepCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stepCount");
          final List<LocalStepCountSchema> _result = new ArrayList<LocalStepCountSchema>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new LocalStepCountSchema(_cursor.getLong(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfStepCount)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The flow re-runs this query on every change, so it is released only with the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
