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
import app.model.CodeType;
import app.schema.CouponSchema.JanCodeSchema;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * JAN code rewards per coupon. The code type is stored as text through TypeConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JanCodeDaoImpl implements JanCodeDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<JanCodeSchema> __insertionAdapterOfJanCodeSchema;

  private final TypeConverters converters = new TypeConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteJanCodes;

  public JanCodeDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfJanCodeSchema = new EntityInsertionAdapter<JanCodeSchema>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `JanCodeSchema` (`couponId`,`type`,`janCode`,`description`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, JanCodeSchema entity) {
        statement.bindLong(1, entity.getCouponId());
        final String _tmp = converters.formatCodeType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getJanCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getJanCode());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
      }
    };
    this.__preparedStmtOfDeleteJanCodes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM JanCodeSchema WHERE couponId = ?";
      }
    };
  }

  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  @Override
  public Object insertJanCode(final JanCodeSchema schema, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          __insertionAdapterOfJanCodeSchema.insert(schema);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteJanCodes(final long couponId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJanCodes.acquire();
        _stmt.bindLong(1, couponId);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          __preparedStmtOfDeleteJanCodes.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getJanCodes(final long couponId, Continuation<? super List<JanCodeSchema>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM JanCodeSchema WHERE couponId = ?", 1);
    _statement.bindLong(1, couponId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<JanCodeSchema>>() {
      @Override
      public List<JanCodeSchema> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfJanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "janCode");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<JanCodeSchema> _result = new ArrayList<JanCodeSchema>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpCouponId = _cursor.getLong(_cursorIndexOfCouponId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            final CodeType _tmpType = converters.parseCodeType(_tmp);
            final String _tmpJanCode;
            if (_cursor.isNull(_cursorIndexOfJanCode)) {
              _tmpJanCode = null;
            } else {
              _tmpJanCode = _cursor.getString(_cursorIndexOfJanCode);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.add(new JanCodeSchema(_tmpCouponId,_tmpType,_tmpJanCode,_tmpDescription));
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
