/*
 * Implements CampaignRallyGoalDao on a Room database. Writes use prebuilt statements inside
 * transactions started through CoroutinesRoom.execute. findByRallyId is a one-shot read that can
 * be cancelled. It maps each cursor row back to a CampaignRallyGoalSchema by column name. Each
 * call binds its own arguments into an acquired statement or query and releases it when done.
 */
package app.data.source2;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.schema.CampaignRallyGoalSchema;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CampaignRallyGoalDaoImpl implements CampaignRallyGoalDao {
    private final RoomDatabase database;

    public CampaignRallyGoalDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CampaignRallyGoalSchema>(database) {
            @Override
            public String createQuery() {
                // Upserts a goal over five columns. A row whose unique key already exists is
                // replaced, not rejected.
                return "INSERT OR REPLACE INTO `CampaignRallyGoalSchema` (`id`,`title`,`bannerImageUrl`,`description`,`rallyId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CampaignRallyGoalSchema entity) {
                statement.bindLong(1, entity.getId());
                // The three text columns may be null. bindNull is used because a null string can't
                // be passed to bindString.
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getBannerImageUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBannerImageUrl());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDescription());
                }
                // rallyId is a primitive long and is always bound as a number. It is the column
                // findByRallyId filters on.
                statement.bindLong(5, entity.getRallyId());
            }
        };
        this.deleteByIdAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM CampaignRallyGoalSchema WHERE id = ?";
            }
        };
        this.deleteByRallyIdAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM CampaignRallyGoalSchema WHERE rallyId = ?";
            }
        };
    }

    public static List emptyList() {
        return Collections.emptyList();
    }

    private final EntityInsertionAdapter<CampaignRallyGoalSchema> insertionAdapter;
    private final SharedSQLiteStatement deleteByIdAdapter;
    private final SharedSQLiteStatement deleteByRallyIdAdapter;

    @Override
    public Object deleteById(final long j, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquiredStatement = CampaignRallyGoalDaoImpl.this.deleteByRallyIdAdapter.acquire();
                // j fills the single placeholder of the acquired delete statement. It must be
                // bound after acquire because the shared statement is reused between calls.
                acquiredStatement.bindLong(1, j);
                CampaignRallyGoalDaoImpl campaignRallyGoalDaoImpl = CampaignRallyGoalDaoImpl.this;
                campaignRallyGoalDaoImpl.database.beginTransaction();
                try {
                    acquiredStatement.executeUpdateDelete();
                    campaignRallyGoalDaoImpl.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The transaction is ended before the statement goes back to the shared
                    // adapter, and both happen even if the delete throws.
                    campaignRallyGoalDaoImpl.database.endTransaction();
                    CampaignRallyGoalDaoImpl.this.deleteByRallyIdAdapter.release(acquiredStatement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final CampaignRallyGoalSchema campaignRallyGoalSchema, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                CampaignRallyGoalDaoImpl.this.database.beginTransaction();
                try {
                    // A failure inside insert skips setTransactionSuccessful, so endTransaction
                    // rolls the write back.
                    CampaignRallyGoalDaoImpl.this.insertionAdapter.insert(campaignRallyGoalSchema);
                    CampaignRallyGoalDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CampaignRallyGoalDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByRallyId(final long j, Continuation<? super List<CampaignRallyGoalSchema>> continuation) {
        // The 1 is the number of bind arguments. Placeholder 1 gets the rallyId on the next line.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CampaignRallyGoalSchema WHERE rallyId = ?", 1);
        query.bindLong(1, j);
        // The signal is passed to execute so that cancelling the calling coroutine can abort the
        // running query.
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // False means no transaction is opened, since this is a single read.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<CampaignRallyGoalSchema>>() {
            @Override
            public List<CampaignRallyGoalSchema> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // SELECT * leaves column order to the table, so indexes are looked up by name.
                    // A missing column throws instead of reading the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int bannerImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerImageUrl");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int rallyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rallyId");
                    List<CampaignRallyGoalSchema> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each nullable text column is checked with isNull first, so a stored NULL
                        // comes back as null and not as a string. For example, a row with no
                        // bannerImageUrl yields a goal whose bannerImageUrl is null.
                        arrayList.add(new CampaignRallyGoalSchema(cursor.getLong(idIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(bannerImageUrlIndex) ? null : cursor.getString(bannerImageUrlIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.getLong(rallyIdIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // Unlike the flow queries, this query runs once, so it is released here right
                    // after the cursor is closed.
                    query.release();
                }
            }
        }, continuation);
    }
}
