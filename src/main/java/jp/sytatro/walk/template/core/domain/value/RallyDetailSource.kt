/*
 * Parcelable sealed type with two cases, Campaign and Finished. Each holds a Long id that can be
 * read through the base property without knowing the case.
 */
package jp.sytatro.walk.template.core.domain.value

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class RallyDetailSource : Parcelable {

    abstract val id: Long

    @Parcelize
    data class Campaign(
        override val id: Long
    ) : RallyDetailSource()

    @Parcelize
    data class Finished(
        override val id: Long
    ) : RallyDetailSource()
}
