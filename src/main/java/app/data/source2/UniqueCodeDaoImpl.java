package app.data.source2;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.convert.TypeConverters;
import app.model.CodeType;
import app.schema.CouponSchema.UniqueCodeSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Codes per coupon. type is a CodeType stored as text through formatSixth and read back through
 * parseSixth.
 */
public final class UniqueCodeDaoImpl implements UniqueCodeDao {
   private final x5.w_2 __db;
   private final x5.k_2 __insertionAdapterOfUniqueCodeSchema;
   private final x5.d0_2 __deletionAdapterOfUniqueCodeSchema;
   private final TypeConverters typeConverters = new TypeConverters();

   public UniqueCodeDaoImpl(x5.w_2 __db) {
      this.__db = __db;
      this.__insertionAdapterOfUniqueCodeSchema = new x5.k_2(__db) {
         @Override
         public String e() {
            // couponId binds to 1, type to 2 and couponCode to 3. OR REPLACE overwrites a
            // conflicting row.
            return "INSERT OR REPLACE INTO `UniqueCodeSchema` (`couponId`,`type`,`couponCode`) VALUES (?,?,?)";
         }

         @Override
         public void i(c6.k_2 statement, Object entity) {
            bind(statement, (UniqueCodeSchema) entity);
         }

         public void bind(c6.k_2 statement, UniqueCodeSchema entity) {
            statement.r0(1, entity.getCouponId());
            // A null result from formatSixth takes the C0 branch, the same as a null couponCode.
            String _tmp = getTypeConverters(UniqueCodeDaoImpl.this).formatSixth(entity.getType());
            if (_tmp == null) {
               statement.C0(2);
            } else {
               statement.h0(2, _tmp);
            }

            if (entity.getCouponCode() == null) {
               statement.C0(3);
            } else {
               statement.h0(3, entity.getCouponCode());
            }

         }
      };
      this.__deletionAdapterOfUniqueCodeSchema = new x5.d0_2(__db) {
         @Override
         public String e() {
            // Removes every row carrying this couponId, not just one.
            return "DELETE FROM UniqueCodeSchema WHERE couponId = ?";
         }
      };
   }

   static x5.w_2 getDatabase(UniqueCodeDaoImpl $this) {
      return $this.__db;
   }

   static x5.k_2 getInsertionAdapter(UniqueCodeDaoImpl $this) {
      return $this.__insertionAdapterOfUniqueCodeSchema;
   }

   static x5.d0_2 getDeleteAdapter(UniqueCodeDaoImpl $this) {
      return $this.__deletionAdapterOfUniqueCodeSchema;
   }

   static TypeConverters getTypeConverters(UniqueCodeDaoImpl $this) {
      return $this.typeConverters;
   }

   public static List emptyList() {
      return Collections.emptyList();
   }

   @Override
   public Object deleteByCouponId(long couponId, dr.d_2 $completion) {
      return x5.f_2.c(this.__db, true, new Callable() {
         @Override
         public zq.v_2 call() {
            // _stmt is bound before e(). In finally, h(_stmt) follows j(), so both run even when
            // H() throws.
            c6.k_2 _stmt = UniqueCodeDaoImpl.getDeleteAdapter(UniqueCodeDaoImpl.this).b();
            _stmt.r0(1, couponId);
            UniqueCodeDaoImpl.getDatabase(UniqueCodeDaoImpl.this).e();
            try {
               _stmt.H();
               UniqueCodeDaoImpl.getDatabase(UniqueCodeDaoImpl.this).D();
               return zq.v_2.a;
            } finally {
               UniqueCodeDaoImpl.getDatabase(UniqueCodeDaoImpl.this).j();
               UniqueCodeDaoImpl.getDeleteAdapter(UniqueCodeDaoImpl.this).h(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object getByCouponId(long couponId, dr.d_2 $completion) {
      // SELECT * places columns by table definition, so each position is resolved from its name. A
      // coupon with no rows gives an empty list.
      x5.a0_2 _statement = x5.a0_2.c("SELECT * FROM UniqueCodeSchema WHERE couponId = ?", 1);
      _statement.r0(1, couponId);
      CancellationSignal _cancellationSignal = z5.b_2.a();
      return x5.f_2.b(this.__db, false, _cancellationSignal, new Callable<List<UniqueCodeSchema>>() {
         @Override
         public List<UniqueCodeSchema> call() throws Exception {
            Cursor _cursor = z5.b_2.c(UniqueCodeDaoImpl.getDatabase(UniqueCodeDaoImpl.this), _statement, false, (CancellationSignal)null);

            List _returnValue;
            try {
               int _cursorIndexOfCouponId = z5.a_2.d(_cursor, "couponId");
               int _cursorIndexOfType = z5.a_2.d(_cursor, "type");
               int _cursorIndexOfCouponCode = z5.a_2.d(_cursor, "couponCode");
               List<UniqueCodeSchema> _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  long _tmpCouponId = _cursor.getLong(_cursorIndexOfCouponId);
                  String _tmp;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfType);
                  }

                  String type = _tmp;
                  // A null type column reaches parseSixth as null.
                  CodeType _tmpType = UniqueCodeDaoImpl.getTypeConverters(UniqueCodeDaoImpl.this).parseSixth(type);
                  String _tmpCouponCode;
                  if (_cursor.isNull(_cursorIndexOfCouponCode)) {
                     _tmpCouponCode = null;
                  } else {
                     _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
                  }

                  UniqueCodeSchema _item = new UniqueCodeSchema(_tmpCouponId, _tmpType, _tmpCouponCode);
                  _result.add(_item);
               }

               _returnValue = _result;
            } finally {
               _cursor.close();
               _statement.h();
            }

            return _returnValue;
         }
      }, $completion);
   }

   @Override
   public Object insert(UniqueCodeSchema uniqueCode, dr.d_2 $completion) {
      return x5.f_2.c(this.__db, true, new Callable() {
         @Override
         public zq.v_2 call() {
            // j() sits in finally and runs on every path. D() is skipped if k() throws.
            UniqueCodeDaoImpl.getDatabase(UniqueCodeDaoImpl.this).e();
            try {
               UniqueCodeDaoImpl.getInsertionAdapter(UniqueCodeDaoImpl.this).k(uniqueCode);
               UniqueCodeDaoImpl.getDatabase(UniqueCodeDaoImpl.this).D();
               return zq.v_2.a;
            } finally {
               UniqueCodeDaoImpl.getDatabase(UniqueCodeDaoImpl.this).j();
            }
         }
      }, $completion);
   }
}
