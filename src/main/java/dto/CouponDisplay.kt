/*
 * Models the ways a coupon can be displayed as a sealed set of Parcelable variants, each carrying
 * a CodeType plus its own strings. Every variant writes the CodeType constant name first and then
 * its strings, and its CREATOR reads them back in the same order, so a variant's writer and reader
 * must change together. writeToParcel writes no marker naming the variant, so whoever reads the
 * parcel must already know which variant's CREATOR to use.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.CodeType

sealed class CouponDisplay : Parcelable {

    /**
     * Shared by all four variants and always the first value each one writes, stored as the enum
     * constant name.
     */
    abstract val type: CodeType

    /**
     * Returns 0 for every variant, as none of them writes file descriptors.
     */
    override fun describeContents(): Int = 0

    data class UniqueCode(
        override val type: CodeType,
        val couponCode: String
    ) : CouponDisplay() {

        companion object CREATOR : Parcelable.Creator<UniqueCode> {
            /**
             * Both reads use !!, so a parcel read out of step, where a null comes back, throws
             * instead of building a coupon.
             */
            override fun createFromParcel(parcel: Parcel): UniqueCode {
                return UniqueCode(
                    type = CodeType.valueOf(parcel.readString()!!),
                    couponCode = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UniqueCode?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type.name)
            out.writeString(couponCode)
        }
    }

    /**
     * description is the only nullable field here; writeString accepts null and readString returns
     * it, so it round-trips without a separate presence flag.
     */
    data class JanCode(
        override val type: CodeType,
        val janCode: String,
        val description: String?
    ) : CouponDisplay() {
        companion object CREATOR : Parcelable.Creator<JanCode> {
            override fun createFromParcel(parcel: Parcel): JanCode {
                // Reads type, janCode, then description, matching writeToParcel; only the first
                // two must be non-null.
                return JanCode(
                    type = CodeType.valueOf(parcel.readString()!!),
                    janCode = parcel.readString()!!,
                    description = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<JanCode?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type.name)
            // Order matters: the third string written is read back as the nullable description.
            out.writeString(janCode)
            out.writeString(description)
        }
    }

    /**
     * Same two-string layout as UniqueCode, with the url in the position the coupon code takes
     * there.
     */
    data class FixedUrl(
        override val type: CodeType,
        val url: String
    ) : CouponDisplay() {

        companion object CREATOR : Parcelable.Creator<FixedUrl> {
            override fun createFromParcel(parcel: Parcel): FixedUrl {
                return FixedUrl(
                    type = CodeType.valueOf(parcel.readString()!!),
                    url = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FixedUrl?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type.name)
            out.writeString(url)
        }
    }

    /**
     * Same layout as JanCode: type name, a required string, then the optional description.
     */
    data class CouponImage(
        override val type: CodeType,
        val imageUrl: String,
        val description: String?
    ) : CouponDisplay() {

        companion object CREATOR : Parcelable.Creator<CouponImage> {
            override fun createFromParcel(parcel: Parcel): CouponImage {
                // A null read for type or imageUrl throws; a null description is kept as null.
                return CouponImage(
                    type = CodeType.valueOf(parcel.readString()!!),
                    imageUrl = parcel.readString()!!,
                    description = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CouponImage?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type.name)
            out.writeString(imageUrl)
            out.writeString(description)
        }
    }
}
