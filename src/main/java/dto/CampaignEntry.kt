/*
 * Models the checkpoint and goal rows of a campaign list as a sealed hierarchy that can be turned
 * into localized text and passed through Android Parcels. Every concrete class is a data class
 * under CheckPoint. Each one carries a position, a dto.CheckPoint, an optional UpdatePoint and a
 * Me. The campaign and goal variants add a campaign id, a sheet name or a CampaignRallyGoal. Each
 * writeToParcel has a matching CREATOR that reads the same fields in the same order, so both sides
 * must change together whenever a field is added or moved.
 */
package dto

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import go.StringResources
import java.text.NumberFormat

/**
 * getTitle takes a Context because its text comes from string resources, which are resolved each
 * time it is called.
 */
sealed class CampaignEntry : CampaignItem, Parcelable {

    abstract fun getTitle(context: Context): String

    /**
     * In every subclass, position is the first int written to the parcel, and each CREATOR reads
     * it back first.
     */
    abstract val position: Int

    /**
     * Narrows entries to those wrapping a dto.CheckPoint and adds a second line of text through
     * getSubtitle.
     */
    sealed class CheckPoint : CampaignEntry() {

        abstract fun getSubtitle(context: Context): String

        abstract val checkpoint: dto.CheckPoint

        /**
         * A checkpoint row outside a campaign, where title and subtitle both show the checkpoint's
         * step.
         */
        data class NormalCheckPoint(override val position: Int,
                                    override val checkpoint: dto.CheckPoint,
                                    val updatePoint: UpdatePoint?,
                                    val me: Me) : CheckPoint() {

            /**
             * The step is formatted with the default-locale NumberFormat and then inserted into
             * the checkpoint_step resource, so for example step 1500 appears as 1,500 under a US
             * locale.
             */
            override fun getTitle(context: Context): String =
                    context.resources.getString(StringResources.checkpoint_step, NumberFormat.getInstance().format(checkpoint.step))

            override fun getSubtitle(context: Context): String =
                    context.resources.getString(StringResources.checkpoint_step, NumberFormat.getInstance().format(checkpoint.step))

            /**
             * NO_FLAGS is 0, so no special contents such as file descriptors are reported.
             */
            override fun describeContents(): Int = NO_FLAGS

            /**
             * Fields are written as position, checkpoint, a presence int with an optional
             * UpdatePoint, then me, and createFromParcel must read them in exactly this order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeInt(position)
                    checkpoint.writeToParcel(this, flags)
                    // A null UpdatePoint is written as a single 0. Otherwise a 1 comes before its
                    // payload, so the reader checks this int before deciding whether to read an
                    // UpdatePoint.
                    if (updatePoint == null) writeInt(0) else {
                        writeInt(1)
                        updatePoint.writeToParcel(this, flags)
                    }
                    me.writeToParcel(this, flags)
                }
            }

            /**
             * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
             * Parcelable contract looks up on the class.
             */
            companion object CREATOR : Parcelable.Creator<NormalCheckPoint> {

                override fun createFromParcel(parcel: Parcel): NormalCheckPoint = with(parcel) {
                    // Kotlin evaluates constructor arguments left to right, and that is what keeps
                    // these reads in the same order as the writes.
                    NormalCheckPoint(
                            readInt(),
                            dto.CheckPoint.CREATOR.createFromParcel(this),
                            if (readInt() == 0) null else UpdatePoint.CREATOR.createFromParcel(this),
                            Me.CREATOR.createFromParcel(this)
                    )
                }

                override fun newArray(size: Int): Array<NormalCheckPoint?> = arrayOfNulls(size)
            }
        }

        /**
         * A checkpoint inside a campaign, with the same parcel layout as NormalCheckPoint plus an
         * optional campaign id at the end.
         */
        data class CampaignCheckPoint(override val position: Int,
                                      override val checkpoint: dto.CheckPoint,
                                      val updatePoint: UpdatePoint?,
                                      val me: Me,
                                      val campaignId: Long?) : CheckPoint() {

            override fun getTitle(context: Context): String =
                    context.resources.getString(StringResources.checkpoint_step, NumberFormat.getInstance().format(checkpoint.step))

            override fun getSubtitle(context: Context): String =
                    context.resources.getString(StringResources.checkpoint_step, NumberFormat.getInstance().format(checkpoint.step))

            override fun describeContents(): Int = NO_FLAGS

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeInt(position)
                    checkpoint.writeToParcel(this, flags)
                    if (updatePoint == null) writeInt(0) else {
                        writeInt(1)
                        updatePoint.writeToParcel(this, flags)
                    }
                    me.writeToParcel(this, flags)
                    // The nullable Long is flagged the same way as updatePoint, with 0 alone for
                    // null or 1 followed by the value. For example, id 42 is written as int 1 and
                    // then long 42.
                    if (campaignId == null) writeInt(0) else {
                        writeInt(1)
                        writeLong(campaignId)
                    }
                }
            }

