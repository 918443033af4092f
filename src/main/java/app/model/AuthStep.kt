/*
 * Lists authentication flow steps and makes each one Parcelable by writing its constant name, not
 * its value string, and reading that name back.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

enum class AuthStep(private val value: String) : Parcelable {
    Initial("initial"),
    CreateGuest("create_guest"),
    Login("login"),
    SignUp("sign_up");

    companion object CREATOR : Parcelable.Creator<AuthStep> {
        override fun createFromParcel(parcel: Parcel): AuthStep {
            // A null string or an unknown name throws here, so the writer and the reader must
            // share the same constant names.
            return AuthStep.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AuthStep?> {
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
