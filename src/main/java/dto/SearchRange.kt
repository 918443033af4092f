/*
 * Pairs two search points; only the start point is publicly readable.
 */
package dto

data class SearchRange(
    val from: SearchPoint,
    private val to: SearchPoint
)