            companion object CREATOR : Parcelable.Creator<CampaignCheckPoint> {

                override fun newArray(size: Int): Array<CampaignCheckPoint?> = arrayOfNulls(size)

                /**
                 * The reads mirror writeToParcel, and the last presence int decides whether a long
                 * follows.
                 */
                override fun createFromParcel(parcel: Parcel): CampaignCheckPoint = with(parcel) {
                    CampaignCheckPoint(
                            readInt(),
                            dto.CheckPoint.CREATOR.createFromParcel(this),
                            if (readInt() == 0) null else UpdatePoint.CREATOR.createFromParcel(this),
                            Me.CREATOR.createFromParcel(this),
                            if (readInt() == 0) null else readLong()
                    )
                }
            }
        }

        /**
         * A goal row outside a campaign, whose title is the fixed checkpoint_goal text while the
         * step number moves to the subtitle.
         */
        data class NormalGoal(override val position: Int,
                              override val checkpoint: dto.CheckPoint,
                              val updatePoint: UpdatePoint?,
                              val me: Me,
                              val sheetName: String) : CheckPoint() {

            override fun getTitle(context: Context): String = context.getString(StringResources.checkpoint_goal)

            override fun getSubtitle(context: Context): String =
                    context.resources.getString(StringResources.checkpoint_step, NumberFormat.getInstance().format(checkpoint.step))

            override fun describeContents(): Int = NO_FLAGS

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeInt(position)
                    checkpoint.writeToParcel(this, flags)
                    if (updatePoint == null) writeInt(0) else {
                        writeInt(1)
                        updatePoint.writeToParcel(this, flags)
                    }
                    me.writeToParcel(this, flags)
                    // sheetName is non-null, so it is written without a presence flag, and the
                    // reader depends on this.
                    writeString(sheetName)
                }
            }

            companion object CREATOR : Parcelable.Creator<NormalGoal> {

                override fun newArray(size: Int): Array<NormalGoal?> = arrayOfNulls(size)

                /**
                 * readString()!! throws if a null string is found at this point, which happens
                 * when the reads fall out of step with the writes.
                 */
                override fun createFromParcel(parcel: Parcel): NormalGoal = with(parcel) {
                    NormalGoal(
                            readInt(),
                            dto.CheckPoint.CREATOR.createFromParcel(this),
                            if (readInt() == 0) null else UpdatePoint.CREATOR.createFromParcel(this),
                            Me.CREATOR.createFromParcel(this),
                            readString()!!
                    )
                }

            }
        }

        /**
         * The campaign goal carries the most fields, and each of its three nullable fields has its
         * own presence int.
         */
        data class CampaignGoal(override val position: Int,
                                override val checkpoint: dto.CheckPoint,
                                val updatePoint: UpdatePoint?,
                                val me: Me,
                                val campaignId: Long?,
                                val sheetName: String,
                                val campaignRallyGoal: CampaignRallyGoal?) : CheckPoint() {

            override fun getTitle(context: Context): String = context.getString(StringResources.checkpoint_goal)

            override fun getSubtitle(context: Context): String =
                    context.resources.getString(StringResources.checkpoint_step, NumberFormat.getInstance().format(checkpoint.step))

            override fun describeContents(): Int = NO_FLAGS

            /**
             * Fields are written as position, checkpoint, the UpdatePoint flag and payload, me,
             * the campaign id flag and long, sheetName, and finally the CampaignRallyGoal flag and
             * payload.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeInt(position)
                    checkpoint.writeToParcel(this, flags)
                    if (updatePoint == null) writeInt(0) else {
                        writeInt(1)
                        updatePoint.writeToParcel(this, flags)
                    }
                    me.writeToParcel(this, flags)
                    if (campaignId == null) writeInt(0) else {
                        writeInt(1)
                        writeLong(campaignId)
                    }
                    writeString(sheetName)
                    if (campaignRallyGoal == null) writeInt(0) else {
                        writeInt(1)
                        campaignRallyGoal.writeToParcel(this, flags)
                    }
                }
            }

            companion object CREATOR : Parcelable.Creator<CampaignGoal> {

                override fun newArray(size: Int): Array<CampaignGoal?> = arrayOfNulls(size)

                /**
                 * Each readInt() == 0 check consumes exactly the flag written for the matching
                 * nullable field. Inserting a field anywhere in the order therefore needs the same
                 * change in both methods.
                 */
                override fun createFromParcel(parcel: Parcel): CampaignGoal = with(parcel) {
                    CampaignGoal(
                            readInt(),
                            dto.CheckPoint.CREATOR.createFromParcel(this),
                            if (readInt() == 0) null else UpdatePoint.CREATOR.createFromParcel(this),
                            Me.CREATOR.createFromParcel(this),
                            if (readInt() == 0) null else readLong(),
                            readString()!!,
                            if (readInt() == 0) null else CampaignRallyGoal.CREATOR.createFromParcel(this)
                    )
                }
            }
        }
    }

    companion object {

        /**
         * This is the shared return value for every describeContents in this hierarchy.
         */
        const val NO_FLAGS = 0
    }
}
