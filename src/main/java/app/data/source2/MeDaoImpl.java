/*
 * Stores and reads the user profile as MeSchema rows through Room for the StatusSource contract.
 * Writes go through three prebuilt statements: an INSERT OR REPLACE used by update, an UPDATE OR
 * ABORT used by updateAll and a DELETE of every row used by fetchInitial. getStatusFlow watches
 * the MeSchema table and maps each row back field by field, so its column indexes must follow the
 * SELECT list and match the columns the adapters bind. remove hands off to StatusSource's default
 * logic inside a Room transaction. The single TypeConverters instance is shared by every binding
 * and by the reader, which keeps the stored text forms the same in both directions.
 */
package app.data.source2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDate;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.convert.TypeConverters;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import app.model.GenderKey;
import app.model.UserStatus;
import app.schema.MeSchema;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import kotlin.Unit;

/**
 * The user profile is stored as one MeSchema row with 16 columns. Dates, gender and registration
 * status are turned into text by TypeConverters, and getStatusFlow reads only the first row.
 */
public final class MeDaoImpl implements StatusSource {
    /**
     * Despite the name, this converter also handles gender and registration status, not only
     * dates.
     */
    private final TypeConverters dateConverter;
    private final RoomDatabase database;

    public MeDaoImpl(RoomDatabase database) {
        this.dateConverter = new TypeConverters();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MeSchema>(database) {
            @Override
            public String createQuery() {
                // Sixteen placeholders, one per column in the listed order. If a row with the same
                // id exists, it is replaced.
                return "INSERT OR REPLACE INTO `MeSchema` (`id`,`birthday`,`height`,`weight`,`gender`,`totalPoints`,`createdAt`,`registrationStatus`,`tId`,`isNetTMember`,`isPremium`,`referralCode`,`isVideoRewardAvailable`,`isHomeVideoViewed`,`homeVideoGroup`,`isBannerAdsAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MeSchema entity) {
                TypeConverters typeConverters;
                TypeConverters typeConverters2;
                TypeConverters typeConverters3;
                TypeConverters typeConverters4;
                // The entity's user id fills the id column, which the update adapter later matches
                // in its WHERE clause.
                statement.bindLong(1, entity.getUserId());
                typeConverters = dateConverter;
                // Birthday goes through formatDate, not formatTemporal like createdAt, so the two
                // date columns are stored in different text forms.
                String formatDate = typeConverters.formatDate(entity.getBirthday());
                if (formatDate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, formatDate);
                }
                // Height and weight are nullable boxed numbers. A null is stored as SQL NULL, and
                // the reader turns it back into null.
                if (entity.getHeight() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindDouble(3, entity.getHeight().doubleValue());
                }
                if (entity.getWeight() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, entity.getWeight().doubleValue());
                }
                // Gender and registration status pass through formatGenderKey and formatUserStatus.
                // getStatusFlow reverses them with parseGenderKey and parseUserStatus, so each pair
                // must stay symmetric.
                typeConverters2 = dateConverter;
                String formatGenderKey = typeConverters2.formatGenderKey(entity.getGender());
                if (formatGenderKey == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, formatGenderKey);
                }
                // totalPoints is a primitive and always bound, so it is never NULL in the table.
                statement.bindLong(6, entity.getTotalPoints());
                typeConverters3 = dateConverter;
                String formatTemporal = typeConverters3.formatTemporal(entity.getCreatedAt());
                if (formatTemporal == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, formatTemporal);
                }
                typeConverters4 = dateConverter;
                String formatUserStatus = typeConverters4.formatUserStatus(entity.getRegistrationStatus());
                if (formatUserStatus == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, formatUserStatus);
                }
                if (entity.getTId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getTId());
                }
                // Booleans are stored as 1 or 0. getStatusFlow reads any non-zero value as true.
                statement.bindLong(10, entity.isNetTMember() ? 1L : 0L);
                statement.bindLong(11, entity.isPremium() ? 1L : 0L);
                if (entity.getReferralCode() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getReferralCode());
                }
                statement.bindLong(13, entity.isVideoRewardAvailable() ? 1L : 0L);
                statement.bindLong(14, entity.isHomeVideoViewed() ? 1L : 0L);
                // homeVideoGroup is bound as a plain number. The reader takes it back with getInt.
                statement.bindLong(15, entity.getHomeVideoGroup());
                statement.bindLong(16, entity.isBannerAdsAvailable() ? 1L : 0L);
            }
        };
        // UPDATE OR ABORT cancels just the current statement if it hits a constraint conflict. The
        // enclosing transaction in updateAll is not ended by it.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<MeSchema>(database) {
            @Override
            public String createQuery() {
                // There are seventeen placeholders: the sixteen SET values, then the id again for
                // the WHERE clause.
                return "UPDATE OR ABORT `MeSchema` SET `id` = ?,`birthday` = ?,`height` = ?,`weight` = ?,`gender` = ?,`totalPoints` = ?,`createdAt` = ?,`registrationStatus` = ?,`tId` = ?,`isNetTMember` = ?,`isPremium` = ?,`referralCode` = ?,`isVideoRewardAvailable` = ?,`isHomeVideoViewed` = ?,`homeVideoGroup` = ?,`isBannerAdsAvailable` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MeSchema entity) {
                TypeConverters typeConverters;
                TypeConverters typeConverters2;
                TypeConverters typeConverters3;
                TypeConverters typeConverters4;
                // Placeholders 1 to 16 are bound exactly as in the insertion adapter, so both
                // adapters write the same text forms.
                statement.bindLong(1, entity.getUserId());
                typeConverters = dateConverter;
                String formatDate = typeConverters.formatDate(entity.getBirthday());
                if (formatDate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, formatDate);
                }
                if (entity.getHeight() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindDouble(3, entity.getHeight().doubleValue());
                }
                if (entity.getWeight() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, entity.getWeight().doubleValue());
                }
                typeConverters2 = dateConverter;
                String formatGenderKey = typeConverters2.formatGenderKey(entity.getGender());
                if (formatGenderKey == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, formatGenderKey);
                }
                statement.bindLong(6, entity.getTotalPoints());
                typeConverters3 = dateConverter;
                String formatTemporal = typeConverters3.formatTemporal(entity.getCreatedAt());
                if (formatTemporal == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, formatTemporal);
                }
                typeConverters4 = dateConverter;
                String formatUserStatus = typeConverters4.formatUserStatus(entity.getRegistrationStatus());
                if (formatUserStatus == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, formatUserStatus);
                }
                if (entity.getTId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getTId());
                }
                statement.bindLong(10, entity.isNetTMember() ? 1L : 0L);
                statement.bindLong(11, entity.isPremium() ? 1L : 0L);
                if (entity.getReferralCode() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getReferralCode());
                }
                statement.bindLong(13, entity.isVideoRewardAvailable() ? 1L : 0L);
                statement.bindLong(14, entity.isHomeVideoViewed() ? 1L : 0L);
                statement.bindLong(15, entity.getHomeVideoGroup());
                statement.bindLong(16, entity.isBannerAdsAvailable() ? 1L : 0L);
                // The WHERE id comes from the same entity as the SET id, so a row is matched by
                // its current id. The id itself is rewritten with the same value.
                statement.bindLong(17, entity.getUserId());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so running this empties the whole MeSchema table.
                return "DELETE FROM MeSchema";
            }
        };
    }

    public static List emptyList() {
        return Collections.emptyList();
    }

    private final EntityInsertionAdapter<MeSchema> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<MeSchema> updateAdapter;
    private final SharedSQLiteStatement deleteAdapter;

    @Override
    public Flow<List<MeSchema>> getStatusFlow() {
        // LIMIT 1 caps each emitted list at one row. The 0 means no bind arguments.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `MeSchema`.`id` AS `id`, `MeSchema`.`birthday` AS `birthday`, `MeSchema`.`height` AS `height`, `MeSchema`.`weight` AS `weight`, `MeSchema`.`gender` AS `gender`, `MeSchema`.`totalPoints` AS `totalPoints`, `MeSchema`.`createdAt` AS `createdAt`, `MeSchema`.`registrationStatus` AS `registrationStatus`, `MeSchema`.`tId` AS `tId`, `MeSchema`.`isNetTMember` AS `isNetTMember`, `MeSchema`.`isPremium` AS `isPremium`, `MeSchema`.`referralCode` AS `referralCode`, `MeSchema`.`isVideoRewardAvailable` AS `isVideoRewardAvailable`, `MeSchema`.`isHomeVideoViewed` AS `isHomeVideoViewed`, `MeSchema`.`homeVideoGroup` AS `homeVideoGroup`, `MeSchema`.`isBannerAdsAvailable` AS `isBannerAdsAvailable` FROM MeSchema LIMIT 1", 0);
        // Watching the MeSchema table makes every insert, update or delete there rerun call() and
        // emit a new list. That includes the delete run by fetchInitial.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"MeSchema"}, new Callable<List<MeSchema>>() {
            @Override
            public List<MeSchema> call() {
                TypeConverters typeConverters;
                TypeConverters typeConverters2;
                TypeConverters typeConverters3;
                TypeConverters typeConverters4;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    List<MeSchema> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Indexes 0 to 15 follow the alias order in the SELECT above. Adding or
                        // moving a column means changing both the query and these reads.
                        int id = cursor.getInt(0);
                        String birthdayText = cursor.isNull(1) ? null : cursor.getString(1);
                        typeConverters = dateConverter;
                        // parseDate reverses the formatDate used when binding birthday. A NULL
                        // column reaches it as null.
                        LocalDate date = typeConverters.parseDate(birthdayText);
                        // isNull is checked before getDouble so that a stored NULL stays null
                        // instead of turning into a number.
                        Double height = cursor.isNull(2) ? null : Double.valueOf(cursor.getDouble(2));
                        Double weight = cursor.isNull(3) ? null : Double.valueOf(cursor.getDouble(3));
                        String genderText = cursor.isNull(4) ? null : cursor.getString(4);
                        typeConverters2 = dateConverter;
                        GenderKey gender = typeConverters2.parseGenderKey(genderText);
                        int totalPoints = cursor.getInt(5);
                        String createdAtText = cursor.isNull(6) ? null : cursor.getString(6);
                        typeConverters3 = dateConverter;
                        // createdAt uses parseTemporal, matching the formatTemporal used when
                        // binding column 7.
                        org.threeten.bp.ZonedDateTime createdAt = typeConverters3.parseTemporal(createdAtText);
                        String statusText = cursor.isNull(7) ? null : cursor.getString(7);
                        typeConverters4 = dateConverter;
                        UserStatus registrationStatus = typeConverters4.parseUserStatus(statusText);
                        String tId = cursor.isNull(8) ? null : cursor.getString(8);
                        boolean isNetTMember = cursor.getInt(9) != 0;
                        boolean isPremium = cursor.getInt(10) != 0;
                        String referralCode = cursor.isNull(11) ? null : cursor.getString(11);
                        boolean isVideoRewardAvailable = cursor.getInt(12) != 0;
                        boolean isHomeVideoViewed = cursor.getInt(13) != 0;
                        int homeVideoGroup = cursor.getInt(14);
                        boolean isBannerAdsAvailable = cursor.getInt(15) != 0;
                        // The constructor arguments follow the same order as the SELECT columns.
                        arrayList.add(new MeSchema(id, date, height, weight, gender, totalPoints, createdAt, registrationStatus, tId, isNetTMember, isPremium, referralCode, isVideoRewardAvailable, isHomeVideoViewed, homeVideoGroup, isBannerAdsAvailable));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            // The flow reuses this query for every rerun, so it is released only when the callable
            // is finalized.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object fetchInitial(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Deletes every MeSchema row. getStatusFlow then emits an empty list.
                SupportSQLiteStatement acquiredStatement = MeDaoImpl.this.deleteAdapter.acquire();
                MeDaoImpl meDaoImpl = MeDaoImpl.this;
                meDaoImpl.database.beginTransaction();
                try {
                    acquiredStatement.executeUpdateDelete();
                    meDaoImpl.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    meDaoImpl.database.endTransaction();
                    MeDaoImpl.this.deleteAdapter.release(acquiredStatement);
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final MeSchema meSchema, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // This upsert runs in its own transaction, and an exception leaves the row
                // unchanged.
                MeDaoImpl.this.database.beginTransaction();
                try {
                    // This uses the insertion adapter, so with INSERT OR REPLACE a profile whose
                    // id is not yet stored is added, and one whose id exists is replaced.
                    MeDaoImpl.this.insertionAdapter.insert(meSchema);
                    MeDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MeDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAll(final MeSchema[] meSchemas, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                // All entities are updated in one transaction. If any statement throws,
                // setTransactionSuccessful is skipped and every update in the batch is rolled
                // back.
                MeDaoImpl.this.database.beginTransaction();
                try {
                    MeDaoImpl meDaoImpl = MeDaoImpl.this;
                    // handleMultiple adds up the rows changed for each entity. An entity whose id
                    // has no stored row adds 0. For example, passing three profiles when two ids
                    // exist yields 2.
                    int updatedCount = meDaoImpl.updateAdapter.handleMultiple(meSchemas) + 0;
                    meDaoImpl.database.setTransactionSuccessful();
                    return Integer.valueOf(updatedCount);
                } finally {
                    MeDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object remove(final MeSchema meSchema, Continuation<? super Unit> continuation) {
        // StatusSource's default remove logic runs inside withTransaction, so all of its steps
        // commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.database, continuation2 -> StatusSource.DefaultImpls.remove(this, meSchema, (Continuation) continuation2), continuation);
    }
}
