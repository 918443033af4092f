/*
 * A Room DAO declared in Java with explicit Continuation parameters, so Kotlin callers see each
 * method as a suspend function.
 */
package app.data.source2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.schema.CouponUsingSchema;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Coupons being used, keyed by coupon id. Every call suspends.
 */
@Dao
public interface CouponDao2 {
  /**
   * Returns a list, which is empty when no row has the id.
   */
  @Query("SELECT * FROM CouponUsingSchema WHERE id = :id")
  Object getCouponById(long id, Continuation<? super List<CouponUsingSchema>> continuation);

  /**
   * A coupon whose id already exists replaces the old row.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  Object insertCoupon(CouponUsingSchema schema, Continuation<? super Unit> continuation);

  /**
   * Deleting an id with no row is not an error.
   */
  @Query("DELETE FROM CouponUsingSchema WHERE id = :id")
  Object deleteCoupon(long id, Continuation<? super Unit> continuation);
}
