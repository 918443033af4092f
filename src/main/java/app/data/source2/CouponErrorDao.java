/*
 * Declares suspending operations on CouponErrorSchema rows: insert one row, delete one by its
 * numeric id, and load a list of rows.
 */
package app.data.source2;

import app.schema.CouponErrorSchema;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CouponErrorDao {
   Object insert(CouponErrorSchema couponError, Continuation<? super Unit> $completion);

   Object deleteById(long id, Continuation<? super Unit> $completion);

   Object getAllIds(Continuation<? super List<CouponErrorSchema>> $completion);
}
