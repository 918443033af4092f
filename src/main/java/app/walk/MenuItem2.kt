/*
 * Defines the fixed set of menu entries as singleton objects that can pass through Android Parcels
 * and keep their identity. Every entry except Hidden is enabled and gets its title from a string
 * resource through a Context. Each object writes one int when parceled. Its Creator reads that int
 * back and returns the same singleton instead of building a new object, so equality checks against
 * the objects still hold after unparceling.
 */
package app.walk

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import go.StringResources

/**
 * Subtypes must supply isEnabled and the Parcelable methods; getTitle is not part of the base
 * type, so callers need the concrete object to get a title.
 */
sealed class MenuItem2: Parcelable {

    abstract val isEnabled: Boolean

    object CheckIn: MenuItem2() {
        override val isEnabled get() = true

        /**
         * Resolved on each call, so the title follows the given Context's current locale and
         * configuration.
         */
        fun getTitle(context: Context) = context.getString(StringResources.check_in_title)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a single int per entry; the matching readInt in the Creator must stay, or
            // later reads from the same parcel shift by four bytes.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = Creator()
        class Creator: Parcelable.Creator<CheckIn> {
            override fun createFromParcel(parcel: Parcel): CheckIn {
                parcel.readInt()
                // Returns the existing singleton; the int read above is discarded.
                return CheckIn
            }
            override fun newArray(size: Int): Array<CheckIn?> {
                return arrayOfNulls(size)
            }
        }
    }

    object FirstCall: MenuItem2() {
        override val isEnabled get() = true

        fun getTitle(context: Context) = context.getString(StringResources.firstcall_title)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = Creator()
        class Creator: Parcelable.Creator<FirstCall> {
            override fun createFromParcel(parcel: Parcel): FirstCall {
                // The int is read only to move past what writeToParcel wrote; its value is never
                // checked.
                parcel.readInt()
                return FirstCall
            }
            override fun newArray(size: Int): Array<FirstCall?> {
                return arrayOfNulls(size)
            }
        }
    }

    object MealRecord: MenuItem2() {
        override val isEnabled get() = true

        fun getTitle(context: Context) = context.getString(StringResources.meal_record_title)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = Creator()
        class Creator: Parcelable.Creator<MealRecord> {
            override fun createFromParcel(parcel: Parcel): MealRecord {
                parcel.readInt()
                return MealRecord
            }
            override fun newArray(size: Int): Array<MealRecord?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Mission: MenuItem2() {
        override val isEnabled get() = true

        fun getTitle(context: Context) = context.getString(StringResources.mission_title)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = Creator()
        class Creator: Parcelable.Creator<Mission> {
            override fun createFromParcel(parcel: Parcel): Mission {
                parcel.readInt()
                return Mission
            }
            override fun newArray(size: Int): Array<Mission?> {
                return arrayOfNulls(size)
            }
        }
    }

    object MyPage: MenuItem2() {
        override val isEnabled get() = true

        fun getTitle(context: Context) = context.getString(StringResources.mypage_title)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = Creator()
        class Creator: Parcelable.Creator<MyPage> {
            override fun createFromParcel(parcel: Parcel): MyPage {
                parcel.readInt()
                return MyPage
            }
            override fun newArray(size: Int): Array<MyPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Question: MenuItem2() {
        override val isEnabled get() = true

        fun getTitle(context: Context) = context.getString(StringResources.question_title)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = Creator()
        class Creator: Parcelable.Creator<Question> {
            override fun createFromParcel(parcel: Parcel): Question {
                parcel.readInt()
                return Question
            }
            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Hidden: MenuItem2() {
        /**
         * Hidden is the only entry that reports disabled, and it has no getTitle, so only enabled
         * entries offer a title.
         */
        override val isEnabled get() = false

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = Creator()
        class Creator: Parcelable.Creator<Hidden> {
            override fun createFromParcel(parcel: Parcel): Hidden {
                // Unparceling still returns the Hidden singleton, so its disabled state is kept.
                parcel.readInt()
                return Hidden
            }
            override fun newArray(size: Int): Array<Hidden?> {
                // newArray returns an array of nulls for the Parcel reader to fill, as
                // Parcelable.Creator requires.
                return arrayOfNulls(size)
            }
        }
    }
}
