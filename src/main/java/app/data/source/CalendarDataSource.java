package app.data.source;

import android.content.Context;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.threeten.bp.LocalDate;

/**
 * Suspend-style calendar access. findEntry takes a boxed Long, so a null id can reach
 * implementations.
 */
public interface CalendarDataSource extends NetworkConnectivity {
    Object clearCalendar(Continuation continuation);

    Object findEntry(Long id, Continuation continuation);

    Object loadCalendar(Continuation continuation);

    Object loadDay(long id, Continuation continuation);

    Object loadMonth(int month, Continuation continuation);

    Object loadYear(int year, Continuation continuation);

    Object saveDayEntries(LocalDate localDate, List list, Continuation continuation);

    abstract class Defaults {
        /**
         * Forwards to the common network availability default.
         */
        public static Object callDefault(CalendarDataSource calendarDataSource, Context context, Continuation continuation) {
            return NetworkConnectivity.Default.isNetworkAvailable(calendarDataSource, context, continuation);
        }
    }
}
