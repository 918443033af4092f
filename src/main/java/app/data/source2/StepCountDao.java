/*
 * Declares access to StepCountSchema rows: a suspending insert, a Flow for the most recent row, a
 * blocking lookup by one date, and a Flow over a range of dates.
 */
package app.data.source2;

import app.schema.StepCountSchema;

import java.util.List;

import org.threeten.bp.LocalDate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface StepCountDao {
   Object insert(StepCountSchema stepCount, Continuation<? super Unit> $completion);

   Flow<List<StepCountSchema>> observeLatest();

   List<StepCountSchema> getByDate(LocalDate date);

   Flow<List<StepCountSchema>> observeBetween(LocalDate from, LocalDate to);
}
