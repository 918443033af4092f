/*
 * Links a policy type to the web URL where it is shown and parcels the pair, with the URL as a
 * nested Parcelable and the type stored by its enum name.
 */
package jp.sytatro.walk.template.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.walk.template.core.domain.value.WebUrl
import app.model.PolicyType

data class PolicyInfo(
    val webUrl: WebUrl,
    val type: PolicyType,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(webUrl, flags)
        dest.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<PolicyInfo> {
        override fun createFromParcel(parcel: Parcel): PolicyInfo {
            return PolicyInfo(
                parcel.readParcelable(PolicyInfo::class.java.classLoader)!!,
                PolicyType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PolicyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
