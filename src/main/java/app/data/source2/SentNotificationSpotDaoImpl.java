package app.data.source2;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.convert.TypeConverters;
import app.schema.SentNotificationSpotSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDate;

/**
 * Persists SentNotificationSpotSchema rows holding an id and a sending date, with the date stored
 * as text through TypeConverters.
 */
public final class SentNotificationSpotDaoImpl implements SentNotificationSpotDao {
   private final x5.w_2 __db;
   private final x5.k_2 __insertionAdapterOfSentNotificationSpotSchema;
   /**
    * One TypeConverters instance per DAO, shared by the insertion adapter and the read path.
    */
   private final TypeConverters typeConverters = new TypeConverters();

   /**
    * The insertion adapter is built once here and reused by every insert call.
    */
   public SentNotificationSpotDaoImpl(x5.w_2 __db) {
      this.__db = __db;
      this.__insertionAdapterOfSentNotificationSpotSchema = new x5.k_2(__db) {
         @Override
         public String e() {
            // Placeholder order must match the bind indices below: id binds to 1 and sendingDate
            // to 2. OR REPLACE overwrites a row whose key conflicts instead of failing the insert.
            return "INSERT OR REPLACE INTO `SentNotificationSpotSchema` (`id`,`sendingDate`) VALUES (?,?)";
         }

         @Override
         public void i(c6.k_2 statement, Object entity) {
            bind(statement, (SentNotificationSpotSchema) entity);
         }

         public void bind(c6.k_2 statement, SentNotificationSpotSchema entity) {
            // A null id takes the C0 branch instead of h0, so getId() is never passed on as null.
            if (entity.getId() == null) {
               statement.C0(1);
            } else {
               statement.h0(1, entity.getId());
            }

            // The LocalDate becomes text here. A null result from formatDate is handled the same
            // way as a null id.
            String _tmp = getTypeConverters(SentNotificationSpotDaoImpl.this).formatDate(entity.getSendingDate());
            if (_tmp == null) {
               statement.C0(2);
            } else {
               statement.h0(2, _tmp);
            }

         }
      };
   }

   static x5.w_2 getDatabase(SentNotificationSpotDaoImpl $this) {
      return $this.__db;
   }

   static x5.k_2 getInsertionAdapter(SentNotificationSpotDaoImpl $this) {
      return $this.__insertionAdapterOfSentNotificationSpotSchema;
   }

   static TypeConverters getTypeConverters(SentNotificationSpotDaoImpl $this) {
      return $this.typeConverters;
   }

   public static List emptyList() {
      return Collections.emptyList();
   }

   @Override
   public Object insert(SentNotificationSpotSchema sentNotification, dr.d_2 $completion) {
      return x5.f_2.c(this.__db, true, new Callable() {
         @Override
         public zq.v_2 call() {
            // j() sits in finally, so it runs whether k() throws or not. D() is reached only when
            // k() returns normally.
            SentNotificationSpotDaoImpl.getDatabase(SentNotificationSpotDaoImpl.this).e();
            try {
               SentNotificationSpotDaoImpl.getInsertionAdapter(SentNotificationSpotDaoImpl.this).k(sentNotification);
               SentNotificationSpotDaoImpl.getDatabase(SentNotificationSpotDaoImpl.this).D();
               return zq.v_2.a;
            } finally {
               SentNotificationSpotDaoImpl.getDatabase(SentNotificationSpotDaoImpl.this).j();
            }
         }
      }, $completion);
   }

   @Override
   public Object insertAll(List ids, dr.d_2 $completion) {
      return x5.f_2.c(this.__db, true, new Callable() {
         @Override
         public zq.v_2 call() {
            StringBuilder _stringBuilder = z5.d_2.b();
            _stringBuilder.append("DELETE FROM SentNotificationSpotSchema WHERE id IN (");
            // one bound placeholder per id
            z5.d_2.a(_stringBuilder, ids.size());
            String _sql = _stringBuilder.append(")").toString();
            c6.k_2 _stmt = SentNotificationSpotDaoImpl.getDatabase(SentNotificationSpotDaoImpl.this).g(_sql);
            int _argIndex = 1;
            for (String _item : (List<String>) ids) {
               if (_item == null) {
                  _stmt.C0(_argIndex);
               } else {
                  _stmt.h0(_argIndex, _item);
               }
               _argIndex++;
            }

            SentNotificationSpotDaoImpl.getDatabase(SentNotificationSpotDaoImpl.this).e();
            try {
               _stmt.H();
               SentNotificationSpotDaoImpl.getDatabase(SentNotificationSpotDaoImpl.this).D();
               return zq.v_2.a;
            } finally {
               SentNotificationSpotDaoImpl.getDatabase(SentNotificationSpotDaoImpl.this).j();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteAll(dr.d_2 $completion) {
      x5.a0_2 _statement = x5.a0_2.c("SELECT `SentNotificationSpotSchema`.`id` AS `id`, `SentNotificationSpotSchema`.`sendingDate` AS `sendingDate` FROM SentNotificationSpotSchema", 0);
      CancellationSignal _cancellationSignal = z5.b_2.a();
      return x5.f_2.b(this.__db, false, _cancellationSignal, new Callable() {
         @Override
         public List call() {
            Cursor _cursor = z5.b_2.c(SentNotificationSpotDaoImpl.getDatabase(SentNotificationSpotDaoImpl.this), _statement, false, (CancellationSignal)null);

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
               _statement.h();
            }

            return _result;
         }
      }, $completion);
   }
}
