/*
 * Models two shapes of a campaign offer for Android: Offer, the item before it is answered, and
 * OfferResult, which adds the submitted answer, result texts, navigation, and sharing and video
 * flags. Both extend the sealed OfferItem, so callers can read the shared id, titles, period, task
 * and reward without knowing the variant. Each variant writes its own equals, hashCode and
 * toString over every field. Each flattens itself into a Parcel through writeToParcel, and its
 * nested creator rebuilds it by reading the same values in exactly the same order. Any field that
 * is added, removed or reordered must change the writer, creator, equals and hashCode together.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.DisplayMode
import app.model.RewardType2
import app.model.SurveyType

/**
 * Both variants override these abstract properties, so code holding an OfferItem reads them
 * without a type check; only properties declared in a variant itself need a cast.
 */
sealed class OfferItem: Parcelable, CampaignItem {
    abstract val id: Long
    abstract val title: String?
    abstract val titleImageUrl: String?
    abstract val titleFormat: DisplayMode
    abstract val availablePeriod: MissionListAvailablePeriod?
    abstract val taskType: SurveyType
    /**
     * task is non-null in both variants, and their creators unwrap the Question read back with !!,
     * so a parcel carrying no task fails while being read.
     */
    abstract val task: Question
    /**
     * reward may be null; writeParcelable records a null marker for it and readParcelable hands
     * null back, so no separate presence flag is written.
     */
    abstract val reward: Reward?

