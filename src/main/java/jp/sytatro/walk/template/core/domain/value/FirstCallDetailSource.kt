/*
 * Carries an id in one of two Parcelable variants; the push variant adds a receiveId alongside it.
 */
package jp.sytatro.walk.template.core.domain.value

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FirstCallDetailSource : Parcelable {
    abstract val id: String

    @Parcelize
    data class MainTabSource(override val id: String) : FirstCallDetailSource() {
        override fun toString(): String = "MainTab(id=$id)"
    }

    @Parcelize
    data class PushSource(
        override val id: String,
        val receiveId: String
    ) : FirstCallDetailSource() {
        /**
         * Prints both ids, e.g. Push(id=a, receiveId=b).
         */
        override fun toString(): String = "Push(id=$id, receiveId=$receiveId)"
    }
}
