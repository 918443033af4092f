/*
 * Tracks string ids together with a sending date in the SentNotificationSpotSchema table through
 * Room. insert upserts one row, turning the LocalDate into text with TypeConverters.formatDate.
 * findAll reads every row back and rebuilds the date with parseDate. deleteByIds builds its DELETE
 * at call time with one placeholder per id, compiles it, binds each id in order and runs it inside
 * a write transaction. Every operation goes through CoroutinesRoom.execute, so callers suspend
 * while the work runs on Room's executors.
 */
package app.data.source2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.TypeConverters;
import app.schema.SentNotificationSpotSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SentNotificationSpotDaoImpl implements RallyDao2 {
   private final RoomDatabase __db;
   /**
    * Shared by every insert call. Its bind converts the entity fields just before execution.
    */
   private final EntityInsertionAdapter __insertionAdapterOfSentNotificationSpotSchema;
   /**
    * Formats sendingDate on write and parses it on read, so both directions use the same
    * converter.
    */
   private final TypeConverters typeConverters = new TypeConverters();

   public SentNotificationSpotDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfSentNotificationSpotSchema = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // Replaces on conflict. If id is the key, a second insert with the same id overwrites
            // its sendingDate.
            return "INSERT OR REPLACE INTO `SentNotificationSpotSchema` (`id`,`sendingDate`) VALUES (?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bind(statement, (SentNotificationSpotSchema) entity);
         }

         public void bind(SupportSQLiteStatement statement, SentNotificationSpotSchema entity) {
            // A null id takes the bindNull branch instead of bindString, so getId() is never passed
            // on as null.
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            // The result of formatDate decides the binding. A null result stores SQL NULL in
            // sendingDate.
            String _tmp = getTypeConverters(SentNotificationSpotDaoImpl.this).formatDate(entity.getSendingDate());
            if (_tmp == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, _tmp);
            }

         }
      };
   }

   static RoomDatabase getDatabase(SentNotificationSpotDaoImpl $this) {
      return $this.__db;
   }

   static EntityInsertionAdapter getInsertionAdapter(SentNotificationSpotDaoImpl $this) {
      return $this.__insertionAdapterOfSentNotificationSpotSchema;
   }

   static TypeConverters getTypeConverters(SentNotificationSpotDaoImpl $this) {
      return $this.typeConverters;
   }

   public static List emptyList() {
      return Collections.emptyList();
   }

   @Override
   public Object insert(SentNotificationSpotSchema sentNotification, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable() {
         @Override
         public Unit call() {
            // endTransaction() sits in finally, so it runs whether insert() throws or not.
            // setTransactionSuccessful() is reached only when insert() returns normally.
            SentNotificationSpotDaoImpl.getDatabase(SentNotificationSpotDaoImpl.this).beginTransaction();
            try {
               SentNotificationSpotDaoImpl.getInsertionAdapter(SentNotificationSpotDaoImpl.this).insert(sentNotification);
               SentNotificationSpotDaoImpl.getDatabase(SentNotificationSpotDaoImpl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               SentNotificationSpotDaoImpl.getDatabase(SentNotificationSpotDaoImpl.this).endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteByIds(List<String> ids, Continuation<? super Unit> $completion) {
      // The SQL text depends on the list size, so there is no pre-built shared statement. The
      // DELETE is compiled fresh on each call.
      return CoroutinesRoom.execute(this.__db, true, new Callable() {
         @Override
         public Unit call() {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("DELETE FROM SentNotificationSpotSchema WHERE id IN (");
            // one bound placeholder per id
            StringUtil.appendPlaceholders(_stringBuilder, ids.size());
            // For three ids the text becomes DELETE FROM SentNotificationSpotSchema WHERE id IN
            // (?,?,?), and the loop then binds indices 1 to 3.
            String _sql = _stringBuilder.append(")").toString();
            SupportSQLiteStatement _stmt = SentNotificationSpotDaoImpl.getDatabase(SentNotificationSpotDaoImpl.this).compileStatement(_sql);
            // Indices start at 1 and advance once per element, null ones included, so each id
            // keeps its own position.
            int _argIndex = 1;
            for (String _item : (List<String>) ids) {
               if (_item == null) {
                  // A null id is bound as NULL. Since id IN (NULL) matches no row, such an entry
                  // deletes nothing.
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }
               _argIndex++;
            }

            // The transaction starts only after compiling and binding, so an exception in those
            // steps leaves no transaction open.
            SentNotificationSpotDaoImpl.getDatabase(SentNotificationSpotDaoImpl.this).beginTransaction();
            try {
               // The deleted-row count is dropped, and ids that are not stored are skipped without
               // error.
               _stmt.executeUpdateDelete();
               SentNotificationSpotDaoImpl.getDatabase(SentNotificationSpotDaoImpl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               SentNotificationSpotDaoImpl.getDatabase(SentNotificationSpotDaoImpl.this).endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object findAll(Continuation<? super List<SentNotificationSpotSchema>> $completion) {
      // Selecting both columns by alias fixes their positions: 0 is id and 1 is sendingDate, which
      // the loop reads by index.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `SentNotificationSpotSchema`.`id` AS `id`, `SentNotificationSpotSchema`.`sendingDate` AS `sendingDate` FROM SentNotificationSpotSchema", 0);
      // Handed to execute so Room can cancel the read if the awaiting coroutine is cancelled.
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable() {
         @Override
         public List call() {
            Cursor _cursor = DBUtil.query(SentNotificationSpotDaoImpl.getDatabase(SentNotificationSpotDaoImpl.this), _statement, false, (CancellationSignal)null);

            List _result;
            try {
               _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpId;
                  if (_cursor.isNull(0)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(0);
                  }

                  String _tmp;
                  // A NULL sendingDate reaches parseDate as null, and the converter decides what
                  // date that becomes.
                  if (_cursor.isNull(1)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(1);
                  }

                  LocalDate _tmpSendingDate = SentNotificationSpotDaoImpl.getTypeConverters(SentNotificationSpotDaoImpl.this).parseDate(_tmp);
                  _result.add(new SentNotificationSpotSchema(_tmpId, _tmpSendingDate));
               }
            } finally {
               _cursor.close();
               // The query runs once, so it goes back to Room's pool right after the cursor is
               // closed.
               _statement.release();
            }

            return _result;
         }
      }, $completion);
   }
}