    data class Offer(
        override val id: Long,
        override val title: String?,
        override val titleImageUrl: String?,
        override val titleFormat: DisplayMode,
        val description: String,
        val bannerImageUrl: String,
        override val availablePeriod: MissionListAvailablePeriod?,
        override val taskType: SurveyType,
        override val task: Question,
        override val reward: Reward?,
        val rewardType: RewardType2,
        val hasCheckBonus: Boolean,
        val priorConsent: MissionPriorConsent?
    ): OfferItem() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Offer> = OfferCreator()
        }

        // Returns 0, declaring no special contents such as file descriptors.
        override fun describeContents(): Int = 0

        // Compares every constructor property in turn and stops at the first mismatch. Because it
        // tests other !is Offer, an OfferResult never equals an Offer, even when their shared
        // fields match. Nested values such as task and reward compare through their own equals.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Offer) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (titleImageUrl != other.titleImageUrl) return false
            if (titleFormat != other.titleFormat) return false
            if (description != other.description) return false
            if (bannerImageUrl != other.bannerImageUrl) return false
            if (availablePeriod != other.availablePeriod) return false
            if (taskType != other.taskType) return false
            if (task != other.task) return false
            if (reward != other.reward) return false
            if (rewardType != other.rewardType) return false
            if (hasCheckBonus != other.hasCheckBonus) return false
            if (priorConsent != other.priorConsent) return false

            return true
        }

        // Folds each field into the result as 31 * result + fieldHash, in the same order equals
        // checks them, with null and false counting as 0 and true as 1; products wrap on Int
        // overflow. Example: hasCheckBonus is folded second to last, so the result ends as
        // 961*prev + 31*b + priorConsentHash, and flipping only hasCheckBonus shifts the hash by
        // 31.
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (titleImageUrl?.hashCode() ?: 0)
            result = 31 * result + titleFormat.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + bannerImageUrl.hashCode()
            result = 31 * result + (availablePeriod?.hashCode() ?: 0)
            result = 31 * result + taskType.hashCode()
            result = 31 * result + task.hashCode()
            result = 31 * result + (reward?.hashCode() ?: 0)
            result = 31 * result + rewardType.hashCode()
            result = 31 * result + (if (hasCheckBonus) 1 else 0)
            result = 31 * result + (priorConsent?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Offer(id=$id, title=$title, titleImageUrl=$titleImageUrl, titleFormat=$titleFormat, " +
                "description=$description, bannerImageUrl=$bannerImageUrl, availablePeriod=$availablePeriod, " +
                "taskType=$taskType, task=$task, reward=$reward, rewardType=$rewardType, " +
                "hasCheckBonus=$hasCheckBonus, priorConsent=$priorConsent)"
        }

        // Writes fields in constructor order, and OfferCreator.createFromParcel reads them back in
        // this exact order, so the two must change together. Enums travel as their name strings,
        // so renaming a DisplayMode, SurveyType or RewardType2 constant breaks reading parcels
        // written with the old name.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(this.id)
            out.writeString(this.title)
            out.writeString(this.titleImageUrl)
            out.writeString(this.titleFormat.name)
            out.writeString(this.description)
            out.writeString(this.bannerImageUrl)
            // Nullable parcelables are preceded by a presence flag
            if (this.availablePeriod == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // Written inline without a class name, so the reader must call
                // MissionListAvailablePeriod.CREATOR directly rather than readParcelable.
                this.availablePeriod.writeToParcel(out, flags)
            }
            out.writeString(this.taskType.name)
            // writeParcelable stores the class name ahead of the data, which lets readParcelable
            // pick the matching creator with the given class loader.
            out.writeParcelable(this.task, flags)
            out.writeParcelable(this.reward, flags)
            out.writeString(this.rewardType.name)
            // Booleans are written as Int 1 or 0, and the reader treats any non-zero value as
            // true.
            out.writeInt(if (this.hasCheckBonus) 1 else 0)
            if (this.priorConsent == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // Like availablePeriod, priorConsent is written inline after its flag and matched
                // by MissionPriorConsent.CREATOR on the reading side.
                this.priorConsent.writeToParcel(out, flags)
            }
        }

        class OfferCreator : Parcelable.Creator<Offer> {
            /**
             * Kotlin evaluates named arguments in the order written here, so this list is also the
             * read order and must mirror writeToParcel. The !! on the format, description, banner
             * and enum strings throws NullPointerException if a null was read, and valueOf throws
             * IllegalArgumentException on an unknown enum name.
             */
            override fun createFromParcel(parcel: Parcel): Offer {
                return Offer(
                    id = parcel.readLong(),
                    title = parcel.readString(),
                    titleImageUrl = parcel.readString(),
                    titleFormat = DisplayMode.valueOf(parcel.readString()!!),
                    description = parcel.readString()!!,
                    bannerImageUrl = parcel.readString()!!,
                    availablePeriod = if (parcel.readInt() == 0) null else MissionListAvailablePeriod.CREATOR.createFromParcel(parcel),
                    taskType = SurveyType.valueOf(parcel.readString()!!),
                    task = parcel.readParcelable<Question>(Offer::class.java.classLoader)!!,
                    reward = parcel.readParcelable<Reward>(Offer::class.java.classLoader),
                    rewardType = RewardType2.valueOf(parcel.readString()!!),
                    hasCheckBonus = parcel.readInt() != 0,
                    priorConsent = if (parcel.readInt() != 0) MissionPriorConsent.CREATOR.createFromParcel(parcel) else null
                )
            }

            /**
             * Returns an array of the requested size filled with nulls, for the framework to
             * populate.
             */
            override fun newArray(size: Int): Array<Offer?> = arrayOfNulls(size)
        }
    }

    /**
     * OfferResult carries everything Offer does except priorConsent. It adds the submitted answer,
     * a result-specific description and banner, navigation, and sharing and video flags.
     */
    data class OfferResult(
        override val id: Long,
        override val title: String?,
        override val titleImageUrl: String?,
        override val titleFormat: DisplayMode,
        val description: String,
        val descriptionForResult: String,
        val bannerImageUrl: String,
        val customizedBannerImageForResultUrl: String?,
        override val availablePeriod: MissionListAvailablePeriod?,
        val navigation: WalkNavigation?,
        override val taskType: SurveyType,
        override val task: Question,
        val submission: TaskAnswer,
        override val reward: Reward?,
        val rewardType: RewardType2,
        val hasCheckBonus: Boolean,
        val isShareable: Boolean,
        val shouldDisplayVideoReward: Boolean,
        val isVideoViewed: Boolean
    ): OfferItem() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OfferResult> = OfferResultCreator()
        }
        override fun describeContents(): Int = 0

        /**
         * Follows the same pattern as Offer.equals over all nineteen properties; the other !is
         * OfferResult test means an Offer never matches.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OfferResult) return false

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
            if (hasCheckBonus != other.hasCheckBonus) return false
            if (isShareable != other.isShareable) return false
            if (shouldDisplayVideoReward != other.shouldDisplayVideoReward) return false
            if (isVideoViewed != other.isVideoViewed) return false

            return true
        }

        /**
         * Uses the same 31-multiplier fold as Offer. The four Booleans at the end each add 1 or 0,
         * so with everything else fixed, toggling only isVideoViewed changes the hash by 1 and
         * toggling only shouldDisplayVideoReward changes it by 31.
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
            result = 31 * result + submission.hashCode()
            result = 31 * result + (reward?.hashCode() ?: 0)
            result = 31 * result + rewardType.hashCode()
            result = 31 * result + (if (hasCheckBonus) 1 else 0)
            result = 31 * result + (if (isShareable) 1 else 0)
            result = 31 * result + (if (shouldDisplayVideoReward) 1 else 0)
            result = 31 * result + (if (isVideoViewed) 1 else 0)
            return result
        }

        /**
         * Output is labelled Result(...) and lists every property.
         */
        override fun toString(): String {
            return "Result(id=$id, title=$title, titleImageUrl=$titleImageUrl, titleFormat=$titleFormat, " +
                "description=$description, descriptionForResult=$descriptionForResult, " +
                "bannerImageUrl=$bannerImageUrl, " +
                "customizedBannerImageForResultUrl=$customizedBannerImageForResultUrl, " +
                "availablePeriod=$availablePeriod, navigation=$navigation, taskType=$taskType, " +
                "task=$task, submission=$submission, reward=$reward, rewardType=$rewardType, " +
                "hasCheckBonus=$hasCheckBonus, isShareable=$isShareable, " +
                "shouldDisplayVideoReward=$shouldDisplayVideoReward, isVideoViewed=$isVideoViewed)"
        }

        /**
         * The field order here must match OfferResultCreator.createFromParcel. Besides
         * availablePeriod, navigation is also written inline after its 0 or 1 flag and read back
         * through WalkNavigation.CREATOR.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(this.id)
            out.writeString(this.title)
            out.writeString(this.titleImageUrl)
            out.writeString(this.titleFormat.name)
            out.writeString(this.description)
            out.writeString(this.descriptionForResult)
            out.writeString(this.bannerImageUrl)
            // customizedBannerImageForResultUrl is nullable, but writeString records null itself
            // and readString returns it, so no separate flag is needed.
            out.writeString(this.customizedBannerImageForResultUrl)
            // Nullable parcelables are preceded by a presence flag
            if (this.availablePeriod == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                this.availablePeriod.writeToParcel(out, flags)
            }

            if (this.navigation == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                this.navigation.writeToParcel(out, flags)
            }

            out.writeString(this.taskType.name)
            out.writeParcelable(this.task, flags)
            // submission is non-null and is read back with !!, unlike reward right after it, which
            // may be null.
            out.writeParcelable(this.submission, flags)
            out.writeParcelable(this.reward, flags)
            out.writeString(this.rewardType.name)
            out.writeInt(if (this.hasCheckBonus) 1 else 0)
            out.writeInt(if (this.isShareable) 1 else 0)
            out.writeInt(if (this.shouldDisplayVideoReward) 1 else 0)
            out.writeInt(if(this.isVideoViewed) 1 else 0)
        }

        class OfferResultCreator: Parcelable.Creator<OfferResult> {
            /**
             * Named arguments run top to bottom and so set the read order, which must track
             * writeToParcel field for field. Any mismatch misaligns every later read.
             */
            override fun createFromParcel(parcel: Parcel): OfferResult {
                return OfferResult(
                    id = parcel.readLong(),
                    title = parcel.readString(),
                    titleImageUrl = parcel.readString(),
                    titleFormat = DisplayMode.valueOf(parcel.readString()!!),
                    description = parcel.readString()!!,
                    descriptionForResult = parcel.readString()!!,
                    bannerImageUrl = parcel.readString()!!,
                    customizedBannerImageForResultUrl = parcel.readString(),
                    availablePeriod = if (parcel.readInt() == 0) null else MissionListAvailablePeriod.CREATOR.createFromParcel(parcel),
                    navigation = if (parcel.readInt() != 0) WalkNavigation.CREATOR.createFromParcel(parcel) else null,
                    taskType = SurveyType.valueOf(parcel.readString()!!),
                    task = parcel.readParcelable<Question>(OfferResult::class.java.classLoader)!!,
                    submission = parcel.readParcelable<TaskAnswer>(OfferResult::class.java.classLoader)!!,
                    reward = parcel.readParcelable<Reward>(OfferResult::class.java.classLoader),
                    rewardType = RewardType2.valueOf(parcel.readString()!!),
                    hasCheckBonus = parcel.readInt() != 0,
                    isShareable = parcel.readInt() != 0,
                    shouldDisplayVideoReward = parcel.readInt() != 0,
                    isVideoViewed = parcel.readInt() != 0
                )
            }

            /**
             * Returns a null-filled array of the given size.
             */
            override fun newArray(size: Int): Array<OfferResult?> = arrayOfNulls(size)
        }
    }
}
