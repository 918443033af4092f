/*
 * Persists rally rows with fourteen columns in a Room database and streams them back by id. insert
 * binds each field of a RallySchema into one upsert; the shared converters turn the rally type and
 * the daily-limit date into text, and the two booleans become 1 or 0. observeById returns a Flow
 * that re-reads the matching rows whenever the RallySchema table changes and rebuilds each object
 * by reversing those conversions. The bind order in insert, the column list in the INSERT, and the
 * constructor argument order in observeById are all positional, so they must line up.
 */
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

import org.threeten.bp.LocalDate;

import app.convert.TypeConverters;
import app.model.StepRallyType;
import app.schema.RallySchema;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RallyDaoImpl implements RallyDao {
  // Database that the upsert and the observed query both run against; its change tracking drives
  // the Flow.
  private final RoomDatabase database;

  // Prepared once in the constructor and reused for every insert.
  private final EntityInsertionAdapter<RallySchema> __insertionAdapterOfRallySchema;

  // Converts the type and date columns to and from text; the same instance serves writes and
  // reads.
  private final TypeConverters converters = new TypeConverters();

  public RallyDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfRallySchema = new EntityInsertionAdapter<RallySchema>(__db) {
      @Override
      public String createQuery() {
        // 14 columns and 14 placeholders: adding a column means updating this list, the bind
        // indexes and the read loop together. A clash on a unique or primary key replaces the old
        // row.
        return "INSERT OR REPLACE INTO `RallySchema` (`id`,`type`,`name`,`categoryId`,`categoryName`,`stepProgress`,`backgroundImage`,`playerIconImage`,`titleImage`,`dailyLimitValue`,`dailyLimitDate`,`dailyLimited`,`startBackgroundColor`,`isShareable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RallySchema entity) {
        statement.bindLong(1, entity.getId());
        // A null from formatStepRallyType is stored as SQL NULL, and observeById passes that NULL
        // back to parseStepRallyType.
        final String _tmp = converters.formatStepRallyType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // categoryId and stepProgress are bound as 64-bit integers and read back with getLong.
        statement.bindLong(4, entity.getCategoryId());
        if (entity.getCategoryName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategoryName());
        }
        statement.bindLong(6, entity.getStepProgress());
        if (entity.getBackgroundImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBackgroundImage());
        }
        if (entity.getPlayerIconImage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPlayerIconImage());
        }
        if (entity.getTitleImage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTitleImage());
        }
        // dailyLimitValue is bound with bindLong but read with getInt, so stored values are
        // expected to fit in an int.
        statement.bindLong(10, entity.getDailyLimitValue());
        // The output of formatDate, or SQL NULL when it returns null, is what parseDate later
        // receives.
        final String _tmp_1 = converters.formatDate(entity.getDailyLimitDate());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_1);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp_2 = entity.getDailyLimited() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        if (entity.getStartBackgroundColor() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getStartBackgroundColor());
        }
        final int _tmp_3 = entity.isShareable() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
      }
    };
  }

  // Returns the shared immutable empty list from Collections; it cannot be modified.
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  // Runs the single upsert inside an explicit transaction on Room's transaction dispatcher; any
  // exception skips the commit and endTransaction rolls back.
  @Override
  public Object insert(final RallySchema model, Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(database, true, (java.util.concurrent.Callable<Unit>)(() -> {
      database.beginTransaction();
      try {
        __insertionAdapterOfRallySchema.insert(model);
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
      }
    }), cont);
  }

  @Override
  public Flow<List<RallySchema>> observeById(final long id) {
    final String _sql = "SELECT * FROM RallySchema WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here; every re-run of the callable below reuses this id.
    _statement.bindLong(_argIndex, id);
    // Watches the RallySchema table as a whole, so a change to any row, not only this id, triggers
    // a re-query and a fresh emission.
    return CoroutinesRoom.createFlow(database, false, new String[] {"RallySchema"}, new Callable<List<RallySchema>>() {
      @Override
      public List<RallySchema> call() throws Exception {
        // Each run opens a new cursor and closes it in finally.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException when a named column is absent,
          // so a renamed column fails on the first read instead of yielding wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfStepProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "stepProgress");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final int _cursorIndexOfPlayerIconImage = CursorUtil.getColumnIndexOrThrow(_cursor, "playerIconImage");
          final int _cursorIndexOfTitleImage = CursorUtil.getColumnIndexOrThrow(_cursor, "titleImage");
          final int _cursorIndexOfDailyLimitValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyLimitValue");
          final int _cursorIndexOfDailyLimitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyLimitDate");
          final int _cursorIndexOfDailyLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyLimited");
          final int _cursorIndexOfStartBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "startBackgroundColor");
          final int _cursorIndexOfIsShareable = CursorUtil.getColumnIndexOrThrow(_cursor, "isShareable");
          // When no row has this id, the emitted list is empty.
          final List<RallySchema> _result = new ArrayList<RallySchema>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RallySchema _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final StepRallyType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // parseStepRallyType receives null when the type column is NULL.
            _tmpType = converters.parseStepRallyType(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final long _tmpStepProgress;
            _tmpStepProgress = _cursor.getLong(_cursorIndexOfStepProgress);
            final String _tmpBackgroundImage;
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _tmpBackgroundImage = null;
            } else {
              _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
            }
            final String _tmpPlayerIconImage;
            if (_cursor.isNull(_cursorIndexOfPlayerIconImage)) {
              _tmpPlayerIconImage = null;
            } else {
              _tmpPlayerIconImage = _cursor.getString(_cursorIndexOfPlayerIconImage);
            }
            final String _tmpTitleImage;
            if (_cursor.isNull(_cursorIndexOfTitleImage)) {
              _tmpTitleImage = null;
            } else {
              _tmpTitleImage = _cursor.getString(_cursorIndexOfTitleImage);
            }
            final int _tmpDailyLimitValue;
            _tmpDailyLimitValue = _cursor.getInt(_cursorIndexOfDailyLimitValue);
            final LocalDate _tmpDailyLimitDate;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDailyLimitDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDailyLimitDate);
            }
            // parseDate receives null when dailyLimitDate is NULL.
            _tmpDailyLimitDate = converters.parseDate(_tmp_1);
            final boolean _tmpDailyLimited;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDailyLimited);
            // Any nonzero value reads as true: 1 or 2 gives true, and 0 gives false.
            _tmpDailyLimited = _tmp_2 != 0;
            final String _tmpStartBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfStartBackgroundColor)) {
              _tmpStartBackgroundColor = null;
            } else {
              _tmpStartBackgroundColor = _cursor.getString(_cursorIndexOfStartBackgroundColor);
            }
            final boolean _tmpIsShareable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsShareable);
            _tmpIsShareable = _tmp_3 != 0;
            // Arguments must follow RallySchema's constructor order exactly; swapping two
            // neighbouring fields of the same type would compile and silently mix up data.
            _item = new RallySchema(_tmpId,_tmpType,_tmpName,_tmpCategoryId,_tmpCategoryName,_tmpStepProgress,_tmpBackgroundImage,_tmpPlayerIconImage,_tmpTitleImage,_tmpDailyLimitValue,_tmpDailyLimitDate,_tmpDailyLimited,_tmpStartBackgroundColor,_tmpIsShareable);
            _result.add(_item);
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
}
