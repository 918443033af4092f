/*
 * Maps integer expert codes to types; fromValue throws on unknown codes.
 */
package app.model

enum class ExpertType(val value: Int) {
    Nutritionist(0),
    Doctors(1),
    Pharmacist(2);

    companion object {
        fun fromValue(value: Int): ExpertType = values().first { it.value == value }
    }
}
