/*
 * Two Parcelable singletons each expose a Play Core AppUpdateType constant as mode, so an update
 * type survives a Bundle and reads back as an Int.
 */
package jp.sytatro.walk.template.core.domain.value

import android.os.Parcelable
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.parcelize.Parcelize

sealed class InAppUpdateSource : Parcelable {
    abstract val mode: Int

    @Parcelize
    object FlexibleUpdateSource : InAppUpdateSource() {
        override val mode: Int
            get() = AppUpdateType.FLEXIBLE
    }

    @Parcelize
    object ImmediateUpdateSource : InAppUpdateSource() {
        override val mode: Int
            get() = AppUpdateType.IMMEDIATE
    }
}
