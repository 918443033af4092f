/*
 * Implements ActiveRallyDao on a Room database. Both writes go through CoroutinesRoom.execute and
 * run inside a database transaction. The read side is a Flow that reruns its query whenever the
 * ActiveRallySchema table changes. The insertion adapter and delete statement are built once in
 * the constructor and reused on each call.
 */
package app.data.source2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import app.schema.ActiveRallySchema;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import kotlin.Unit;

public final class ActiveRallyDaoImpl implements ActiveRallyDao {
    private final RoomDatabase database;

    public ActiveRallyDaoImpl(RoomDatabase database) {
        this.database = database;
        // Upserts a row. With INSERT OR REPLACE, a row whose unique key matches an existing one
        // replaces it instead of failing.
        this.insertionAdapter = new EntityInsertionAdapter<ActiveRallySchema>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ActiveRallySchema` (`id`,`stepProgress`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ActiveRallySchema entity) {
                // Placeholder 1 takes id and placeholder 2 takes stepProgress, matching the column
                // order in the INSERT text.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getStepProgress());
            }
        };
        // The shared statement is compiled once and handed out by acquire and taken back by
        // release, so each caller must release what it acquired.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ActiveRallySchema";
            }
        };
    }

    public static List emptyList() {
        return Collections.emptyList();
    }

    private final EntityInsertionAdapter<ActiveRallySchema> insertionAdapter;
    private final SharedSQLiteStatement deleteAdapter;

    @Override
    public Flow<List<ActiveRallySchema>> observeActiveRally() {
        // LIMIT 1 means each emitted list holds zero or one element. The 0 is the count of bind
        // arguments, since the query has no placeholders.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `ActiveRallySchema`.`id` AS `id`, `ActiveRallySchema`.`stepProgress` AS `stepProgress` FROM ActiveRallySchema LIMIT 1", 0);
        // The table-name array tells Room which table to watch. Any write to ActiveRallySchema
        // reruns call() and emits a fresh list. False means the read is not wrapped in a
        // transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ActiveRallySchema"}, new Callable<List<ActiveRallySchema>>() {
            @Override
            public List<ActiveRallySchema> call() {
                long stepProgress;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    List<ActiveRallySchema> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are read by position. Index 0 is id and index 1 is stepProgress,
                        // following the aliases in the SELECT.
                        long id = cursor.getLong(0);
                        stepProgress = cursor.getLong(1);
                        arrayList.add(new ActiveRallySchema(id, stepProgress));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            // The same query object is reused on every rerun of the flow, so it is released only
            // when this callable is finalized, not after each read.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        // True asks Room to run the callable in a transaction context. The result is Unit, or a
        // suspension marker while the coroutine waits.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquiredStatement = ActiveRallyDaoImpl.this.deleteAdapter.acquire();
                ActiveRallyDaoImpl activeRallyDaoImpl = ActiveRallyDaoImpl.this;
                activeRallyDaoImpl.database.beginTransaction();
                try {
                    acquiredStatement.executeUpdateDelete();
                    activeRallyDaoImpl.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached. If
                    // executeUpdateDelete throws, the delete is rolled back. The statement is then
                    // released whether or not the delete worked.
                    activeRallyDaoImpl.database.endTransaction();
                    ActiveRallyDaoImpl.this.deleteAdapter.release(acquiredStatement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final ActiveRallySchema activeRallySchema, Continuation<? super Unit> continuation) {
        // Runs the upsert in its own transaction. An exception from the adapter skips
        // setTransactionSuccessful, so nothing is written.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ActiveRallyDaoImpl.this.database.beginTransaction();
                try {
                    ActiveRallyDaoImpl.this.insertionAdapter.insert(activeRallySchema);
                    ActiveRallyDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ActiveRallyDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
