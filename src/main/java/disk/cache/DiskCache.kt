/*
 * Adapts the journal b_2 to the a_2 interface. get and b hash the string key and wrap the returned
 * snapshot or editor. Both wrappers expose files by slot, B for metadata and data for data. A0 and
 * C convert between snapshot and editor. A null from the journal stays null at every step.
 */
package disk.cache

import disk.cache.a_2
import disk.cache.b_2
import ev.a0_2
import ev.h_2
import ev.k_2
import hu.h0_2

internal class DiskCache(
    val maxSize: Long,
    val directory: a0_2,
    private val fileSystem: k_2,
    dispatcher: h0_2,
) : a_2 {

    // app version 1, two values (metadata and data) per entry
    private val journal = b_2(a(), directory, dispatcher, maxSize, 1, 2)

    override fun a(): k_2 {
        return fileSystem
    }

    override fun get(key: String): a_2.c_2? {
        val snapshot = journal.k0(key.hash())
        return snapshot?.let(::SnapshotWrapper)
    }

    override fun b(key: String): a_2.b_2? {
        val editor = journal.e0(key.hash())
        return editor?.let(::EditorWrapper)
    }

    /**
     * The same string always hashes to the same journal key via h_2.d.c(this).B().n(), so get and
     * b reach the same entry.
     */
    private fun String.hash(): String {
        return h_2.d.c(this).B().n()
    }

    companion object {
        /**
         * These slot numbers are shared by both wrappers and must fit the two values per entry
         * given to the journal.
         */
        private const val DATA_INDEX = 1
        private const val METADATA_INDEX = 0
    }

    private class SnapshotWrapper(
        private val snapshot: b_2.d_2
    ) : a_2.c_2 {

        override fun B(): a0_2 {
            return snapshot.b(METADATA_INDEX)
        }

        override val data: a0_2
            get() = snapshot.b(DATA_INDEX)

        override fun A0(): EditorWrapper? {
            val editor = snapshot.a()
            return editor?.let(::EditorWrapper)
        }

        override fun close() {
            return snapshot.close()
        }
    }

    private class EditorWrapper(
        private val editor: b_2.b_3
    ) : a_2.b_2 {

        override fun B(): a0_2 {
            return editor.f(METADATA_INDEX)
        }

        override val data: a0_2
            get() = editor.f(DATA_INDEX)

        override fun D() {
            editor.a()
        }

        override fun C(): SnapshotWrapper? {
            val snapshot = editor.c()
            return snapshot?.let(::SnapshotWrapper)
        }
    }
}
