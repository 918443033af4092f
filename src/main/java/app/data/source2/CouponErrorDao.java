package app.data.source2;

import app.schema.CouponErrorSchema;

/**
 * Coupon ids recorded as errors, with insert, delete by id and listing.
 */
public interface CouponErrorDao {
   Object insert(CouponErrorSchema couponError, dr.d_2 $completion);

   Object deleteById(long id, dr.d_2 $completion);

   Object getAllIds(dr.d_2 $completion);
}
