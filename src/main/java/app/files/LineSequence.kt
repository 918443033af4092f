/*
 * Adapts a BufferedReader into a Sequence of its lines. hasNext reads one line ahead and holds it,
 * and next hands that line out and clears it.
 */
package app.files

import java.io.BufferedReader

internal class LineSequence(private val reader: BufferedReader) : Sequence<String> {
  public override fun iterator(): Iterator<String> {
    return object : Iterator<String> {
      private var nextValue: String? = null

      private var done: Boolean = false

      override fun next(): String {
        if (!hasNext()) {
          throw NoSuchElementException()
        }
        val answer: String? = this.nextValue
        this.nextValue = null
        return answer!!
      }

      override fun hasNext(): Boolean {
        if ((this.nextValue == null) && !this.done) {
          this.nextValue = reader.readLine()
          // A null from readLine marks the end, and done stops any further reads after it.
          if (this.nextValue == null) this.done = true
        }
        return this.nextValue != null
      }
    }
  }
}
