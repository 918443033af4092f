/*
 * A Parcelable search entry that is either a history item or a search item, each identified by a
 * Long id.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SearchEntry : Parcelable {
    abstract val id: Long

    @Parcelize
    data class History(override val id: Long) : SearchEntry()

    @Parcelize
    data class Search(override val id: Long) : SearchEntry()
}
