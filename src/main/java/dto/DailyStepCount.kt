/*
 * Holds one day's step total as a value compared by date and count. The hand-written equals,
 * hashCode and toString give the same results a data class would generate, using the same fields
 * in the same order.
 */
package dto

import org.threeten.bp.LocalDate

data class DailyStepCount(
    val date: LocalDate,
    val count: Int,
) {
    companion object {
        /** Flag bit of the day's step count among the data a fitness summary needs. */
        const val SIZE = 2
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyStepCount) return false

        if (date != other.date) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        // An Int's hashCode is the value itself. So a count of 5000 adds 5000 to the date hash
        // multiplied by 31, and records with equal date and count always hash alike.
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        return "DailyStepCount(" +
            "date=$date, " +
            "count=$count" +
            ")"
    }

}
