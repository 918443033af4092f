/*
 * Carries one mission, rebuilds it across a Parcel, and converts it into an OfferItem.
 * toMissionState chooses between two OfferItem shapes depending on whether a submission exists,
 * and passes along only the fields each shape takes. writeToParcel and
 * MissionDetailCreator.createFromParcel share one fixed field order. In it, enums travel as names,
 * nullable nested objects carry a 1/0 marker, the task, submission and reward go through
 * writeParcelable, and booleans become 1/0 ints. equals, hashCode and toString cover all nineteen
 * constructor properties.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.DisplayMode
import app.model.RewardType2
import app.model.SurveyType

class MissionDetail(
    private val id: Long,

    private val title: String?,

    private val titleImageUrl: String?,

    private val titleFormat: DisplayMode,

    private val description: String,

    private val descriptionForResult: String,

    private val bannerImageUrl: String,

    private val customizedBannerImageForResultUrl: String?,

    private val availablePeriod: MissionListAvailablePeriod?,

    private val navigation: WalkNavigation?,

    private val taskType: SurveyType,

    private val task: Question,

    private val submission: TaskAnswer?,

    private val reward: Reward?,

    private val rewardType: RewardType2,

    private val priorConsent: MissionPriorConsent?,

    private val hasCheckBonus: Boolean,

    private val isShareable: Boolean,

    private val videoReward: MissionVideoReward,
) : Parcelable, CampaignItem {

    /**
     * Returns OfferItem.OfferResult when submission is non-null, otherwise OfferItem.Offer. The
     * result form adds descriptionForResult, the customized result banner, navigation, the
     * submission, isShareable and the video fields, but it leaves out priorConsent. The offer form
     * keeps priorConsent and drops the result-only fields, so withVideo only matters when a
     * submission exists.
     */
    fun toMissionState(withVideo: Boolean) =
        submission?.let {
            // The video flag is true only when both withVideo and videoReward.hasVideoReward
            // hold. The viewed state is passed on either way.
            OfferItem.OfferResult(
                id,
                title,
                titleImageUrl,
                titleFormat,
                description,
                descriptionForResult,
                bannerImageUrl,
                customizedBannerImageForResultUrl,
                availablePeriod,
                navigation,
                taskType, task, submission, reward, rewardType, hasCheckBonus,
                isShareable,
                withVideo && videoReward.hasVideoReward,
                videoReward.isVideoViewed
            )
        }
            ?: OfferItem.Offer(
                id,
                title,
                titleImageUrl,
                titleFormat,
                description,
                bannerImageUrl,
                availablePeriod,
                taskType, task, reward, rewardType, hasCheckBonus, priorConsent
            )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MissionDetail) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (titleImageUrl != other.titleImageUrl) return false
        if (titleFormat != other.titleFormat) return false
        if (description != other.description) return false
        if (descriptionForResult != other.descriptionForResult) return false
        if (bannerImageUrl != other.bannerImageUrl) return false
        if (customizedBannerImageForResultUrl != other.customizedBannerImageForResultUrl) return false
        if (availablePeriod != other.availablePeriod) return false
        if (navigation != other.navigation) return false
        if (taskType != other.taskType) return false
        if (task != other.task) return false
        if (submission != other.submission) return false
        if (reward != other.reward) return false
        if (rewardType != other.rewardType) return false
        if (priorConsent != other.priorConsent) return false
        if (hasCheckBonus != other.hasCheckBonus) return false
        if (isShareable != other.isShareable) return false
        if (videoReward != other.videoReward) return false

        return true
    }

    /**
     * Each property is folded in as result = 31 * result + h, where a null contributes 0 and a
     * boolean contributes 1 or 0, so missions that are equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (titleImageUrl?.hashCode() ?: 0)
        result = 31 * result + titleFormat.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + descriptionForResult.hashCode()
        result = 31 * result + bannerImageUrl.hashCode()
        result = 31 * result + (customizedBannerImageForResultUrl?.hashCode() ?: 0)
        result = 31 * result + (availablePeriod?.hashCode() ?: 0)
        result = 31 * result + (navigation?.hashCode() ?: 0)
        result = 31 * result + taskType.hashCode()
        result = 31 * result + task.hashCode()
        result = 31 * result + (submission?.hashCode() ?: 0)
        result = 31 * result + (reward?.hashCode() ?: 0)
        result = 31 * result + rewardType.hashCode()
        result = 31 * result + (priorConsent?.hashCode() ?: 0)
        result = 31 * result + (if (hasCheckBonus) 1 else 0)
        result = 31 * result + (if (isShareable) 1 else 0)
        result = 31 * result + videoReward.hashCode()
        return result
    }

    override fun toString(): String {
        return "MissionDetail(id=$id, title=$title, titleImageUrl=$titleImageUrl, titleFormat=$titleFormat, description=$description, descriptionForResult=$descriptionForResult, bannerImageUrl=$bannerImageUrl, customizedBannerImageForResultUrl=$customizedBannerImageForResultUrl, availablePeriod=$availablePeriod, navigation=$navigation, taskType=$taskType, task=$task, submission=$submission, reward=$reward, rewardType=$rewardType, priorConsent=$priorConsent, hasCheckBonus=$hasCheckBonus, isShareable=$isShareable, videoReward=$videoReward)"
    }

    /**
     * Field order here is the wire format. createFromParcel reads in exactly this sequence, so
     * inserting, removing or reordering a write without the matching read change misaligns every
     * field after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeString(title)
            writeString(titleImageUrl)
            // Enums are written by name and restored with valueOf, which throws
            // IllegalArgumentException for a name with no matching constant.
            writeString(titleFormat.name)
            writeString(description)
            writeString(descriptionForResult)
            writeString(bannerImageUrl)
            writeString(customizedBannerImageForResultUrl)
            // Marker 1 means the object's own fields follow; marker 0 means nothing follows and
            // the reader yields null.
            availablePeriod?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)
            navigation?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)
            writeString(taskType.name)
            // writeParcelable records the class name before the content and handles a null value,
            // so submission and reward may be null, while the reader's !! makes a null task fail.
            writeParcelable(task, flags)
            writeParcelable(submission, flags)
            writeParcelable(reward, flags)
            writeString(rewardType.name)
            priorConsent?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)
            // Booleans are stored as ints, and the reader maps any nonzero value to true.
            writeInt(if (hasCheckBonus) 1 else 0)
            writeInt(if (isShareable) 1 else 0)
            // videoReward is non-null, so it is written without a marker and is read back
            // unconditionally as the last field.
            videoReward.writeToParcel(out, flags)

        }
    }

    class MissionDetailCreator : Parcelable.Creator<MissionDetail> {
        override fun createFromParcel(parcel: Parcel): MissionDetail {
            // Each constructor argument is read inline, so the argument order is also the read
            // order and must line up with writeToParcel. The non-null strings description,
            // descriptionForResult and bannerImageUrl throw a NullPointerException via !! if the
            // parcel holds null.
            return MissionDetail(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                DisplayMode.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else MissionListAvailablePeriod.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else WalkNavigation.CREATOR.createFromParcel(
                    parcel
                ),
                SurveyType.valueOf(parcel.readString()!!),
                parcel.readParcelable<Question>(MissionDetail::class.java.classLoader)!!,
                parcel.readParcelable(MissionDetail::class.java.classLoader),
                parcel.readParcelable(MissionDetail::class.java.classLoader),
                RewardType2.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else MissionPriorConsent.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                MissionVideoReward.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires for
         * typed array reads.
         */
        override fun newArray(size: Int): Array<MissionDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = MissionDetailCreator()
    }

}
