/*
 * Plain value holder for a code and three Int limits, with field-wise equality and one shared
 * empty instance; unlike its neighbours, it is not Parcelable.
 */
package dto

class FriendReferral(
    val code: String,
    val mileBonus: Int,
    val monthlyOverLimitation: Int,
    val monthlyLimitation: Int
) {

    /**
     * Recomputed on each read: mileBonus 100 and monthlyLimitation 5 give 500. Int multiplication
     * wraps silently on overflow, and monthlyOverLimitation plays no part.
     */
    val maxMileBonus: Int
        get() = mileBonus * monthlyLimitation

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendReferral) return false

        if (code != other.code) return false
        if (mileBonus != other.mileBonus) return false
        if (monthlyOverLimitation != other.monthlyOverLimitation) return false
        if (monthlyLimitation != other.monthlyLimitation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + mileBonus.hashCode()
        result = 31 * result + monthlyOverLimitation.hashCode()
        result = 31 * result + monthlyLimitation.hashCode()
        return result
    }

    override fun toString(): String {
        return "FriendReferral(code=$code, mileBonus=$mileBonus, monthlyOverLimitation=$monthlyOverLimitation, monthlyLimitation=$monthlyLimitation)"
    }

    companion object {

        private val EMPTY = FriendReferral(
            code = "",
            mileBonus = 0,
            monthlyOverLimitation = 0,
            monthlyLimitation = 0
        )

        /**
         * Returns the same EMPTY object every time, with all counts zero, so identity checks
         * against it hold.
         */
        val empty: FriendReferral
            get() = EMPTY
    }

}
