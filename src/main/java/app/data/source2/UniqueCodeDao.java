/*
 * Declares suspending operations on coupon codes: insert one UniqueCodeSchema, delete the codes
 * stored under a coupon id, and load them as a list.
 */
package app.data.source2;

import app.schema.CouponSchema.UniqueCodeSchema;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UniqueCodeDao {
   Object insert(UniqueCodeSchema uniqueCode, Continuation<? super Unit> $completion);

   Object deleteByCouponId(long couponId, Continuation<? super Unit> $completion);

   Object getByCouponId(long couponId, Continuation<? super List<UniqueCodeSchema>> $completion);
}
