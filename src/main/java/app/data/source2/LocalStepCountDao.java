package app.data.source2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.schema.LocalStepCountSchema;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The locally counted steps, kept in a single row.
 */
@Dao
public interface LocalStepCountDao {
  @Query("SELECT * FROM LocalStepCountSchema LIMIT 1")
  Flow<List<LocalStepCountSchema>> getLocalStepCount();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  Object insertLocalStepCount(LocalStepCountSchema schema, Continuation<? super Unit> continuation);
}
