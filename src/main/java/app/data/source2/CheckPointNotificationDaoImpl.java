package app.data.source2;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.schema.CheckPointNotificationSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores one sendNotification flag per rallyId and step pair, and exposes it as an observed query.
 */
public final class CheckPointNotificationDaoImpl implements CheckPointNotificationDao {
   private final x5.w_2 __db;
   private final x5.k_2 __insertionAdapterOfCheckPointNotificationSchema;

   public CheckPointNotificationDaoImpl(x5.w_2 __db) {
      this.__db = __db;
      this.__insertionAdapterOfCheckPointNotificationSchema = new x5.k_2(__db) {
         @Override
         public String e() {
            // Binds in column order: rallyId to 1, step to 2 and sendNotification to 3. OR REPLACE
            // overwrites a conflicting row.
            return "INSERT OR REPLACE INTO `CheckPointNotificationSchema` (`rallyId`,`step`,`sendNotification`) VALUES (?,?,?)";
         }

         @Override
         public void i(c6.k_2 statement, Object entity) {
            bind(statement, (CheckPointNotificationSchema) entity);
         }

         public void bind(c6.k_2 statement, CheckPointNotificationSchema entity) {
            statement.r0(1, entity.getRallyId());
            statement.r0(2, entity.getStep());
            // SQLite has no boolean type, so true is stored as 1 and false as 0. The read path
            // treats any nonzero value as true.
            int _tmp = entity.getSendNotification() ? 1 : 0;
            statement.r0(3, (long)_tmp);
         }
      };
   }

   static x5.w_2 getDatabase(CheckPointNotificationDaoImpl $this) {
      return $this.__db;
   }

   static x5.k_2 getInsertionAdapter(CheckPointNotificationDaoImpl $this) {
      return $this.__insertionAdapterOfCheckPointNotificationSchema;
   }

   public static List emptyList() {
      return Collections.emptyList();
   }

   @Override
   public ku.e_2 observeProgress(long rallyId, long step) {
      x5.a0_2 _statement = x5.a0_2.c("SELECT * FROM CheckPointNotificationSchema WHERE rallyId = ? AND step = ?", 2);
      _statement.r0(1, rallyId);
      _statement.r0(2, step);
      return x5.f_2.a(this.__db, false, new String[]{"CheckPointNotificationSchema"}, new Callable<List<CheckPointNotificationSchema>>() {
         @Override
         public List<CheckPointNotificationSchema> call() throws Exception {
            Cursor _cursor = z5.b_2.c(CheckPointNotificationDaoImpl.getDatabase(CheckPointNotificationDaoImpl.this), _statement, false, (CancellationSignal)null);

            List _returnValue;
            try {
               int _cursorIndexOfRallyId = z5.a_2.d(_cursor, "rallyId");
               int _cursorIndexOfStep = z5.a_2.d(_cursor, "step");
               int _cursorIndexOfSendNotification = z5.a_2.d(_cursor, "sendNotification");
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
               // The cursor is closed in finally, so a read that throws midway still releases it.
               _cursor.close();
            }

            return _returnValue;
         }

         // the query is released once this callable is garbage-collected
         @Override
         protected void finalize() {
            _statement.h();
         }
      });
   }

   @Override
   public Object save(CheckPointNotificationSchema checkPointNotification, dr.d_2 $completion) {
      return x5.f_2.c(this.__db, true, new Callable() {
         @Override
         public zq.v_2 call() {
            // j() sits in finally and runs on every path. D() is skipped if k() throws.
            CheckPointNotificationDaoImpl.getDatabase(CheckPointNotificationDaoImpl.this).e();
            try {
               CheckPointNotificationDaoImpl.getInsertionAdapter(CheckPointNotificationDaoImpl.this).k(checkPointNotification);
               CheckPointNotificationDaoImpl.getDatabase(CheckPointNotificationDaoImpl.this).D();
               return zq.v_2.a;
            } finally {
               CheckPointNotificationDaoImpl.getDatabase(CheckPointNotificationDaoImpl.this).j();
            }
         }
      }, $completion);
   }
}
