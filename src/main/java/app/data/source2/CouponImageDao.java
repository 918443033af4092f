/*
 * Declares suspending operations on coupon images: insert one ImageSchema, delete the images
 * stored under a coupon id, and load a coupon's images as a list.
 */
package app.data.source2;

import app.schema.CouponSchema.ImageSchema;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CouponImageDao {
   Object insert(ImageSchema image, Continuation<? super Unit> $completion);

   Object deleteByCouponId(long couponId, Continuation<? super Unit> $completion);

   Object getByCouponId(long couponId, Continuation<? super List<ImageSchema>> $completion);
}
