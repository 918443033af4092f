/*
 * Stores and reads campaign rally resource rows in a Room database. insert writes one entity with
 * INSERT OR REPLACE through an adapter that binds nine columns. Absent text is bound as SQL NULL,
 * and startsAt and endsAt are bound as strings from the shared converters. deleteById runs a
 * shared DELETE that filters on rallyId, and findById runs a SELECT on rallyId and rebuilds each
 * row into a CampaignRallyResourceSchema. The two writes suspend and each runs in its own
 * transaction through CoroutinesRoom, while findById runs synchronously on the calling thread.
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
import app.convert.TypeConverters;
import app.schema.CampaignRallyResourceSchema;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.threeten.bp.ZonedDateTime;

public final class CampaignRallyResourceDaoImpl implements CampaignRallyGoalDao2 {
  /**
   * Every statement here runs against this database, and insert and deleteById open and close
   * their transactions on it.
   */
  private final RoomDatabase database;

  /**
   * Room compiles the INSERT from createQuery once and reuses it, calling bind for each entity
   * written.
   */
  private final EntityInsertionAdapter<CampaignRallyResourceSchema> insertionAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteByRallyIdStatement;

  /**
   * The same TypeConverters instance formats the two temporal columns on write and parses them on
   * read, so startsAt and endsAt round-trip only while both directions agree.
   */
  private final TypeConverters converters = new TypeConverters();

  public CampaignRallyResourceDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CampaignRallyResourceSchema>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing one on a unique or primary key
        // replace it instead of failing. The id is bound as is, with no nullif, so an id of 0 is
        // stored as 0.
        return "INSERT OR REPLACE INTO `CampaignRallyResourceSchema` (`id`,`title`,`thumbnailImageUrl`,`titleImageUrl`,`bannerImageUrl`,`description`,`startsAt`,`endsAt`,`rallyId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CampaignRallyResourceSchema value) {
        // Bind positions 1 to 9 must match the column list in createQuery, e.g. 7 is startsAt and
        // 9 is rallyId. Absent text is bound with bindNull because bindString rejects null.
        statement.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getThumbnailImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getThumbnailImageUrl());
        }
        if (value.getTitleImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTitleImageUrl());
        }
        if (value.getBannerImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getBannerImageUrl());
        }
        if (value.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDescription());
        }
        final String _tmp;
        // startsAt is stored as the string formatTemporal returns. A null result becomes SQL NULL,
        // and findById parses the value back with parseTemporal.
        _tmp = converters.formatTemporal(value.getStartsAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converters.formatTemporal(value.getEndsAt());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        statement.bindLong(9, value.getRallyId());
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM CampaignRallyResourceSchema WHERE id = ?";
      }
    };
    // Keyed on rallyId, so one execution can remove several resource rows.
    this.deleteByRallyIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM CampaignRallyResourceSchema WHERE rallyId = ?";
      }
    };
  }

  // No extra type converters are required from the database.
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final CampaignRallyResourceSchema schema,
      Continuation<? super Unit> continuation) {
    // The true flag runs the callable as a transaction on Room's executor. The caller suspends
    // until it completes, and the returned Object is the suspension result for Kotlin.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(schema);
          // Reached only if the insert returned; if it throws, this is skipped and endTransaction
          // in the finally rolls the write back.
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
        // The shared statement used here filters on rallyId, so deleteById(5) removes every
        // resource row whose rallyId is 5. A value matching no row deletes nothing and raises no
        // error.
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
          // Released after the transaction ends, also on failure, so the next call can acquire the
          // shared statement again.
          deleteByRallyIdStatement.release(stmt);
        }
      }
    }, continuation);
  }

  @Override
  public List<CampaignRallyResourceSchema> findById(final long id) {
    // Filters on rallyId, so the list holds the resources of one rally in no guaranteed order, and
    // is empty when none match.
    final String _sql = "SELECT * FROM CampaignRallyResourceSchema WHERE rallyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room throws here if this thread is inside a suspending transaction. findById takes no
    // Continuation, so it blocks the calling thread until the rows are read.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
      final int _cursorIndexOfTitleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleImageUrl");
      final int _cursorIndexOfBannerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerImageUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
      final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endsAt");
      final int _cursorIndexOfRallyId = CursorUtil.getColumnIndexOrThrow(_cursor, "rallyId");
      final List<CampaignRallyResourceSchema> _result = new ArrayList<CampaignRallyResourceSchema>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CampaignRallyResourceSchema _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        // Each nullable text column is tested with isNull first so SQL NULL comes back as Java
        // null.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpThumbnailImageUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
          _tmpThumbnailImageUrl = null;
        } else {
          _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        }
        final String _tmpTitleImageUrl;
        if (_cursor.isNull(_cursorIndexOfTitleImageUrl)) {
          _tmpTitleImageUrl = null;
        } else {
          _tmpTitleImageUrl = _cursor.getString(_cursorIndexOfTitleImageUrl);
        }
        final String _tmpBannerImageUrl;
        if (_cursor.isNull(_cursorIndexOfBannerImageUrl)) {
          _tmpBannerImageUrl = null;
        } else {
          _tmpBannerImageUrl = _cursor.getString(_cursorIndexOfBannerImageUrl);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final ZonedDateTime _tmpStartsAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStartsAt);
        }
        // The raw string, or null, is handed to parseTemporal, the reverse of formatTemporal in
        // bind.
        _tmpStartsAt = converters.parseTemporal(_tmp);
        final ZonedDateTime _tmpEndsAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndsAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEndsAt);
        }
        _tmpEndsAt = converters.parseTemporal(_tmp_1);
        final long _tmpRallyId;
        _tmpRallyId = _cursor.getLong(_cursorIndexOfRallyId);
        _item = new CampaignRallyResourceSchema(_tmpId,_tmpTitle,_tmpThumbnailImageUrl,_tmpTitleImageUrl,_tmpBannerImageUrl,_tmpDescription,_tmpStartsAt,_tmpEndsAt,_tmpRallyId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
