/*
 * Carries one step rally and passes it through Android parcels. A rally holds its type, category,
 * step progress, image strings, daily limit, checkpoint list, an optional update point, campaign
 * resource and campaign goal, and a share flag. writeToParcel and the nested RallyCreator, exposed
 * as CREATOR, share one field order: a count comes before the checkpoints and a 1/0 flag before
 * each optional part. isCheckpointReached and getStepsToNextCheckpoint measure stepProgress,
 * optionally plus extra steps, against the checkpoint step values.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.StepRallyType
import org.threeten.bp.LocalDate

data class Rally(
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
    val checkpoints: List<CheckPoint>,
    val updatePoint: UpdatePoint?,
    val campaignResource: CampaignResource?,
    val campaignRallyGoal: CampaignRallyGoal?,
    val isShareable: Boolean,
) : Parcelable {

    override fun describeContents() = 0

    val hasCampaignResource get() = campaignResource != null

    /**
     * Only the last checkpoint in the list is checked, so this is true once stepProgress reaches
     * that final step, and an empty list gives false. Example: with checkpoints at 500 and 1500,
     * progress 1500 gives true and progress 1200 gives false.
     */
    val isCheckpointReached get() = checkpoints.lastOrNull()?.let { checkPoint -> checkPoint.step <= stepProgress } ?: false

    /**
     * Adds stepCount to stepProgress and keeps the checkpoints strictly beyond that total. The
     * first one kept, in list order, gives the distance, so the result is the nearest checkpoint
     * only when the list ascends by step. Example: progress 1000, stepCount 200 and checkpoints
     * 500, 1500, 3000 give 1500 - 1200 = 300.
     */
    fun getStepsToNextCheckpoint(stepCount: Int): Int {
        val checkPointsAfterCurrentSteps = checkpoints.filter { it.step > stepProgress + stepCount }
        // When the total reaches or passes every checkpoint, including landing exactly on the last
        // one, the method returns 0 rather than a negative distance.
        if (checkPointsAfterCurrentSteps.isEmpty()) {
            return 0
        }

        val nextCheckPointSteps = checkPointsAfterCurrentSteps.first().step
        // toInt keeps only the low 32 bits if the Long difference exceeds the Int range.
        return (nextCheckPointSteps - (stepProgress + stepCount)).toInt()
    }

    /**
     * Fields are written in exactly the order RallyCreator reads them; any added, removed or
     * reordered write needs the same change there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // The enum travels by constant name and comes back through StepRallyType.valueOf, which
        // throws IllegalArgumentException for a name it does not know.
        out.writeString(type.name)
        out.writeString(name)
        out.writeLong(categoryId)
        out.writeString(categoryName)
        out.writeLong(stepProgress)
        out.writeString(backgroundImage)
        out.writeString(playerIconImage)
        out.writeString(titleImage)
        out.writeInt(dailyLimitValue)
        // LocalDate goes through Java serialization and is cast back on read.
        out.writeSerializable(dailyLimitDate)
        out.writeInt(if (dailyLimited) 1 else 0)
        out.writeString(startBackgroundColor)
        // The checkpoint count precedes the records so the reader knows how many to read; an empty
        // list writes just 0.
        out.writeInt(checkpoints.size)
        checkpoints.forEach {
            it.writeToParcel(out, flags)
        }

        // Each optional part is preceded by 1 when present and 0 when null, and the reader's three
        // flag checks consume these in the same order.
        updatePoint?.let {
            out.writeInt(1)
            updatePoint.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        campaignResource?.let {
            out.writeInt(1)
            campaignResource.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        campaignRallyGoal?.let {
            out.writeInt(1)
            campaignRallyGoal.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        out.writeInt(if (isShareable) 1 else 0)
    }

    class RallyCreator : Parcelable.Creator<Rally> {
        override fun createFromParcel(parcel: Parcel): Rally {
            val rallyId = parcel.readLong()
            // This non-null assertion and the others below throw NullPointerException if a null
            // string sits at these positions.
            val type = StepRallyType.valueOf(parcel.readString()!!)
            val name = parcel.readString()!!
            val categoryId = parcel.readLong()
            val categoryName = parcel.readString()!!
            val stepProgress = parcel.readLong()
            val backgroundImage = parcel.readString()!!
            val playerIconImage = parcel.readString()!!
            val titleImage = parcel.readString()!!
            val dailyLimitValue = parcel.readInt()
            val dailyLimitDate = parcel.readSerializable() as LocalDate
            val dailyLimited = parcel.readInt() != 0
            val startBackgroundColor = parcel.readString()!!
            val checkpoints = mutableListOf<CheckPoint>().apply {
                // The count is read once, then that many CheckPoint records are read.
                repeat(parcel.readInt()) { add(CheckPoint.CREATOR.createFromParcel(parcel)) }
            }
            val updatePoint = if (parcel.readInt() == 0) null else UpdatePoint.CREATOR.createFromParcel(parcel)
            val campaignResource = if (parcel.readInt() == 0) null else CampaignResource.CREATOR.createFromParcel(parcel)
            val campaignRallyGoal = if (parcel.readInt() == 0) null else CampaignRallyGoal.CREATOR.createFromParcel(parcel)
            // Any non-zero int reads as true, matching the 1/0 that writeToParcel writes.
            val shareable = parcel.readInt() != 0

            return Rally(
                id = rallyId,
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
                checkpoints = checkpoints,
                updatePoint = updatePoint,
                campaignResource = campaignResource,
                campaignRallyGoal = campaignRallyGoal,
                isShareable = shareable,
            )
        }

        override fun newArray(size: Int): Array<Rally?> = arrayOfNulls(size)
    }

    companion object {
        /** Flag bit of the rally among the data a fitness summary needs. */
        const val SIZE = 4

        @JvmField
        val CREATOR: Parcelable.Creator<Rally> = RallyCreator()
    }
}
