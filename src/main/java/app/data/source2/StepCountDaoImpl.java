/*
 * Stores a step count per date in the StepCountSchema table, writing and reading dates as text
 * through a private TypeConverters instance. insert upserts a row inside a write transaction.
 * observeLatest and observeBetween return Flows that Room re-runs when the table changes; each
 * binds its query once up front and releases it only when its callable is finalized. getByDate is
 * the one blocking method: it reads on the caller's thread and releases its query before
 * returning. Ordering and range filters compare the stored text, so they follow calendar order
 * only where formatDate's strings sort that way.
 */
package app.data.source2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.TypeConverters;
import app.schema.StepCountSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class StepCountDaoImpl implements StepCountDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter __insertionAdapterOfStepCountSchema;
   /**
    * Shared by the insert binding and every read, so the text written for a date is the same text
    * the queries search for.
    */
   private final TypeConverters typeConverters = new TypeConverters();

   public StepCountDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfStepCountSchema = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // If date is the table's key, inserting the same date again replaces its stepCount
            // rather than adding a second row.
            return "INSERT OR REPLACE INTO `StepCountSchema` (`date`,`stepCount`) VALUES (?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bind(statement, (StepCountSchema) entity);
         }

         public void bind(SupportSQLiteStatement statement, StepCountSchema entity) {
            // A null date, or a null result from formatDate, stores SQL NULL. Such a row never
            // matches the equality test in getByDate.
            String _tmp = getTypeConverters(StepCountDaoImpl.this).formatDate(entity.getDate());
            if (_tmp == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, _tmp);
            }

            // stepCount is widened to long for binding and read back with getInt.
            statement.bindLong(2, entity.getStepCount());
         }
      };
   }

   static RoomDatabase getDatabase(StepCountDaoImpl $this) {
      return $this.__db;
   }

   static EntityInsertionAdapter getInsertionAdapter(StepCountDaoImpl $this) {
      return $this.__insertionAdapterOfStepCountSchema;
   }

   static TypeConverters getTypeConverters(StepCountDaoImpl $this) {
      return $this.typeConverters;
   }

   public static List emptyList() {
      return Collections.emptyList();
   }

   @Override
   public Object insert(StepCountSchema stepCount, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable() {
         @Override
         public Unit call() {
            StepCountDaoImpl.getDatabase(StepCountDaoImpl.this).beginTransaction();
            try {
               StepCountDaoImpl.getInsertionAdapter(StepCountDaoImpl.this).insert(stepCount);
               StepCountDaoImpl.getDatabase(StepCountDaoImpl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               StepCountDaoImpl.getDatabase(StepCountDaoImpl.this).endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Flow observeLatest() {
      // ORDER BY date DESC LIMIT 1 keeps the greatest date text. Each emission is therefore a list
      // of zero or one rows, and it is empty while the table is empty.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `StepCountSchema`.`date` AS `date`, `StepCountSchema`.`stepCount` AS `stepCount` FROM StepCountSchema ORDER BY date DESC LIMIT 1", 0);
      // Each invalidation of StepCountSchema re-runs call() and emits a new list.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"StepCountSchema"}, new Callable<List<StepCountSchema>>() {
         @Override
         public List<StepCountSchema> call() throws Exception {
            Cursor _cursor = DBUtil.query(StepCountDaoImpl.getDatabase(StepCountDaoImpl.this), _statement, false, (CancellationSignal)null);

            List<StepCountSchema> _result;
            try {
               _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmp;
                  // A NULL date column reaches parseDate as null.
                  if (_cursor.isNull(0)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(0);
                  }

                  LocalDate _tmpDate = StepCountDaoImpl.getTypeConverters(StepCountDaoImpl.this).parseDate(_tmp);
                  // Read at position 1 because the aliased SELECT makes stepCount the second
                  // column.
                  int _tmpStepCount = _cursor.getInt(1);
                  StepCountSchema _item = new StepCountSchema(_tmpDate, _tmpStepCount);
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }

         // the query is released once this callable is garbage-collected
         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public List<StepCountSchema> getByDate(LocalDate date) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StepCountSchema WHERE date = ?", 1);
      // Formats the LocalDate the same way insert does, so the equality test compares text with
      // text of the same form.
      String _tmp_1 = this.typeConverters.formatDate(date);
      // When formatDate yields null, the placeholder is bound to NULL. date = NULL matches no row,
      // so the result is an empty list.
      if (_tmp_1 == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, _tmp_1);
      }

      // Room throws IllegalStateException here if this blocking call comes from a coroutine
      // context inherited from a suspending transaction.
      this.__db.assertNotSuspendingTransaction();
      // Runs synchronously on the calling thread with no cancellation signal.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, (CancellationSignal)null);

      List<StepCountSchema> _result;
      try {
         int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
         int _cursorIndexOfStepCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stepCount");
         _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfDate);
            }

            LocalDate _tmpDate = this.typeConverters.parseDate(_tmp);
            int _tmpStepCount = _cursor.getInt(_cursorIndexOfStepCount);
            StepCountSchema _item = new StepCountSchema(_tmpDate, _tmpStepCount);
            _result.add(_item);
         }
      } finally {
         _cursor.close();
         // Released before returning, since this query is not reused.
         _statement.release();
      }

      return _result;
   }

   @Override
   public Flow observeBetween(LocalDate from, LocalDate to) {
      // BETWEEN is inclusive at both ends and compares the formatted strings. If from formats
      // later than to, no rows match.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StepCountSchema WHERE date BETWEEN ? AND ? ORDER BY date DESC", 2);
      String _tmp = this.typeConverters.formatDate(from);
      if (_tmp == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, _tmp);
      }

      // _tmp is reused for the second value, which binds index 2, the upper bound.
      _tmp = this.typeConverters.formatDate(to);
      if (_tmp == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, _tmp);
      }

      // Re-runs on each change to the table. Rows come newest first, ordered by date text.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"StepCountSchema"}, new Callable<List<StepCountSchema>>() {
         @Override
         public List<StepCountSchema> call() throws Exception {
            Cursor _cursor = DBUtil.query(StepCountDaoImpl.getDatabase(StepCountDaoImpl.this), _statement, false, (CancellationSignal)null);

            List<StepCountSchema> _result;
            try {
               int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               int _cursorIndexOfStepCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stepCount");
               _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpString;
                  if (_cursor.isNull(_cursorIndexOfDate)) {
                     _tmpString = null;
                  } else {
                     _tmpString = _cursor.getString(_cursorIndexOfDate);
                  }

                  // A NULL date column reaches parseDate as null.
                  LocalDate _tmpDate = StepCountDaoImpl.getTypeConverters(StepCountDaoImpl.this).parseDate(_tmpString);
                  int _tmpStepCount = _cursor.getInt(_cursorIndexOfStepCount);
                  StepCountSchema _item = new StepCountSchema(_tmpDate, _tmpStepCount);
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }

         // the query is released once this callable is garbage-collected
         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }
}
