package app.data.source2;

import app.schema.CouponSchema.UniqueCodeSchema;

/**
 * Unique codes per coupon. deleteByCouponId removes every row for that coupon.
 */
public interface UniqueCodeDao {
   Object insert(UniqueCodeSchema uniqueCode, dr.d_2 $completion);

   Object deleteByCouponId(long couponId, dr.d_2 $completion);

   Object getByCouponId(long couponId, dr.d_2 $completion);
}
