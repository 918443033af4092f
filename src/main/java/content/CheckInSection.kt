package content

import android.content.Context
import jp.co.zenmetro.thealthcare.R

/**
 * A titled section of the check-in list.
 */
sealed class CheckInSection {
    abstract val items: List<CheckInListItem>

    abstract fun title(context: Context): String

    /** The spots to check in at. */
    data class Spots(override val items: List<CheckInListItem>) : CheckInSection() {
        override fun title(context: Context): String = context.getString(R.string.check_in_section_spots)
    }

    /** The spots checked in at today. */
    data class Promotions(override val items: List<CheckInListItem>) : CheckInSection() {
        override fun title(context: Context): String = context.getString(R.string.check_in_section_checked_in)
    }

    /** The stores nearby. */
    data class Services(override val items: List<CheckInListItem>) : CheckInSection() {
        override fun title(context: Context): String = context.getString(R.string.check_in_section_stores)
    }
}
