package app.files

import java.io.File

fun File.getNameWithoutExtension(): String {
  return this.getName().substringBeforeLast('.')
}

/**
 * Resolves the given `relative` file against this path.
 *
 * If the given relative file has a root itself, it is returned unchanged.
 *
 * @param relative the file to resolve against this path
 * @return the resolved file.
 */
fun File.resolve(relative: File): File {
  // A rooted relative is returned as is, and this path is ignored.
  if (relative.isRooted()) return relative
  val baseName: String = this.toString()

  // An empty base is joined directly, so resolving "a" against an empty path gives "a".
  if (!baseName.isEmpty() && !baseName.endsWith(File.separatorChar))
    return File(baseName + File.separatorChar + relative)
  else return File(baseName + relative)
}

/**
 * Resolves the given `relative` path string against this path.
 *
 * @param relative the relative path string to resolve against this path
 * @return the resolved file.
 */
fun File.resolve(relative: String): File {
  return this.resolve(File(relative))
}
