package app.files

import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

/**
 * Copies all characters from this character input stream to the given [out] character output stream
 * and returns the number of copied characters.
 *
 * The given [out] stream is not closed by this function.
 *
 * @param bufferSize the size of the buffer to use for copying
 *
 * @return the number of characters copied
 */
fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
  var charsCopied: Long = 0
  val buffer: CharArray = CharArray(bufferSize)
  // read returns -1 at end of stream; a read of 0 chars keeps the loop going.
  var chars = this.read(buffer)
  while (chars >= 0) {
    out.write(buffer, 0, chars)
    // Kept as a Long, so totals past Int.MAX_VALUE chars do not overflow.
    charsCopied += chars
    chars = read(buffer)
  }
  return charsCopied
}

/**
 * Passes each line of this reader to the given [action]
 * and closes the reader afterwards.
 */
fun Reader.forEachLine(action: (String) -> Unit) {
  (if ((this is BufferedReader)) this else BufferedReader(this, DEFAULT_BUFFER_SIZE)).use(
    { it: BufferedReader ->
      it.lineSequence().forEach(action)
    }
  )
}

/**
 * Returns a sequence of the lines of this reader.
 */
fun BufferedReader.lineSequence(): Sequence<String> {
  return LineSequence(this).constrainOnce()
}

/**
 * Reads the whole content of this reader as a String and returns it as a [String].
 *
 * Do not use this function to read lines from large readers, consider using [forEachLine] instead.
 */
fun Reader.readText(): String {
  val buffer = StringWriter()

  // copyTo leaves buffer open; closing a StringWriter has no effect, so it is read directly.
  copyTo(buffer)

  return buffer.toString()
}
