/*
 * Parcelable link description with a title, url, open mode and optional web view title, written
 * and read in that field order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.OpenMode

data class WalkNavigation(
  val title: String,
  val url: String,
  val transitionType: OpenMode,
  val webViewTitle: String?) : Parcelable {


  companion object CREATOR : Parcelable.Creator<WalkNavigation> {

    /**
     * Builds a browser-opened link with an empty title and no web view title.
     */
    fun ofUrl(url: String): WalkNavigation =
        WalkNavigation(
            title = "",
            url = url,
            transitionType = OpenMode.Browser,
            webViewTitle = null
        )

    /**
     * Reads fields in the order writeToParcel writes them; the open mode comes back by enum name
     * through valueOf.
     */
    override fun createFromParcel(parcel: Parcel): WalkNavigation {
      return WalkNavigation(
          title = parcel.readString(),
          url = parcel.readString(),
          transitionType = OpenMode.valueOf(parcel.readString()),
          webViewTitle = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<WalkNavigation?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(title)
      writeString(url)
      writeString(transitionType.name)
      writeString(webViewTitle)
    }
  }
}
