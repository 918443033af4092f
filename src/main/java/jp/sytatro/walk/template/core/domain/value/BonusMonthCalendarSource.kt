/*
 * Parcelable pair of an optional bonus kind and the month that a calendar page shows.
 */
package jp.sytatro.walk.template.core.domain.value

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.model.BonusKind
import org.threeten.bp.LocalDate

@Parcelize
data class BonusMonthCalendarSource(
    val sourceType: BonusKind?,
    val targetMonth: LocalDate
) : Parcelable
