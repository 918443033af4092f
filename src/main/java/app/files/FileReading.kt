package app.files

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * Iterate through each line in the file
 * passing each line to the given [action].
 */
fun File.forEachLine(charset: Charset, action: (String) -> Unit) {
  // Reader.forEachLine closes this reader after the last line, or when action throws.
  BufferedReader(InputStreamReader(FileInputStream(this), charset)).forEachLine(action)
}

fun File.readLines(charset: Charset = Charsets.UTF_8): List<String> {
  val result: ArrayList<String> = ArrayList<String>()
  // Lines keep file order and lack their line terminators.
  forEachLine(charset) { result.add(it) }
  return result
}

/**
 * Reads the whole file as a string using the given [charset] and closes it.
 */
fun File.readText(charset: Charset = Charsets.UTF_8): String {
  // use closes the stream even when reading throws.
  return InputStreamReader(FileInputStream(this), charset).use(InputStreamReader::readText)
}
