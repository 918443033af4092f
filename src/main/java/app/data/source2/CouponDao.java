package app.data.source2;

import app.schema.UnreadCountSchema;

/**
 * observeAll returns an observed result, and insert takes a completion argument.
 */
public interface CouponDao {
   ku.e_2 observeAll();

   Object insert(UnreadCountSchema unreadCount, dr.d_2 $completion);
}
