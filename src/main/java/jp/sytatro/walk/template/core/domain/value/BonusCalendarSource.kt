package jp.sytatro.walk.template.core.domain.value

import android.os.Parcelable

/**
 * Sealed so a when over sources is checked for exhaustiveness; Parcelable so it fits in a Bundle.
 */
sealed class BonusCalendarSource : Parcelable
