/*
 * Implements LoginDateDao on a Room database. Each ZonedDateTime goes through
 * TypeConverters.formatTemporal on the way in and parseTemporal on the way out. findBetween runs
 * on the calling thread. deleteBefore and insert suspend and run in transactions. All three
 * methods share one converter instance and reuse prebuilt statements.
 */
package app.data.source2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.convert.TypeConverters;
import kotlin.coroutines.Continuation;
import app.schema.LoginDateSchema;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;

/**
 * Login dates are stored as text from TypeConverters.formatTemporal, so SQL range tests compare
 * strings. The range query and the delete give the right rows only if that text sorts in the same
 * order as the dates.
 */
public final class LoginDateDaoImpl implements LoginDateDao {
    /**
     * One converter serves the insert binding, the range query and the delete, so all three use
     * the same text form for a date.
     */
    private final TypeConverters dateConverter;
    private final RoomDatabase database;

    public LoginDateDaoImpl(RoomDatabase database) {
        this.dateConverter = new TypeConverters();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LoginDateSchema>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LoginDateSchema` (`date`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LoginDateSchema entity) {
                TypeConverters typeConverters;
                typeConverters = dateConverter;
                // A null date, or one the converter maps to null, is stored as SQL NULL. Such rows
                // never match the BETWEEN or <= tests below.
                String formatTemporal = typeConverters.formatTemporal(entity.getDate());
                if (formatTemporal == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, formatTemporal);
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The test is <=, so a row equal to the cutoff is deleted as well as older ones.
                return "DELETE FROM LoginDateSchema WHERE date <= ?";
            }
        };
    }

    public static List emptyList() {
        return Collections.emptyList();
    }

    private final EntityInsertionAdapter<LoginDateSchema> insertionAdapter;
    private final SharedSQLiteStatement deleteAdapter;

    @Override
    public List<LoginDateSchema> findBetween(org.threeten.bp.ZonedDateTime date, org.threeten.bp.ZonedDateTime date2) {
        // BETWEEN includes both ends. A login at exactly date or date2 is returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LoginDateSchema WHERE date BETWEEN ? AND ?", 2);
        String fromText = dateConverter.formatTemporal(date);
        // If either bound converts to null, BETWEEN compares against NULL and the query returns no
        // rows.
        if (fromText == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, fromText);
        }
        String toText = dateConverter.formatTemporal(date2);
        if (toText == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, toText);
        }
        // This read blocks the calling thread. Room throws here if the caller is inside a
        // suspending transaction, where a blocking query is not allowed.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<LoginDateSchema> list;
        try {
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL date column is passed to parseTemporal as null, and the resulting value
                // is wrapped as is.
                String dateText = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                org.threeten.bp.ZonedDateTime loginDate = dateConverter.parseTemporal(dateText);
                list.add(new LoginDateSchema(loginDate));
            }
        } finally {
            cursor.close();
            // The query is released in finally, so it goes back to Room's pool even if reading or
            // parsing throws.
            query.release();
        }
        return list;
    }

    @Override
    public Object deleteBefore(final org.threeten.bp.ZonedDateTime date, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquiredStatement = LoginDateDaoImpl.this.deleteAdapter.acquire();
                TypeConverters typeConverters = LoginDateDaoImpl.this.dateConverter;
                // The cutoff must use the same formatTemporal text as stored rows, or the <=
                // string comparison would not line up with date order.
                String formatTemporal = typeConverters.formatTemporal(date);
                if (formatTemporal == null) {
                    acquiredStatement.bindNull(1);
                } else {
                    acquiredStatement.bindString(1, formatTemporal);
                }
                LoginDateDaoImpl loginDateDaoImpl = LoginDateDaoImpl.this;
                loginDateDaoImpl.database.beginTransaction();
                try {
                    acquiredStatement.executeUpdateDelete();
                    loginDateDaoImpl.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    loginDateDaoImpl.database.endTransaction();
                    LoginDateDaoImpl.this.deleteAdapter.release(acquiredStatement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final LoginDateSchema loginDateSchema, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The insert is wrapped in a transaction, so a failing insert leaves the table
                // unchanged.
                LoginDateDaoImpl.this.database.beginTransaction();
                try {
                    LoginDateDaoImpl.this.insertionAdapter.insert(loginDateSchema);
                    LoginDateDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LoginDateDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
