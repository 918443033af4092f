/*
 * Declares access to stored login dates: a blocking lookup of dates within a range, plus suspend
 * calls that delete dates up to a cutoff and insert one date.
 */
package app.data.source2;

import java.util.List;

import app.schema.LoginDateSchema;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LoginDateDao {
    List<LoginDateSchema> findBetween(org.threeten.bp.ZonedDateTime date, org.threeten.bp.ZonedDateTime date2);

    Object deleteBefore(org.threeten.bp.ZonedDateTime date, Continuation<? super Unit> continuation);

    Object insert(LoginDateSchema loginDateSchema, Continuation<? super Unit> continuation);
}
