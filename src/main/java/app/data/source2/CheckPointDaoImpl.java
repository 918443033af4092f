/*
 * Persists check point rows for rallies in a Room table of 25 columns, flattening two optional
 * nested objects, a NavigationSchema and a CheckBonusSchema, into columns of their own. insert
 * binds a CheckPointSchema into one INSERT OR REPLACE inside a suspending transaction, and
 * deleteById removes rows by rallyId through a shared DELETE. getByRallyId reads synchronously and
 * rebuilds each row, recreating a nested object only when at least one of its columns is not NULL.
 * OpenMode is stored by constant name through the linkTypeToString and stringToLinkType pair,
 * while the status column goes through the shared converters field.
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
import app.model.ItemStatus;
import app.model.OpenMode;
import app.schema.CheckBonusSchema;
import app.schema.CheckPointSchema;
import app.schema.NavigationSchema;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CheckPointDaoImpl implements CheckPointDao {
  /**
   * Every statement here runs against this database, and insert and deleteById open and close
   * their transactions on it.
   */
  private final RoomDatabase database;

  /**
   * Compiled once from createQuery and reused for each insert; bind fills its 25 placeholders.
   */
  private final EntityInsertionAdapter<CheckPointSchema> insertionAdapter;

  /**
   * The only delete statement in this class; deleteById acquires and releases it on every call.
   */
  private final SharedSQLiteStatement deleteByRallyIdStatement;

  /**
   * TypeConverters maps the state column in both directions.
   */
  private final TypeConverters converters = new TypeConverters();

  public CheckPointDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CheckPointSchema>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so 0 stands for no id. An id such as 42 is
        // written as 42 and, under OR REPLACE, replaces any existing row that clashes on a unique
        // or primary key.
        return "INSERT OR REPLACE INTO `CheckPointSchema` (`id`,`step`,`state`,`pointBase`,`pointAcquired`,`name`,`description`,`hint`,`checkpointTextColor`,`checkpointStepCountColor`,`checkpointBorderColor`,`checkpointIconColor`,`bonusImageUrl`,`maskedBonusImageUrl`,`modalBonusImageUrl`,`hasCheckBonus`,`stepAchievementImageUrl`,`mileAchievementImageUrl`,`rallyId`,`title`,`url`,`transitionType`,`webViewTitle`,`checkBonusImageUrl`,`checkBonusAmount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CheckPointSchema value) {
        // Bind positions follow the column list in createQuery exactly: 1 is id, 16 hasCheckBonus,
        // 19 rallyId, 20 to 23 the navigation and 24 and 25 the bonus. Moving a column means
        // changing both places.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getStep());
        final String _tmp;
        // The state is stored as the string formatItemStatus returns; a null result becomes SQL
        // NULL.
        _tmp = converters.formatItemStatus(value.getState());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindLong(4, value.getPointBase());
        // pointAcquired is nullable, so an absent value is written as NULL, and getByRallyId
        // restores it as null.
        if (value.getPointAcquired() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getPointAcquired());
        }
        // Absent text is bound with bindNull because bindString rejects null; the same pattern
        // repeats for every nullable string below.
        if (value.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDescription());
        }
        if (value.getHint() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getHint());
        }
        if (value.getCheckpointTextColor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCheckpointTextColor());
        }
        if (value.getCheckpointStepCountColor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCheckpointStepCountColor());
        }
        if (value.getCheckpointBorderColor() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCheckpointBorderColor());
        }
        if (value.getCheckpointIconColor() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCheckpointIconColor());
        }
        if (value.getBonusImageUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getBonusImageUrl());
        }
        if (value.getMaskedBonusImageUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getMaskedBonusImageUrl());
        }
        if (value.getModalBonusImageUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getModalBonusImageUrl());
        }
        final int _tmp_1;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp_1 = value.getHasCheckBonus() ? 1 : 0;
        statement.bindLong(16, _tmp_1);
        if (value.getStepAchievementImageUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getStepAchievementImageUrl());
        }
        if (value.getMileAchievementImageUrl() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getMileAchievementImageUrl());
        }
        statement.bindLong(19, value.getRallyId());
        final NavigationSchema _tmpModalNavigation;
        _tmpModalNavigation = value.getModalNavigation();
        // The navigation object has no table of its own; its four fields are stored in columns 20
        // to 23. When it is null, all four columns are written as NULL, and getByRallyId then
        // reads it back as null.
        if (_tmpModalNavigation != null) {
          if (_tmpModalNavigation.getTitle() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpModalNavigation.getTitle());
          }
          if (_tmpModalNavigation.getUrl() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpModalNavigation.getUrl());
          }
          if (_tmpModalNavigation.getTransitionType() == null) {
            statement.bindNull(22);
          } else {
            final String _tmp_2;
            // The enum is stored by constant name, so Deeplink is written as the text Deeplink.
            _tmp_2 = linkTypeToString(_tmpModalNavigation.getTransitionType());
            statement.bindString(22, _tmp_2);
          }
          if (_tmpModalNavigation.getWebViewTitle() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpModalNavigation.getWebViewTitle());
          }
        } else {
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
        final CheckBonusSchema _tmpCheckBonus;
        _tmpCheckBonus = value.getCheckBonus();
        // The bonus is flattened into columns 24 and 25. Its amount is bound with bindLong, so a
        // present bonus always writes a number in column 25 and is therefore rebuilt on read, even
        // when its image URL is null.
        if (_tmpCheckBonus != null) {
          if (_tmpCheckBonus.getCheckBonusImageUrl() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpCheckBonus.getCheckBonusImageUrl());
          }
          statement.bindLong(25, _tmpCheckBonus.getCheckBonusAmount());
        } else {
          statement.bindNull(24);
          statement.bindNull(25);
        }
      }
    };
    this.deleteByRallyIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM CheckPointSchema WHERE rallyId = ?";
      }
    };
  }

  // No extra type converters are required from the database.
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final CheckPointSchema schema, Continuation<? super Unit> continuation) {
    // The true flag runs the callable as a transaction on Room's executor. The caller suspends
    // until it completes, and the returned Object is the suspension result for Kotlin.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(schema);
          // Marked successful only after the insert returns; an exception skips this, and
          // endTransaction in the finally rolls the write back.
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
        // The statement deletes by rallyId, so deleteById(7) removes every check point of rally 7.
        // A value matching no row deletes nothing and raises no error.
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
          // Released after the transaction ends, also on failure, so the shared statement can be
          // acquired by the next call.
          deleteByRallyIdStatement.release(stmt);
        }
      }
    }, continuation);
  }

  @Override
  public List<CheckPointSchema> getByRallyId(final long id) {
    // Returns every check point of one rally in no guaranteed order, or an empty list when none
    // match.
    final String _sql = "SELECT * FROM CheckPointSchema WHERE rallyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room throws here if this thread is inside a suspending transaction. The method takes no
    // Continuation and blocks the calling thread while it reads.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // All 25 positions are resolved by name before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfCheckPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPointBase = CursorUtil.getColumnIndexOrThrow(_cursor, "pointBase");
      final int _cursorIndexOfPointAcquired = CursorUtil.getColumnIndexOrThrow(_cursor, "pointAcquired");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfCheckpointTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "checkpointTextColor");
      final int _cursorIndexOfCheckpointStepCountColor = CursorUtil.getColumnIndexOrThrow(_cursor, "checkpointStepCountColor");
      final int _cursorIndexOfCheckpointBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "checkpointBorderColor");
      final int _cursorIndexOfCheckpointIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "checkpointIconColor");
      final int _cursorIndexOfBonusImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusImageUrl");
      final int _cursorIndexOfMaskedBonusImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedBonusImageUrl");
      final int _cursorIndexOfModalBonusImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "modalBonusImageUrl");
      final int _cursorIndexOfHasCheckBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCheckBonus");
      final int _cursorIndexOfStepAchievementImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stepAchievementImageUrl");
      final int _cursorIndexOfMileAchievementImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mileAchievementImageUrl");
      final int _cursorIndexOfRallyId = CursorUtil.getColumnIndexOrThrow(_cursor, "rallyId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTransitionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transitionType");
      final int _cursorIndexOfWebViewTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewTitle");
      final int _cursorIndexOfCheckBonusImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "checkBonusImageUrl");
      final int _cursorIndexOfCheckBonusAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkBonusAmount");
      final List<CheckPointSchema> _result = new ArrayList<CheckPointSchema>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckPointSchema _item;
        final long _tmpCheckPointId;
        _tmpCheckPointId = _cursor.getLong(_cursorIndexOfCheckPointId);
        final long _tmpStep;
        _tmpStep = _cursor.getLong(_cursorIndexOfStep);
        final ItemStatus _tmpState;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfState);
        }
        // The stored string, or null, is turned back into an ItemStatus by parseItemStatus, the
        // reverse of formatItemStatus in bind.
        _tmpState = converters.parseItemStatus(_tmp);
        final int _tmpPointBase;
        _tmpPointBase = _cursor.getInt(_cursorIndexOfPointBase);
        final Integer _tmpPointAcquired;
        // isNull is checked first so a NULL pointAcquired becomes null, matching how insert writes
        // an absent value.
        if (_cursor.isNull(_cursorIndexOfPointAcquired)) {
          _tmpPointAcquired = null;
        } else {
          _tmpPointAcquired = _cursor.getInt(_cursorIndexOfPointAcquired);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpHint;
        if (_cursor.isNull(_cursorIndexOfHint)) {
          _tmpHint = null;
        } else {
          _tmpHint = _cursor.getString(_cursorIndexOfHint);
        }
        final String _tmpCheckpointTextColor;
        if (_cursor.isNull(_cursorIndexOfCheckpointTextColor)) {
          _tmpCheckpointTextColor = null;
        } else {
          _tmpCheckpointTextColor = _cursor.getString(_cursorIndexOfCheckpointTextColor);
        }
        final String _tmpCheckpointStepCountColor;
        if (_cursor.isNull(_cursorIndexOfCheckpointStepCountColor)) {
          _tmpCheckpointStepCountColor = null;
        } else {
          _tmpCheckpointStepCountColor = _cursor.getString(_cursorIndexOfCheckpointStepCountColor);
        }
        final String _tmpCheckpointBorderColor;
        if (_cursor.isNull(_cursorIndexOfCheckpointBorderColor)) {
          _tmpCheckpointBorderColor = null;
        } else {
          _tmpCheckpointBorderColor = _cursor.getString(_cursorIndexOfCheckpointBorderColor);
        }
        final String _tmpCheckpointIconColor;
        if (_cursor.isNull(_cursorIndexOfCheckpointIconColor)) {
          _tmpCheckpointIconColor = null;
        } else {
          _tmpCheckpointIconColor = _cursor.getString(_cursorIndexOfCheckpointIconColor);
        }
        final String _tmpBonusImageUrl;
        if (_cursor.isNull(_cursorIndexOfBonusImageUrl)) {
          _tmpBonusImageUrl = null;
        } else {
          _tmpBonusImageUrl = _cursor.getString(_cursorIndexOfBonusImageUrl);
        }
        final String _tmpMaskedBonusImageUrl;
        if (_cursor.isNull(_cursorIndexOfMaskedBonusImageUrl)) {
          _tmpMaskedBonusImageUrl = null;
        } else {
          _tmpMaskedBonusImageUrl = _cursor.getString(_cursorIndexOfMaskedBonusImageUrl);
        }
        final String _tmpModalBonusImageUrl;
        if (_cursor.isNull(_cursorIndexOfModalBonusImageUrl)) {
          _tmpModalBonusImageUrl = null;
        } else {
          _tmpModalBonusImageUrl = _cursor.getString(_cursorIndexOfModalBonusImageUrl);
        }
        final boolean _tmpHasCheckBonus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasCheckBonus);
        // Any nonzero value counts as true, so a stored 1 and a stored 2 both read as true; only 0
        // reads as false.
        _tmpHasCheckBonus = _tmp_1 != 0;
        final String _tmpStepAchievementImageUrl;
        if (_cursor.isNull(_cursorIndexOfStepAchievementImageUrl)) {
          _tmpStepAchievementImageUrl = null;
        } else {
          _tmpStepAchievementImageUrl = _cursor.getString(_cursorIndexOfStepAchievementImageUrl);
        }
        final String _tmpMileAchievementImageUrl;
        if (_cursor.isNull(_cursorIndexOfMileAchievementImageUrl)) {
          _tmpMileAchievementImageUrl = null;
        } else {
          _tmpMileAchievementImageUrl = _cursor.getString(_cursorIndexOfMileAchievementImageUrl);
        }
        final long _tmpRallyId;
        _tmpRallyId = _cursor.getLong(_cursorIndexOfRallyId);
        final NavigationSchema _tmpModalNavigation;
        // The navigation is rebuilt when any of its four columns is not NULL; only all four NULL
        // gives null. A navigation saved with every field null therefore comes back as null, not
        // as an empty object.
        if (! (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfTransitionType) && _cursor.isNull(_cursorIndexOfWebViewTitle))) {
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final OpenMode _tmpTransitionType;
          final String _tmp_2;
          // transitionType is read without an isNull check. stringToLinkType returns null for a
          // null string and throws for any text that is not one of its four names.
          _tmp_2 = _cursor.getString(_cursorIndexOfTransitionType);
          _tmpTransitionType = stringToLinkType(_tmp_2);
          final String _tmpWebViewTitle;
          if (_cursor.isNull(_cursorIndexOfWebViewTitle)) {
            _tmpWebViewTitle = null;
          } else {
            _tmpWebViewTitle = _cursor.getString(_cursorIndexOfWebViewTitle);
          }
          _tmpModalNavigation = new NavigationSchema(_tmpTitle,_tmpUrl,_tmpTransitionType,_tmpWebViewTitle);
        }  else  {
          _tmpModalNavigation = null;
        }
        final CheckBonusSchema _tmpCheckBonus;
        // The bonus is rebuilt when either of its two columns is not NULL, so a row written with a
        // bonus always yields one.
        if (! (_cursor.isNull(_cursorIndexOfCheckBonusImageUrl) && _cursor.isNull(_cursorIndexOfCheckBonusAmount))) {
          final String _tmpCheckBonusImageUrl;
          if (_cursor.isNull(_cursorIndexOfCheckBonusImageUrl)) {
            _tmpCheckBonusImageUrl = null;
          } else {
            _tmpCheckBonusImageUrl = _cursor.getString(_cursorIndexOfCheckBonusImageUrl);
          }
          final long _tmpCheckBonusAmount;
          // The amount is read without an isNull check, unlike the image URL above it.
          _tmpCheckBonusAmount = _cursor.getLong(_cursorIndexOfCheckBonusAmount);
          _tmpCheckBonus = new CheckBonusSchema(_tmpCheckBonusImageUrl,_tmpCheckBonusAmount);
        }  else  {
          _tmpCheckBonus = null;
        }
        // The arguments follow the constructor, not the columns: the navigation, hasCheckBonus and
        // the bonus sit between modalBonusImageUrl and the achievement URLs.
        _item = new CheckPointSchema(_tmpCheckPointId,_tmpStep,_tmpState,_tmpPointBase,_tmpPointAcquired,_tmpName,_tmpDescription,_tmpHint,_tmpCheckpointTextColor,_tmpCheckpointStepCountColor,_tmpCheckpointBorderColor,_tmpCheckpointIconColor,_tmpBonusImageUrl,_tmpMaskedBonusImageUrl,_tmpModalBonusImageUrl,_tmpModalNavigation,_tmpHasCheckBonus,_tmpCheckBonus,_tmpStepAchievementImageUrl,_tmpMileAchievementImageUrl,_tmpRallyId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps each of the four listed OpenMode constants to its name and null to null. Any constant
   * without a case reaches the default and throws IllegalArgumentException, which aborts the
   * insert.
   */
  private String linkTypeToString(OpenMode _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case WebviewWithAuth: return "WebviewWithAuth";
      case Webview: return "Webview";
      case Deeplink: return "Deeplink";
      case Browser: return "Browser";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The inverse of linkTypeToString, using an exact, case-sensitive match on the four names and
   * mapping null to null. Any other text, such as a lowercase webview, throws
   * IllegalArgumentException and ends the whole getByRallyId read.
   */
  private OpenMode stringToLinkType(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "WebviewWithAuth": return OpenMode.WebviewWithAuth;
      case "Webview": return OpenMode.Webview;
      case "Deeplink": return OpenMode.Deeplink;
      case "Browser": return OpenMode.Browser;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
