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
import app.schema.CouponSchema.FixedUrlSchema;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Fixed URL rewards per coupon. The code type is stored as text through TypeConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FixedUrlDaoImpl implements FixedUrlDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<FixedUrlSchema> __insertionAdapterOfFixedUrlSchema;

  private final TypeConverters converters = new TypeConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteFixedUrls;

  public FixedUrlDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfFixedUrlSchema = new EntityInsertionAdapter<FixedUrlSchema>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FixedUrlSchema` (`couponId`,`type`,`url`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FixedUrlSchema entity) {
        statement.bindLong(1, entity.getCouponId());
        final String _tmp = converters.formatCodeType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteFixedUrls = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM FixedUrlSchema WHERE couponId = ?";
      }
    };
  }

  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  @Override
  public Object insertFixedUrl(final FixedUrlSchema schema, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          __insertionAdapterOfFixedUrlSchema.insert(schema);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteFixedUrls(final long couponId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFixedUrls.acquire();
        _stmt.bindLong(1, couponId);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          __preparedStmtOfDeleteFixedUrls.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getFixedUrls(final long couponId, Continuation<? super List<FixedUrlSchema>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FixedUrlSchema WHERE couponId = ?", 1);
    _statement.bindLong(1, couponId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<FixedUrlSchema>>() {
      @Override
      public List<FixedUrlSchema> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final List<FixedUrlSchema> _result = new ArrayList<FixedUrlSchema>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpCouponId = _cursor.getLong(_cursorIndexOfCouponId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            final CodeType _tmpType = converters.parseCodeType(_tmp);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _result.add(new FixedUrlSchema(_tmpCouponId,_tmpType,_tmpUrl));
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
