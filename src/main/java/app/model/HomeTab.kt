/*
 * Names the home screen tabs, with Nothing meaning no tab. Each tab is parcelled as its constant
 * name so that valueOf can restore it.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

enum class HomeTab : Parcelable {
    Nothing,
    Fitness,
    MyPage;

    companion object CREATOR : Parcelable.Creator<HomeTab> {
        override fun createFromParcel(parcel: Parcel): HomeTab {
            // Renaming a constant stops parcels written under the old name from being read.
            return HomeTab.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HomeTab?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }
}
