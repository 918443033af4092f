/*
 * Parcelable sealed type with a single case, Campaign, exposing its Long id through the abstract
 * base property.
 */
package jp.sytatro.walk.template.core.domain.value

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MissionDetailSource : Parcelable {

    abstract val id: Long

    @Parcelize
    data class Campaign(
        override val id: Long,
    ) : MissionDetailSource()
}
