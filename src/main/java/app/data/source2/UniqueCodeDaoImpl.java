/*
 * Persists codes attached to coupons in the UniqueCodeSchema table via Room. insert upserts one
 * row inside a write transaction, binding couponId, the text form of the CodeType and the code
 * string. deleteByCouponId clears the rows for a coupon id through a shared, pooled DELETE.
 * getByCouponId runs a one-shot pooled SELECT on Room's read path and rebuilds UniqueCodeSchema
 * objects, turning the type text back into a CodeType. Each method suspends through
 * CoroutinesRoom.execute, and the static accessors give the anonymous adapters and callables their
 * database, statements and converter.
 */
package app.data.source2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.TypeConverters;
import app.model.CodeType;
import app.schema.CouponSchema.UniqueCodeSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Codes per coupon. type is a CodeType stored as text through formatCodeType and read back through
 * parseCodeType.
 */
public final class UniqueCodeDaoImpl implements UniqueCodeDao {
   private final RoomDatabase __db;
   /**
    * Created once and shared by every insert call.
    */
   private final EntityInsertionAdapter __insertionAdapterOfUniqueCodeSchema;
   /**
    * Acquired and released around each deleteByCouponId call so its compiled DELETE can be reused.
    */
   private final SharedSQLiteStatement __deletionAdapterOfUniqueCodeSchema;
   /**
    * Used by both bind and the read loop, so the stored type text and the parsed CodeType come
    * from one converter.
    */
   private final TypeConverters typeConverters = new TypeConverters();

   public UniqueCodeDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfUniqueCodeSchema = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // The column order sets the bind indices: 1 is couponId, 2 is type, 3 is couponCode.
            // OR REPLACE overwrites a row whose key is already stored instead of throwing.
            return "INSERT OR REPLACE INTO `UniqueCodeSchema` (`couponId`,`type`,`couponCode`) VALUES (?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bind(statement, (UniqueCodeSchema) entity);
         }

         public void bind(SupportSQLiteStatement statement, UniqueCodeSchema entity) {
            statement.bindLong(1, entity.getCouponId());
            // A null result from formatCodeType takes the bindNull branch, the same as a null
            // couponCode.
            String _tmp = getTypeConverters(UniqueCodeDaoImpl.this).formatCodeType(entity.getType());
            if (_tmp == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, _tmp);
            }

            if (entity.getCouponCode() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getCouponCode());
            }

         }
      };
      this.__deletionAdapterOfUniqueCodeSchema = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // One call removes every code row of the coupon. No match affects zero rows and raises
            // no error.
            return "DELETE FROM UniqueCodeSchema WHERE couponId = ?";
         }
      };
   }

   static RoomDatabase getDatabase(UniqueCodeDaoImpl $this) {
      return $this.__db;
   }

   static EntityInsertionAdapter getInsertionAdapter(UniqueCodeDaoImpl $this) {
      return $this.__insertionAdapterOfUniqueCodeSchema;
   }

   static SharedSQLiteStatement getDeleteAdapter(UniqueCodeDaoImpl $this) {
      return $this.__deletionAdapterOfUniqueCodeSchema;
   }

   static TypeConverters getTypeConverters(UniqueCodeDaoImpl $this) {
      return $this.typeConverters;
   }

   public static List emptyList() {
      return Collections.emptyList();
   }

   @Override
   public Object deleteByCouponId(long couponId, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable() {
         @Override
         public Unit call() {
            // _stmt is bound before beginTransaction(). In finally, release(_stmt) follows
            // endTransaction(), so both run even when executeUpdateDelete() throws.
            SupportSQLiteStatement _stmt = UniqueCodeDaoImpl.getDeleteAdapter(UniqueCodeDaoImpl.this).acquire();
            _stmt.bindLong(1, couponId);
            UniqueCodeDaoImpl.getDatabase(UniqueCodeDaoImpl.this).beginTransaction();
            try {
               // The affected-row count is ignored.
               _stmt.executeUpdateDelete();
               UniqueCodeDaoImpl.getDatabase(UniqueCodeDaoImpl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               UniqueCodeDaoImpl.getDatabase(UniqueCodeDaoImpl.this).endTransaction();
               UniqueCodeDaoImpl.getDeleteAdapter(UniqueCodeDaoImpl.this).release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object getByCouponId(long couponId, Continuation<? super List<UniqueCodeSchema>> $completion) {
      // SELECT * with one placeholder, bound immediately. The bound query is released after the
      // single read in call().
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UniqueCodeSchema WHERE couponId = ?", 1);
      _statement.bindLong(1, couponId);
      // Passed to execute so Room can cancel the query if the awaiting coroutine is cancelled.
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<UniqueCodeSchema>>() {
         @Override
         public List<UniqueCodeSchema> call() throws Exception {
            Cursor _cursor = DBUtil.query(UniqueCodeDaoImpl.getDatabase(UniqueCodeDaoImpl.this), _statement, false, (CancellationSignal)null);

            List _returnValue;
            try {
               // Looking up columns by name keeps the loop independent of the table's column
               // order. A missing column throws before any row is read.
               int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCode");
               List<UniqueCodeSchema> _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  long _tmpCouponId = _cursor.getLong(_cursorIndexOfCouponId);
                  String _tmp;
                  // Checked with isNull first, since Cursor leaves the result of getString on NULL
                  // to the implementation.
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfType);
                  }

                  String type = _tmp;
                  // A null type column reaches parseCodeType as null.
                  CodeType _tmpType = UniqueCodeDaoImpl.getTypeConverters(UniqueCodeDaoImpl.this).parseCodeType(type);
                  String _tmpCouponCode;
                  if (_cursor.isNull(_cursorIndexOfCouponCode)) {
                     _tmpCouponCode = null;
                  } else {
                     _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
                  }

                  // One entity per row, in cursor order. There is no ORDER BY, so the order is
                  // whatever SQLite returns.
                  UniqueCodeSchema _item = new UniqueCodeSchema(_tmpCouponId, _tmpType, _tmpCouponCode);
                  _result.add(_item);
               }

               _returnValue = _result;
            } finally {
               _cursor.close();
               // Released after close so later calls can reuse the pooled query.
               _statement.release();
            }

            return _returnValue;
         }
      }, $completion);
   }

   @Override
   public Object insert(UniqueCodeSchema uniqueCode, Continuation<? super Unit> $completion) {
      // true asks Room for a transaction context for this write.
      return CoroutinesRoom.execute(this.__db, true, new Callable() {
         @Override
         public Unit call() {
            // endTransaction() sits in finally and runs on every path. setTransactionSuccessful()
            // is skipped if insert() throws.
            UniqueCodeDaoImpl.getDatabase(UniqueCodeDaoImpl.this).beginTransaction();
            try {
               UniqueCodeDaoImpl.getInsertionAdapter(UniqueCodeDaoImpl.this).insert(uniqueCode);
               UniqueCodeDaoImpl.getDatabase(UniqueCodeDaoImpl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               UniqueCodeDaoImpl.getDatabase(UniqueCodeDaoImpl.this).endTransaction();
            }
         }
      }, $completion);
   }
}
