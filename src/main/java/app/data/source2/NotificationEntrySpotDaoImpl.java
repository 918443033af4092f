/*
 * Keeps notification entry spots (id, request id, latitude, longitude, radius, title, body and
 * icon image) in a Room database. observe builds an IN query over the given request ids and
 * returns a Flow that re-runs it whenever this table changes. insert upserts a whole list in one
 * transaction, and delete clears every row through one shared statement. save runs the interface's
 * default save logic inside a Room transaction, so the database work it performs there commits or
 * rolls back as one unit.
 */
package app.data.source2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.schema.NotificationEntrySpotSchema;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationEntrySpotDaoImpl implements ListSource {
  private final RoomDatabase database;

  // Upsert adapter for lists; bind must follow the eight-column order in its SQL.
  private final EntityInsertionAdapter<NotificationEntrySpotSchema> __insertionAdapterOfNotificationEntrySpotSchema;

  // Shared statement with no parameters: it removes every row in the table, not a single id.
  private final SharedSQLiteStatement __deletionAdapterOfNotificationEntrySpotSchema;

  public NotificationEntrySpotDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfNotificationEntrySpotSchema = new EntityInsertionAdapter<NotificationEntrySpotSchema>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when the id is 0 and the id itself otherwise: 0 becomes NULL
        // and 12 stays 12. If id is an integer primary key, that NULL makes SQLite assign a new
        // id.
        return "INSERT OR REPLACE INTO `NotificationEntrySpotSchema` (`id`,`requestId`,`latitude`,`longitude`,`radius`,`title`,`body`,`iconImage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NotificationEntrySpotSchema entity) {
        statement.bindLong(1, entity.getId());
        // Each nullable text field is bound as SQL NULL rather than passed to bindString.
        if (entity.getRequestId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRequestId());
        }
        statement.bindDouble(3, entity.getLatitude());
        statement.bindDouble(4, entity.getLongitude());
        // radius is bound with bindLong and read back with getInt.
        statement.bindLong(5, entity.getRadius());
        if (entity.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitle());
        }
        if (entity.getBody() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBody());
        }
        if (entity.getIconImage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getIconImage());
        }
      }
    };
    this.__deletionAdapterOfNotificationEntrySpotSchema = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM NotificationEntrySpotSchema";
      }
    };
  }

  // Returns the shared immutable empty list from Collections; it cannot be modified.
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  // Runs the interface's default implementation; save() calls it inside a transaction.
  private Object replaceAllInTransaction(final List<NotificationEntrySpotSchema> models,
      Continuation<? super Unit> continuation) {
    return ListSource.DefaultImpls.save(this, models, continuation);
  }

  @Override
  public Flow<List<NotificationEntrySpotSchema>> observe(final List<String> requestIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NotificationEntrySpotSchema WHERE requestId IN (");
    final int _inputSize = requestIds.size();
    // Adds one '?' per id, so three ids give 'IN (?,?,?)'. An empty list gives 'IN ()', which
    // SQLite treats as matching nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    int _argCount = 0 + _inputSize;
    // The number of bind slots equals the list size. A very long list can exceed SQLite's
    // host-parameter limit and fail when the query is compiled.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : requestIds) {
      // A null id is bound as NULL, and a comparison against NULL never matches, so null entries
      // select no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Room re-runs the callable and emits a fresh list each time this table changes, even when the
    // changed rows lie outside the requested ids.
    return CoroutinesRoom.createFlow(database, false, new String[] {"NotificationEntrySpotSchema"}, new Callable<List<NotificationEntrySpotSchema>>() {
      @Override
      public List<NotificationEntrySpotSchema> call() throws Exception {
        // Each run opens its own cursor and closes it in finally, but reuses the same bound query.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfIconImage = CursorUtil.getColumnIndexOrThrow(_cursor, "iconImage");
          // When nothing matches, the emitted list is empty, not null.
          final List<NotificationEntrySpotSchema> _result = new ArrayList<NotificationEntrySpotSchema>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationEntrySpotSchema _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRequestId;
            if (_cursor.isNull(_cursorIndexOfRequestId)) {
              _tmpRequestId = null;
            } else {
              _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final int _tmpRadius;
            _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpIconImage;
            if (_cursor.isNull(_cursorIndexOfIconImage)) {
              _tmpIconImage = null;
            } else {
              _tmpIconImage = _cursor.getString(_cursorIndexOfIconImage);
            }
            _item_1 = new NotificationEntrySpotSchema(_tmpId,_tmpRequestId,_tmpLatitude,_tmpLongitude,_tmpRadius,_tmpTitle,_tmpBody,_tmpIconImage);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query lives as long as the flow's callable and is released with it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object save(final List<NotificationEntrySpotSchema> models,
      Continuation<? super Unit> continuation) {
    // withTransaction keeps the whole default save inside one transaction; its result or the
    // suspension marker is returned unchanged.
    return RoomDatabaseKt.withTransaction(database, it -> replaceAllInTransaction(models, (Continuation<? super Unit>) it), continuation);
  }

  @Override
  public Object insert(final List<NotificationEntrySpotSchema> models,
      Continuation<? super Unit> continuation) {
    // All models are written under one transaction, so an exception on any item rolls back the
    // whole batch.
    return CoroutinesRoom.execute(database, true, (java.util.concurrent.Callable<Unit>)(() -> {
      database.beginTransaction();
      try {
        __insertionAdapterOfNotificationEntrySpotSchema.insert(models);
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
      }
    }), continuation);
  }

  @Override
  public Object delete(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, (java.util.concurrent.Callable<Unit>)(() -> {
      // No arguments to bind: the statement runs as is and is released after the transaction ends.
      final SupportSQLiteStatement _stmt = __deletionAdapterOfNotificationEntrySpotSchema.acquire();
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
        __deletionAdapterOfNotificationEntrySpotSchema.release(_stmt);
      }
    }), continuation);
  }
}
