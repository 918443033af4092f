package app.data.source2;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.convert.TypeConverters;
import app.model.CodeType;
import app.schema.CouponSchema.ImageSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Images per coupon, with a CodeType stored as text through formatSixth. The table is named
 * CouponImageSchema while the entity class is ImageSchema.
 */
public final class CouponImageDaoImpl implements CouponImageDao {
   private final x5.w_2 __db;
   private final x5.k_2 __insertionAdapterOfImageSchema;
   private final x5.d0_2 __deletionAdapterOfImageSchema;
   private final TypeConverters typeConverters = new TypeConverters();

   public CouponImageDaoImpl(x5.w_2 __db) {
      this.__db = __db;
      this.__insertionAdapterOfImageSchema = new x5.k_2(__db) {
         @Override
         public String e() {
            // couponId binds to 1, type to 2, imageUrl to 3 and description to 4. OR REPLACE
            // overwrites a conflicting row.
            return "INSERT OR REPLACE INTO `CouponImageSchema` (`couponId`,`type`,`imageUrl`,`description`) VALUES (?,?,?,?)";
         }

         @Override
         public void i(c6.k_2 statement, Object entity) {
            bind(statement, (ImageSchema) entity);
         }

         public void bind(c6.k_2 statement, ImageSchema entity) {
            statement.r0(1, entity.getCouponId());
            String _tmp = getTypeConverters(CouponImageDaoImpl.this).formatSixth(entity.getType());
            if (_tmp == null) {
               statement.C0(2);
            } else {
               statement.h0(2, _tmp);
            }

            // imageUrl and description each take the C0 branch when null, so either one may be
            // absent independently.
            if (entity.getImageUrl() == null) {
               statement.C0(3);
            } else {
               statement.h0(3, entity.getImageUrl());
            }

            if (entity.getDescription() == null) {
               statement.C0(4);
            } else {
               statement.h0(4, entity.getDescription());
            }

         }
      };
      this.__deletionAdapterOfImageSchema = new x5.d0_2(__db) {
         @Override
         public String e() {
            // Removes all images for the coupon in one statement.
            return "DELETE FROM CouponImageSchema WHERE couponId = ?";
         }
      };
   }

   static x5.w_2 getDatabase(CouponImageDaoImpl $this) {
      return $this.__db;
   }

   static x5.k_2 getInsertionAdapter(CouponImageDaoImpl $this) {
      return $this.__insertionAdapterOfImageSchema;
   }

   static x5.d0_2 getDeleteAdapter(CouponImageDaoImpl $this) {
      return $this.__deletionAdapterOfImageSchema;
   }

   static TypeConverters getTypeConverters(CouponImageDaoImpl $this) {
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
            c6.k_2 _stmt = CouponImageDaoImpl.getDeleteAdapter(CouponImageDaoImpl.this).b();
            _stmt.r0(1, couponId);
            CouponImageDaoImpl.getDatabase(CouponImageDaoImpl.this).e();
            try {
               _stmt.H();
               CouponImageDaoImpl.getDatabase(CouponImageDaoImpl.this).D();
               return zq.v_2.a;
            } finally {
               CouponImageDaoImpl.getDatabase(CouponImageDaoImpl.this).j();
               CouponImageDaoImpl.getDeleteAdapter(CouponImageDaoImpl.this).h(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object getByCouponId(long couponId, dr.d_2 $completion) {
      // SELECT * places columns by table definition, so positions are resolved from names. A
      // coupon with no images gives an empty list.
      x5.a0_2 _statement = x5.a0_2.c("SELECT * FROM CouponImageSchema WHERE couponId = ?", 1);
      _statement.r0(1, couponId);
      CancellationSignal _cancellationSignal = z5.b_2.a();
      return x5.f_2.b(this.__db, false, _cancellationSignal, new Callable<List<ImageSchema>>() {
         @Override
         public List<ImageSchema> call() throws Exception {
            Cursor _cursor = z5.b_2.c(CouponImageDaoImpl.getDatabase(CouponImageDaoImpl.this), _statement, false, (CancellationSignal)null);

            List _returnValue;
            try {
               int _cursorIndexOfCouponId = z5.a_2.d(_cursor, "couponId");
               int _cursorIndexOfType = z5.a_2.d(_cursor, "type");
               int _cursorIndexOfImageUrl = z5.a_2.d(_cursor, "imageUrl");
               int _cursorIndexOfDescription = z5.a_2.d(_cursor, "description");
               List<ImageSchema> _result = new ArrayList(_cursor.getCount());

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
                  CodeType _tmpType = CouponImageDaoImpl.getTypeConverters(CouponImageDaoImpl.this).parseSixth(type);
                  String _tmpImageUrl;
                  if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                     _tmpImageUrl = null;
                  } else {
                     _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                  }

                  String _tmpDescription;
                  if (_cursor.isNull(_cursorIndexOfDescription)) {
                     _tmpDescription = null;
                  } else {
                     _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                  }

                  ImageSchema _item = new ImageSchema(_tmpCouponId, _tmpType, _tmpImageUrl, _tmpDescription);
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
   public Object insert(ImageSchema image, dr.d_2 $completion) {
      return x5.f_2.c(this.__db, true, new Callable() {
         @Override
         public zq.v_2 call() {
            // j() sits in finally and runs on every path. D() is reached only if k() returns
            // normally.
            CouponImageDaoImpl.getDatabase(CouponImageDaoImpl.this).e();
            try {
               CouponImageDaoImpl.getInsertionAdapter(CouponImageDaoImpl.this).k(image);
               CouponImageDaoImpl.getDatabase(CouponImageDaoImpl.this).D();
               return zq.v_2.a;
            } finally {
               CouponImageDaoImpl.getDatabase(CouponImageDaoImpl.this).j();
            }
         }
      }, $completion);
   }
}
