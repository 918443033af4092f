/*
 * Holds a reply's id, text and optional attached image file, and can be used as a CampaignItem. It
 * is Parcelable so it can pass between Android components, and writeToParcel and the Creator must
 * agree on field order.
 */
package app.walk

import android.os.Parcel
import android.os.Parcelable
import dto.CampaignItem
import java.io.File

data class FirstCallReplyData(
        val id: String,
        val content: String,
        val attachedImageFile: File?
) : Parcelable, CampaignItem {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, then content, then the File through Java serialization; a null file is written as
     * a null marker.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(content)
        out.writeSerializable(attachedImageFile)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<FirstCallReplyData> {
        override fun createFromParcel(parcel: Parcel): FirstCallReplyData {
            // Reads in exactly the order writeToParcel wrote; reordering either side assigns
            // values to the wrong fields.
            return FirstCallReplyData(parcel.readString(), parcel.readString(), parcel.readSerializable() as File?)
        }

        override fun newArray(size: Int): Array<FirstCallReplyData?> {
            return arrayOfNulls(size)
        }
    }
}
