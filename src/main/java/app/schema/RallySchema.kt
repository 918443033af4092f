/*
 * Stores the flat fields of a Rally DTO in the Room table Rally, keyed by the DTO's own id. It
 * rebuilds the full Rally from this row plus related rows that the caller loads separately. of
 * keeps only the scalar fields and drops checkpoints, updatePoint, the campaign resource and the
 * campaign goal, which live in other schemas such as RallyPointSchema. toRally joins them back by
 * running each related schema through its own mapper.
 */
package app.schema

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model.StepRallyType
import dto.Rally
import org.threeten.bp.LocalDate

@Entity(tableName = "Rally")
data class RallySchema(
    @PrimaryKey
    val id: Long,
    val type: StepRallyType,
    val name: String,
    val categoryId: Long,
    val categoryName: String,
    val stepProgress: Long,
    val backgroundImage: String,
    val playerIconImage: String,
    val titleImage: String,
    val dailyLimitValue: Int,
    val dailyLimitDate: LocalDate,
    val dailyLimited: Boolean,
    val startBackgroundColor: String,
    val isShareable: Boolean,
) {
    companion object {
        fun of(rally: Rally) = RallySchema(
            id = rally.id,
            type = rally.type,
            name = rally.name,
            categoryId = rally.categoryId,
            categoryName = rally.categoryName,
            stepProgress = rally.stepProgress,
            backgroundImage = rally.backgroundImage,
            playerIconImage = rally.playerIconImage,
            titleImage = rally.titleImage,
            dailyLimitValue = rally.dailyLimitValue,
            dailyLimitDate = rally.dailyLimitDate,
            dailyLimited = rally.dailyLimited,
            startBackgroundColor = rally.startBackgroundColor,
            isShareable = rally.isShareable
        )
    }

    /**
     * Checkpoints are mapped one to one in the given order, and an empty list gives a Rally with
     * no checkpoints. A null rallyPoint or campaignRallyResource gives a null field.
     * campaignRallyGoalReward is used only when campaignRallyGoal is non-null and is otherwise
     * ignored.
     */
    fun toRally(
        checkPoints: List<CheckPointSchema>,
        rallyPoint: RallyPointSchema?,

        campaignRallyResource: CampaignRallyResourceSchema?,
        campaignRallyGoal: CampaignRallyGoalSchema?,
        campaignRallyGoalReward: CampaignRallyGoalReward?
    ) = Rally(
        id = id,
        type = type,
        name = name,
        categoryId = categoryId,
        categoryName = categoryName,
        stepProgress = stepProgress,
        backgroundImage = backgroundImage,
        playerIconImage = playerIconImage,
        titleImage = titleImage,
        dailyLimitValue = dailyLimitValue,
        dailyLimitDate = dailyLimitDate,
        dailyLimited = dailyLimited,
        startBackgroundColor = startBackgroundColor,
        checkpoints = checkPoints.map { it.toCheckPointRecord() },
        updatePoint = rallyPoint?.toUpdatePoint(),
        campaignResource = campaignRallyResource?.toDomain(),
        campaignRallyGoal = campaignRallyGoal?.toDomain(campaignRallyGoalReward),
        isShareable = isShareable
    )
}
