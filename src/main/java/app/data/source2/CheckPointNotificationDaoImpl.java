/*
 * Stores and watches a notification flag per rally and step in the CheckPointNotificationSchema
 * table through Room. The constructor builds one insertion adapter whose upsert binds rallyId,
 * step and the boolean flag. save runs that adapter inside a write transaction on Room's coroutine
 * executor. observeProgress binds both keys into a pooled query once and gives Room a callable
 * that re-reads the matching rows whenever the table is invalidated, so the returned Flow emits a
 * fresh list after writes to the table. The anonymous adapter and callables reach the database and
 * adapter through the static accessors.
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

import app.schema.CheckPointNotificationSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class CheckPointNotificationDaoImpl implements RallyProgressDao2 {
   /**
    * Every statement and transaction in this class runs against this database. The constructor
    * also hands it to the insertion adapter, which compiles its statement from it.
    */
   private final RoomDatabase __db;
   /**
    * Created once in the constructor and shared by every save call.
    */
   private final EntityInsertionAdapter __insertionAdapterOfCheckPointNotificationSchema;

   public CheckPointNotificationDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfCheckPointNotificationSchema = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // OR REPLACE makes save an upsert: a row that conflicts with a primary or unique key
            // already stored is replaced rather than causing a failure.
            return "INSERT OR REPLACE INTO `CheckPointNotificationSchema` (`rallyId`,`step`,`sendNotification`) VALUES (?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            // Room calls this untyped overload. It casts and forwards to the typed bind, so
            // passing any other entity type throws ClassCastException.
            bind(statement, (CheckPointNotificationSchema) entity);
         }

         public void bind(SupportSQLiteStatement statement, CheckPointNotificationSchema entity) {
            // Placeholders are 1-based and follow the column order in createQuery: 1 is rallyId, 2
            // is step, 3 is sendNotification.
            statement.bindLong(1, entity.getRallyId());
            statement.bindLong(2, entity.getStep());
            // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
            // observeProgress reads it back with any non-zero value meaning true.
            int _tmp = entity.getSendNotification() ? 1 : 0;
            statement.bindLong(3, (long)_tmp);
         }
      };
   }

   /**
    * Static accessor the anonymous callables below use to reach the database.
    */
   static RoomDatabase getDatabase(CheckPointNotificationDaoImpl $this) {
      return $this.__db;
   }

   static EntityInsertionAdapter getInsertionAdapter(CheckPointNotificationDaoImpl $this) {
      return $this.__insertionAdapterOfCheckPointNotificationSchema;
   }

   public static List emptyList() {
      return Collections.emptyList();
   }

   @Override
   public Flow observeProgress(long rallyId, long step) {
      // The second argument is the placeholder count. Both keys are bound here once, and every
      // emission re-runs the same bound query.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CheckPointNotificationSchema WHERE rallyId = ? AND step = ?", 2);
      _statement.bindLong(1, rallyId);
      _statement.bindLong(2, step);
      // false means the read runs outside a transaction, and the table-name array tells Room which
      // invalidations trigger a re-query. Each emission is the list returned by call(), which is
      // empty when no row matches.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"CheckPointNotificationSchema"}, new Callable<List<CheckPointNotificationSchema>>() {
         @Override
         public List<CheckPointNotificationSchema> call() throws Exception {
            Cursor _cursor = DBUtil.query(CheckPointNotificationDaoImpl.getDatabase(CheckPointNotificationDaoImpl.this), _statement, false, (CancellationSignal)null);

            List _returnValue;
            try {
               // SELECT * leaves column order to the table, so indices are looked up by name. A
               // missing column throws IllegalArgumentException before any row is read.
               int _cursorIndexOfRallyId = CursorUtil.getColumnIndexOrThrow(_cursor, "rallyId");
               int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
               int _cursorIndexOfSendNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNotification");
               // Sized to the row count up front, since the loop adds one item per row.
               List<CheckPointNotificationSchema> _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  long _tmpRallyId = _cursor.getLong(_cursorIndexOfRallyId);
                  long _tmpStep = _cursor.getLong(_cursorIndexOfStep);
                  boolean _tmpSendNotification = _cursor.getInt(_cursorIndexOfSendNotification) != 0;
                  CheckPointNotificationSchema _item = new CheckPointNotificationSchema(_tmpRallyId, _tmpStep, _tmpSendNotification);
                  _result.add(_item);
               }

               _returnValue = _result;
            } finally {
               // Closing in finally frees the cursor even when a lookup or read throws. The query
               // itself stays bound because later emissions run it again.
               _cursor.close();
            }

            return _returnValue;
         }

         // the query is released once this callable is garbage-collected
         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Object save(CheckPointNotificationSchema checkPointNotification, Continuation<? super Unit> $completion) {
      // true asks Room to run the callable in a transaction context. The returned Object is what
      // the suspending caller receives from CoroutinesRoom.execute.
      return CoroutinesRoom.execute(this.__db, true, new Callable() {
         @Override
         public Unit call() {
            // endTransaction() sits in finally and runs on every path. setTransactionSuccessful()
            // is skipped if insert() throws.
            CheckPointNotificationDaoImpl.getDatabase(CheckPointNotificationDaoImpl.this).beginTransaction();
            try {
               // Upsert through the shared adapter, using the typed bind above.
               CheckPointNotificationDaoImpl.getInsertionAdapter(CheckPointNotificationDaoImpl.this).insert(checkPointNotification);
               CheckPointNotificationDaoImpl.getDatabase(CheckPointNotificationDaoImpl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               CheckPointNotificationDaoImpl.getDatabase(CheckPointNotificationDaoImpl.this).endTransaction();
            }
         }
      }, $completion);
   }
}
