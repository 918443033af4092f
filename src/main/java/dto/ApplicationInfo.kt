/*
 * Holds a snapshot of seven values, several of them nested objects that write themselves to a
 * parcel, and converts it to an Android Parcel and back. writeToParcel appends the fields in a
 * fixed order and hands each nested object to its own writeToParcel.
 * ApplicationInfoCreator.createFromParcel reads the fields back in exactly that order through each
 * type's CREATOR. Variable parts are preceded by an int: a count before the message list and a 0/1
 * flag before the optional campaign resource.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.walk.template.core.domain.entity.Bonus
import jp.sytatro.walk.template.core.domain.entity.InAppMessage
import app.model.UpdateStatus

data class ApplicationInfo(
    val me: Me,
    val bonus: Bonus,
    val clientVersionStatus: UpdateStatus,
    val availableMissionCount: Int,
    val inAppMessages: List<InAppMessage>,
    val campaignResource: CampaignResource?,
    val cpeAppsFlyerStatus: CpeAppsFlyerStatus
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the wire format; if createFromParcel reads a different sequence, every later
     * field is read from the wrong position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        me.writeToParcel(out, flags)
        bonus.writeToParcel(out, flags)
        // The enum is stored by name, so renaming a constant breaks reading of parcels that hold
        // the old name; valueOf throws for an unknown name.
        out.writeString(clientVersionStatus.name)
        out.writeInt(availableMissionCount)
        // The count comes first so the reader knows how many messages to read; for example, 2
        // messages write 2, then each message in turn.
        out.writeInt(inAppMessages.size)
        inAppMessages.forEach { it.writeToParcel(out, flags) }
        campaignResource?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        cpeAppsFlyerStatus.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR = ApplicationInfoCreator()
    }

    class ApplicationInfoCreator : Parcelable.Creator<ApplicationInfo> {
        override fun createFromParcel(parcel: Parcel): ApplicationInfo {
            val me = Me.CREATOR.createFromParcel(parcel)
            val bonus = Bonus.CREATOR.createFromParcel(parcel)
            val clientVersionStatus = UpdateStatus.valueOf(parcel.readString()!!)
            val availableMissionCount = parcel.readInt()
            val inAppMessages = mutableListOf<InAppMessage>().apply {
                val inAppMessageCount = parcel.readInt()
                for (index in 0 until inAppMessageCount) {
                    val inAppMessage = InAppMessage.CREATOR.createFromParcel(parcel)
                    add(inAppMessage)
                }
            }
            val campaignResource = when (parcel.readInt()) {
                0 -> null
                else -> CampaignResource.CREATOR.createFromParcel(parcel)
            }
            val cpeAppsFlyerStatus = CpeAppsFlyerStatus.CREATOR.createFromParcel(parcel)
            return ApplicationInfo(
                me = me,
                bonus = bonus,
                clientVersionStatus = clientVersionStatus,
                availableMissionCount = availableMissionCount,
                inAppMessages = inAppMessages,
                campaignResource = campaignResource,
                cpeAppsFlyerStatus = cpeAppsFlyerStatus
            )
        }

        override fun newArray(size: Int): Array<ApplicationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
