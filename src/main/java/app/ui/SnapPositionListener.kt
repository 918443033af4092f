package app.ui

/**
 * Told the adapter position that a snap helper settled on.
 */
interface SnapPositionListener {
    fun onPageSelected(position: Int)
}
