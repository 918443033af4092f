/*
 * Numbers the startup states from 0 to 4; fromCode turns a stored code back into a constant, while
 * parceling goes by name instead.
 */
package jp.sytatro.walk.template.core.domain.value

import android.os.Parcel
import android.os.Parcelable

/**
 * アプリ通常起動時の起動状態値
 */
enum class LaunchState(val code: Int) : Parcelable {
    /** 初期値 */
    Init(0),

    /** チュートリアル */
    Tutorial(1),

    /** 権限取得 */
    PermissionRequest(2),

    /** 初回データ受信待ち */
    FirstDownload(3),

    /** 初回会員登録 */
    FirstMemberRegistration(4),
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the name, not the code, so renaming a constant breaks reading parcels written
        // before the rename.
        parcel.writeString(this.name)
    }

    companion object {
        fun fromCode(code: Int): LaunchState {
            // Throws NoSuchElementException for any code outside 0 to 4.
            return values().first { it.code == code }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LaunchState> {
            override fun createFromParcel(parcel: Parcel): LaunchState {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LaunchState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
