/*
 * Persists coupon image rows keyed by couponId, converting the CodeType field to and from text
 * with a private TypeConverters instance. The insertion adapter upserts one row from an
 * ImageSchema and binds NULL for any absent text. deleteByCouponId removes all rows sharing a
 * coupon id through a shared, pooled statement, and both writes run inside a transaction via
 * CoroutinesRoom.execute. getByCouponId binds the id into a pooled query, maps each cursor row
 * back to an ImageSchema with the same null handling in reverse, and then releases the query. A
 * stored type reads back as the same CodeType only as far as parseCodeType undoes formatCodeType.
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
import app.schema.CouponSchema.ImageSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Images per coupon, with a CodeType stored as text through formatCodeType. The table is named
 * CouponImageSchema while the entity class is ImageSchema.
 */
public final class CouponImageDaoImpl implements CouponImageDao {
   private final RoomDatabase __db;
   /**
    * Built once in the constructor and shared by every insert. Its bind reads typeConverters at
    * insert time.
    */
   private final EntityInsertionAdapter __insertionAdapterOfImageSchema;
   private final SharedSQLiteStatement __deletionAdapterOfImageSchema;
   /**
    * One converter instance serves both the write and the read path, so the text form of a
    * CodeType is produced and parsed by the same object.
    */
   private final TypeConverters typeConverters = new TypeConverters();

   public CouponImageDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfImageSchema = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // The column order here fixes the bind indices below: 1 is couponId, 2 is type, 3 is
            // imageUrl, 4 is description.
            return "INSERT OR REPLACE INTO `CouponImageSchema` (`couponId`,`type`,`imageUrl`,`description`) VALUES (?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bind(statement, (ImageSchema) entity);
         }

         public void bind(SupportSQLiteStatement statement, ImageSchema entity) {
            statement.bindLong(1, entity.getCouponId());
            // formatCodeType may return null. In that case the type column stores SQL NULL instead
            // of a string.
            String _tmp = getTypeConverters(CouponImageDaoImpl.this).formatCodeType(entity.getType());
            if (_tmp == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, _tmp);
            }

            // imageUrl and description each take the bindNull branch when null, so either one may
            // be absent independently.
            if (entity.getImageUrl() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getImageUrl());
            }

            if (entity.getDescription() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getDescription());
            }

         }
      };
      this.__deletionAdapterOfImageSchema = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Matches on couponId alone, so one call clears all images of that coupon. No match is
            // not an error.
            return "DELETE FROM CouponImageSchema WHERE couponId = ?";
         }
      };
   }

   static RoomDatabase getDatabase(CouponImageDaoImpl $this) {
      return $this.__db;
   }

   static EntityInsertionAdapter getInsertionAdapter(CouponImageDaoImpl $this) {
      return $this.__insertionAdapterOfImageSchema;
   }

   static SharedSQLiteStatement getDeleteAdapter(CouponImageDaoImpl $this) {
      return $this.__deletionAdapterOfImageSchema;
   }

   static TypeConverters getTypeConverters(CouponImageDaoImpl $this) {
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
            SupportSQLiteStatement _stmt = CouponImageDaoImpl.getDeleteAdapter(CouponImageDaoImpl.this).acquire();
            _stmt.bindLong(1, couponId);
            CouponImageDaoImpl.getDatabase(CouponImageDaoImpl.this).beginTransaction();
            try {
               // The count of deleted rows is discarded.
               _stmt.executeUpdateDelete();
               CouponImageDaoImpl.getDatabase(CouponImageDaoImpl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               CouponImageDaoImpl.getDatabase(CouponImageDaoImpl.this).endTransaction();
               CouponImageDaoImpl.getDeleteAdapter(CouponImageDaoImpl.this).release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object getByCouponId(long couponId, Continuation<? super List<ImageSchema>> $completion) {
      // Has one placeholder, bound right away with the coupon id. The query is released in the
      // finally block of call(), after its single read.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CouponImageSchema WHERE couponId = ?", 1);
      _statement.bindLong(1, couponId);
      // Handed to execute so Room can cancel the query when the caller's coroutine is cancelled.
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<ImageSchema>>() {
         @Override
         public List<ImageSchema> call() throws Exception {
            Cursor _cursor = DBUtil.query(CouponImageDaoImpl.getDatabase(CouponImageDaoImpl.this), _statement, false, (CancellationSignal)null);

            List _returnValue;
            try {
               // SELECT * leaves column order to the table definition, so indices are resolved by
               // name. A missing column throws before any row is read.
               int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
               int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
               List<ImageSchema> _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  long _tmpCouponId = _cursor.getLong(_cursorIndexOfCouponId);
                  String _tmp;
                  // Cursor leaves getString's behaviour on NULL to the implementation, so each
                  // text column is checked with isNull first and passed on as Java null.
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfType);
                  }

                  String type = _tmp;
                  // A null type column reaches parseCodeType as null.
                  CodeType _tmpType = CouponImageDaoImpl.getTypeConverters(CouponImageDaoImpl.this).parseCodeType(type);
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

                  // One ImageSchema per row, in cursor order. The query has no ORDER BY, so the
                  // order is whatever SQLite returns.
                  ImageSchema _item = new ImageSchema(_tmpCouponId, _tmpType, _tmpImageUrl, _tmpDescription);
                  _result.add(_item);
               }

               _returnValue = _result;
            } finally {
               _cursor.close();
               // Released after the cursor is closed, which returns the query to Room's pool for
               // later calls.
               _statement.release();
            }

            return _returnValue;
         }
      }, $completion);
   }

   @Override
   public Object insert(ImageSchema image, Continuation<? super Unit> $completion) {
      // OR REPLACE resolves key conflicts, so inserting an image that collides with a stored key
      // overwrites that row rather than throwing.
      return CoroutinesRoom.execute(this.__db, true, new Callable() {
         @Override
         public Unit call() {
            // endTransaction() sits in finally and runs on every path. setTransactionSuccessful()
            // is reached only if insert() returns normally.
            CouponImageDaoImpl.getDatabase(CouponImageDaoImpl.this).beginTransaction();
            try {
               CouponImageDaoImpl.getInsertionAdapter(CouponImageDaoImpl.this).insert(image);
               CouponImageDaoImpl.getDatabase(CouponImageDaoImpl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               CouponImageDaoImpl.getDatabase(CouponImageDaoImpl.this).endTransaction();
            }
         }
      }, $completion);
   }
}
