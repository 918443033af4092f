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

import app.convert.TypeConverters;
import app.model.MissionType;
import app.schema.UnreadCountSchema;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Unread counts, one row per type. The type is stored as text through TypeConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UnreadCountDaoImpl implements CouponDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<UnreadCountSchema> __insertionAdapterOfUnreadCountSchema;

  private final TypeConverters converters = new TypeConverters();

  public UnreadCountDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfUnreadCountSchema = new EntityInsertionAdapter<UnreadCountSchema>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UnreadCountSchema` (`type`,`count`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UnreadCountSchema entity) {
        final String _tmp = converters.formatMissionType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        statement.bindLong(2, entity.getCount());
      }
    };
  }

  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final UnreadCountSchema unreadCount, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          __insertionAdapterOfUnreadCountSchema.insert(unreadCount);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<UnreadCountSchema>> observeAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UnreadCountSchema", 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"UnreadCountSchema"}, new Callable<List<UnreadCountSchema>>() {
      @Override
      public List<UnreadCountSchema> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final List<UnreadCountSchema> _result = new ArrayList<UnreadCountSchema>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmp = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
            final MissionType _tmpType = converters.parseMissionType(_tmp);
            _result.add(new UnreadCountSchema(_tmpType, _cursor.getInt(_cursorIndexOfCount)));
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
