/*
 * Keeps a set of coupon ids in the CouponErrorSchema table, with Room supplying statement pooling,
 * transactions and coroutine dispatch. The constructor prepares two reusable statements: an upsert
 * of the id and a delete by id. insert and deleteById each run one of these inside a write
 * transaction through CoroutinesRoom.execute. getAllIds acquires a pooled query, runs it on the
 * read path with a cancellation signal, maps each row to a CouponErrorSchema holding only its id,
 * and releases the query when done. Callables reach the database and statements through the static
 * accessors.
 */
package app.data.source2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.schema.CouponErrorSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CouponErrorDaoImpl implements CouponErrorDao {
   private final RoomDatabase __db;
   /**
    * Shared by every insert call. Its bind maps getCouponId to the single id column.
    */
   private final EntityInsertionAdapter __insertionAdapterOfCouponErrorSchema;
   /**
    * Acquired and released around each deleteById call so the compiled DELETE can be reused.
    */
   private final SharedSQLiteStatement __deletionAdapterOfCouponErrorSchema;

   public CouponErrorDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfCouponErrorSchema = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // id is the only column. If it carries a primary or unique key, inserting an id
            // already present swaps that row for an identical one instead of failing.
            return "INSERT OR REPLACE INTO `CouponErrorSchema` (`id`) VALUES (?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bind(statement, (CouponErrorSchema) entity);
         }

         public void bind(SupportSQLiteStatement statement, CouponErrorSchema entity) {
            // The entity's couponId fills the column named id, and getAllIds maps that column back
            // through the constructor.
            statement.bindLong(1, entity.getCouponId());
         }
      };
      this.__deletionAdapterOfCouponErrorSchema = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Deleting an id that is not stored affects zero rows and raises no error.
            return "DELETE FROM CouponErrorSchema WHERE id = ?";
         }
      };
   }

   static RoomDatabase getDatabase(CouponErrorDaoImpl $this) {
      return $this.__db;
   }

   static EntityInsertionAdapter getInsertionAdapter(CouponErrorDaoImpl $this) {
      return $this.__insertionAdapterOfCouponErrorSchema;
   }

   static SharedSQLiteStatement getDeleteAdapter(CouponErrorDaoImpl $this) {
      return $this.__deletionAdapterOfCouponErrorSchema;
   }

   public static List emptyList() {
      return Collections.emptyList();
   }

   @Override
   public Object deleteById(long id, Continuation<? super Unit> $completion) {
      // executeUpdateDelete returns the number of rows removed, but this method drops it. Callers
      // see only normal completion or an exception.
      return CoroutinesRoom.execute(this.__db, true, new Callable() {
         @Override
         public Unit call() {
            // _stmt is bound before beginTransaction(). In finally, release(_stmt) follows
            // endTransaction(), so both run even when executeUpdateDelete() throws.
            SupportSQLiteStatement _stmt = CouponErrorDaoImpl.getDeleteAdapter(CouponErrorDaoImpl.this).acquire();
            _stmt.bindLong(1, id);
            CouponErrorDaoImpl.getDatabase(CouponErrorDaoImpl.this).beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               CouponErrorDaoImpl.getDatabase(CouponErrorDaoImpl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               CouponErrorDaoImpl.getDatabase(CouponErrorDaoImpl.this).endTransaction();
               CouponErrorDaoImpl.getDeleteAdapter(CouponErrorDaoImpl.this).release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object getAllIds(Continuation<? super List<CouponErrorSchema>> $completion) {
      // The explicit alias limits the result to one column, which the loop reads at position 0.
      // The query has no bound arguments.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `CouponErrorSchema`.`id` AS `id` FROM CouponErrorSchema", 0);
      // Handed to execute so Room can cancel the running query if the awaiting coroutine is
      // cancelled.
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<CouponErrorSchema>>() {
         @Override
         public List<CouponErrorSchema> call() throws Exception {
            Cursor _cursor = DBUtil.query(CouponErrorDaoImpl.getDatabase(CouponErrorDaoImpl.this), _statement, false, (CancellationSignal)null);

            List _returnValue;
            try {
               List<CouponErrorSchema> _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  // Reading position 0 works because the SELECT lists id as its only column. A
                  // column placed before it would shift the index.
                  long _tmpCouponId = _cursor.getLong(0);
                  CouponErrorSchema _item = new CouponErrorSchema(_tmpCouponId);
                  _result.add(_item);
               }

               _returnValue = _result;
            } finally {
               _cursor.close();
               // This query runs once, so it returns to Room's pool as soon as the cursor is
               // closed. _statement must not be used afterward.
               _statement.release();
            }

            return _returnValue;
         }
      }, $completion);
   }

   @Override
   public Object insert(CouponErrorSchema couponError, Continuation<? super Unit> $completion) {
      // Uses the same write-transaction pattern as deleteById. A key conflict is handled by the OR
      // REPLACE clause rather than by an exception.
      return CoroutinesRoom.execute(this.__db, true, new Callable() {
         @Override
         public Unit call() {
            // endTransaction() sits in finally and runs on every path. setTransactionSuccessful()
            // is reached only if insert() returns normally.
            CouponErrorDaoImpl.getDatabase(CouponErrorDaoImpl.this).beginTransaction();
            try {
               CouponErrorDaoImpl.getInsertionAdapter(CouponErrorDaoImpl.this).insert(couponError);
               CouponErrorDaoImpl.getDatabase(CouponErrorDaoImpl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               CouponErrorDaoImpl.getDatabase(CouponErrorDaoImpl.this).endTransaction();
            }
         }
      }, $completion);
   }
}
