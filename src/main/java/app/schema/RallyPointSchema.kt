/*
 * Stores a rally's UpdatePoint as a child row of Rally in the table RallyPoint, linked through the
 * rallyId column.
 */
package app.schema

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import dto.UpdatePoint

/**
 * Deleting a Rally row also deletes its RallyPoint through the cascade. The unique index on
 * rallyId allows at most one point row per rally. An insert whose rallyId matches no Rally id
 * fails the foreign key check.
 */
@Entity(
    tableName = "RallyPoint",
    foreignKeys = [
        ForeignKey(
            entity = RallySchema::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("rallyId"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("rallyId", unique = true)]
)
data class RallyPointSchema(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val acquired: Long?,
    val total: Long,
    val mileAchievementImageUrl: String?,

    val rallyId: Long
) {

    companion object {
        /**
         * id 0 lets Room generate the key. The caller must pass rallyId, because UpdatePoint does
         * not carry one.
         */
        fun of(updatePoint: UpdatePoint, rallyId: Long) = RallyPointSchema(
            id = 0,
            acquired = updatePoint.acquired,
            total = updatePoint.total,
            mileAchievementImageUrl = updatePoint.mileAchievementImageUrl,
            rallyId = rallyId
        )
    }

    fun toUpdatePoint() = UpdatePoint(
        acquired = acquired,
        total = total,
        mileAchievementImageUrl = mileAchievementImageUrl
    )
}
