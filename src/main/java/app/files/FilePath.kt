package app.files

import java.io.File

/**
 * Returns the length of the root part of [path], or 0 if it has none.
 */
private fun rootLength(path: String): Int {
  val anchorLength: Int
  val anchor: Int
  anchor = path.indexOf(File.separatorChar, 0)
  anchorLength = anchor
  if (anchor == 0) {
    // With anchor at 0, the root is one character unless the second character is also a separator.
    if (path.length <= 1 || path[1] != File.separatorChar) {
      return 1
    }
    val nextIndex: Int = path.indexOf(File.separatorChar, 2)
    if (nextIndex < 0) return 1
    val rootEnd: Int = path.indexOf(File.separatorChar, nextIndex + 1)
    // The root runs through the next separator, or to the end of the path when there is none.
    return if (rootEnd >= 0) rootEnd + 1
    else path.length
  } else if (anchorLength > 0 && path[anchorLength - 1] == ':') {
    return anchorLength + 1
  } else if (anchorLength == -1 && path.endsWith(':')) {
    return path.length
  } else return 0
}

/**
 * Returns `true` if the path of this file has a root part, `false` otherwise.
 */
fun File.isRooted(): Boolean {
  return rootLength(this.getPath()) > 0
}
