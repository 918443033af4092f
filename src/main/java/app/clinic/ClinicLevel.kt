/*
 * Maps each clinic level to a numeric code, a position index and its icon and label resources.
 * fromCode and fromIndex find a level by either number by scanning values() in declaration order.
 * Both return Nothing when no entry matches.
 */
package app.clinic

import app.clinicresources.R

enum class ClinicLevel(
    private val code: Int,
    private val index: Int,
    private val iconRes: Int,
    private val labelRes: Int
) {
    /**
     * Codes have a gap: Clinic0 to Clinic10 use 0 to 10 and Clinic100 uses 100. Indexes run from 0
     * to 12 with no gaps across all 13 entries. Nothing is the only entry whose icon resource is
     * 0.
     */
    Nothing(-1, 0, 0, R.string.clinic_nothing),
    Clinic0(0, 1, R.drawable.clinic_0, R.string.clinic_0),
    Clinic1(1, 2, R.drawable.clinic_1, R.string.clinic_1),
    Clinic2(2, 3, R.drawable.clinic_2, R.string.clinic_2),
    Clinic3(3, 4, R.drawable.clinic_3, R.string.clinic_3),
    Clinic4(4, 5, R.drawable.clinic_4, R.string.clinic_4),
    Clinic5(5, 6, R.drawable.clinic_5, R.string.clinic_5),
    Clinic6(6, 7, R.drawable.clinic_6, R.string.clinic_6),
    Clinic7(7, 8, R.drawable.clinic_7, R.string.clinic_7),
    Clinic8(8, 9, R.drawable.clinic_8, R.string.clinic_8),
    Clinic9(9, 10, R.drawable.clinic_9, R.string.clinic_9),
    Clinic10(10, 11, R.drawable.clinic_10, R.string.clinic_10),
    Clinic100(100, 12, R.drawable.clinic_100, R.string.clinic_100)
    ;

    fun getCode(): Int {
        return this.code
    }

    fun getIconRes(): Int {
        return this.iconRes
    }

    fun getIndex(): Int {
        return this.index
    }

    fun getLabelRes(): Int {
        return this.labelRes
    }

    companion object {
        /**
         * Each code occurs once, so the first match is the only one. fromCode(100) gives
         * Clinic100, fromCode(11) gives Nothing, and fromCode(-1) also gives Nothing because that
         * is its own code.
         */
        fun fromCode(code: Int): ClinicLevel {
            for (clinicLevel in values()) {
                if (clinicLevel.getCode() == code) {
                    return clinicLevel
                }
            }
            return Nothing
        }

        /**
         * fromIndex(12) gives Clinic100, while fromIndex(13) and negative indexes fall through to
         * Nothing.
         */
        fun fromIndex(index: Int): ClinicLevel {
            for (clinicLevel in values()) {
                if (clinicLevel.getIndex() == index) {
                    return clinicLevel
                }
            }
            return Nothing
        }
    }
}
