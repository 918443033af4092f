package app.data.source2;

import app.schema.CouponSchema.ImageSchema;

/**
 * Coupon images. getByCouponId returns every stored row for that coupon id.
 */
public interface CouponImageDao {
   Object insert(ImageSchema image, dr.d_2 $completion);

   Object deleteByCouponId(long couponId, dr.d_2 $completion);

   Object getByCouponId(long couponId, dr.d_2 $completion);
}
