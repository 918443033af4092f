package app.data.source2;

import java.util.List;

import app.schema.LoginDateSchema;
import zq.Unit;

public interface LoginDateDao {
    /**
     * Both bounds are inclusive, because the implementation uses SQL BETWEEN.
     */
    List<LoginDateSchema> findBetween(org.threeten.bp.ZonedDateTime date, org.threeten.bp.ZonedDateTime date2);

    Object deleteBefore(org.threeten.bp.ZonedDateTime date, dr.Continuation<? super Unit> continuation);

    Object insert(LoginDateSchema loginDateSchema, dr.Continuation<? super Unit> continuation);
}
