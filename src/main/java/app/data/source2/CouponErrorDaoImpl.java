package app.data.source2;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.schema.CouponErrorSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Records coupon ids. The entity's couponId maps to the id column.
 */
public final class CouponErrorDaoImpl implements CouponErrorDao {
   private final x5.w_2 __db;
   private final x5.k_2 __insertionAdapterOfCouponErrorSchema;
   private final x5.d0_2 __deletionAdapterOfCouponErrorSchema;

   public CouponErrorDaoImpl(x5.w_2 __db) {
      this.__db = __db;
      this.__insertionAdapterOfCouponErrorSchema = new x5.k_2(__db) {
         @Override
         public String e() {
            // id is the only column, and it is bound from getCouponId.
            return "INSERT OR REPLACE INTO `CouponErrorSchema` (`id`) VALUES (?)";
         }

         @Override
         public void i(c6.k_2 statement, Object entity) {
            bind(statement, (CouponErrorSchema) entity);
         }

         public void bind(c6.k_2 statement, CouponErrorSchema entity) {
            statement.r0(1, entity.getCouponId());
         }
      };
      this.__deletionAdapterOfCouponErrorSchema = new x5.d0_2(__db) {
         @Override
         public String e() {
            // This adapter only supplies the SQL. deleteById binds the id to it.
            return "DELETE FROM CouponErrorSchema WHERE id = ?";
         }
      };
   }

   static x5.w_2 getDatabase(CouponErrorDaoImpl $this) {
      return $this.__db;
   }

   static x5.k_2 getInsertionAdapter(CouponErrorDaoImpl $this) {
      return $this.__insertionAdapterOfCouponErrorSchema;
   }

   static x5.d0_2 getDeleteAdapter(CouponErrorDaoImpl $this) {
      return $this.__deletionAdapterOfCouponErrorSchema;
   }

   public static List emptyList() {
      return Collections.emptyList();
   }

   @Override
   public Object deleteById(long id, dr.d_2 $completion) {
      return x5.f_2.c(this.__db, true, new Callable() {
         @Override
         public zq.v_2 call() {
            // _stmt is bound before e(). In finally, h(_stmt) follows j(), so both run even when
            // H() throws.
            c6.k_2 _stmt = CouponErrorDaoImpl.getDeleteAdapter(CouponErrorDaoImpl.this).b();
            _stmt.r0(1, id);
            CouponErrorDaoImpl.getDatabase(CouponErrorDaoImpl.this).e();
            try {
               _stmt.H();
               CouponErrorDaoImpl.getDatabase(CouponErrorDaoImpl.this).D();
               return zq.v_2.a;
            } finally {
               CouponErrorDaoImpl.getDatabase(CouponErrorDaoImpl.this).j();
               CouponErrorDaoImpl.getDeleteAdapter(CouponErrorDaoImpl.this).h(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object getAllIds(dr.d_2 $completion) {
      // Positions are fixed by the select list, with id at column 0. An empty table gives an empty
      // list.
      x5.a0_2 _statement = x5.a0_2.c("SELECT `CouponErrorSchema`.`id` AS `id` FROM CouponErrorSchema", 0);
      CancellationSignal _cancellationSignal = z5.b_2.a();
      return x5.f_2.b(this.__db, false, _cancellationSignal, new Callable<List<CouponErrorSchema>>() {
         @Override
         public List<CouponErrorSchema> call() throws Exception {
            Cursor _cursor = z5.b_2.c(CouponErrorDaoImpl.getDatabase(CouponErrorDaoImpl.this), _statement, false, (CancellationSignal)null);

            List _returnValue;
            try {
               List<CouponErrorSchema> _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  long _tmpCouponId = _cursor.getLong(0);
                  CouponErrorSchema _item = new CouponErrorSchema(_tmpCouponId);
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
   public Object insert(CouponErrorSchema couponError, dr.d_2 $completion) {
      return x5.f_2.c(this.__db, true, new Callable() {
         @Override
         public zq.v_2 call() {
            // j() sits in finally and runs on every path. D() is reached only if k() returns
            // normally.
            CouponErrorDaoImpl.getDatabase(CouponErrorDaoImpl.this).e();
            try {
               CouponErrorDaoImpl.getInsertionAdapter(CouponErrorDaoImpl.this).k(couponError);
               CouponErrorDaoImpl.getDatabase(CouponErrorDaoImpl.this).D();
               return zq.v_2.a;
            } finally {
               CouponErrorDaoImpl.getDatabase(CouponErrorDaoImpl.this).j();
            }
         }
      }, $completion);
   }
}
