package app.data.source2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.schema.CouponSchema.FixedUrlSchema;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Fixed URL rewards per coupon. Every call suspends.
 */
@Dao
public interface FixedUrlDao {
  @Query("SELECT * FROM FixedUrlSchema WHERE couponId = :couponId")
  Object getFixedUrls(long couponId, Continuation<? super List<FixedUrlSchema>> continuation);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  Object insertFixedUrl(FixedUrlSchema schema, Continuation<? super Unit> continuation);

  @Query("DELETE FROM FixedUrlSchema WHERE couponId = :couponId")
  Object deleteFixedUrls(long couponId, Continuation<? super Unit> continuation);
}
