/*
 * Buckets a visit count into a frequency band and gives each band a string value.
 */
package app.model

enum class VisitFrequency(val value: String) {
    None("none"),
    Once("once"),
    TwoToFiveTimes("two_to_five_times"),
    SixToTenTimes("six_to_ten_times"),
    ElevenToFifteenTimes("eleven_to_fifteen_times"),
    SixteenToTwentyTimes("sixteen_to_twenty_times"),
    TwentyOneToTwentyFiveTimes("twenty_one_to_twenty_five_times"),
    MoreThanTwentySixTimes("more_than_twenty_six_times");

    companion object {

        /**
         * Ranges are inclusive and checked in order. For example, 7 gives SixToTenTimes and 26 or
         * more gives MoreThanTwentySixTimes. A negative count also gives MoreThanTwentySixTimes,
         * because only the else branch catches it.
         */
        fun fromCount(count: Int): VisitFrequency {
            return when {
                count == 0 -> None
                count == 1 -> Once
                count in 2..5 -> TwoToFiveTimes
                count in 6..10 -> SixToTenTimes
                count in 11..15 -> ElevenToFifteenTimes
                count in 16..20 -> SixteenToTwentyTimes
                count in 21..25 -> TwentyOneToTwentyFiveTimes
                else -> MoreThanTwentySixTimes
            }
        }
    }
}
