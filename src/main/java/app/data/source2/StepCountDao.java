package app.data.source2;

import app.schema.StepCountSchema;

import java.util.List;

import org.threeten.bp.LocalDate;

/**
 * Step counts stored per LocalDate. getByDate is the only blocking call.
 */
public interface StepCountDao {
   Object insert(StepCountSchema stepCount, dr.d_2 $completion);

   ku.e_2 observeLatest();

   List<StepCountSchema> getByDate(LocalDate date);

   ku.e_2 observeBetween(LocalDate from, LocalDate to);
}
