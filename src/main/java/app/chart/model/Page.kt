/*
 * Pairs a from and to date with a page number.
 */
package app.chart.model

import org.threeten.bp.LocalDate

data class Page(
    val from: LocalDate,
    val to: LocalDate,
    val no: Int,
)
