package app.data.source2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.schema.CouponSchema.JanCodeSchema;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * JAN code rewards per coupon. Every call suspends.
 */
@Dao
public interface JanCodeDao {
  @Query("SELECT * FROM JanCodeSchema WHERE couponId = :couponId")
  Object getJanCodes(long couponId, Continuation<? super List<JanCodeSchema>> continuation);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  Object insertJanCode(JanCodeSchema schema, Continuation<? super Unit> continuation);

  @Query("DELETE FROM JanCodeSchema WHERE couponId = :couponId")
  Object deleteJanCodes(long couponId, Continuation<? super Unit> continuation);
}
