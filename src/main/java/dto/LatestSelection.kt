/*
 * Three-way selection state where only LatestWithOffset carries a selected position.
 */
package dto

sealed class LatestSelection {

  object None : LatestSelection()

  data class LatestWithOffset(val selectedPosition: Int) : LatestSelection()

  object Unselected : LatestSelection()
}
