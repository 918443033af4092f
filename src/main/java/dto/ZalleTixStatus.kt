/*
 * Holds a status record made of a tId and processed and membership flags. Equality is by value,
 * through hand-written equals and hashCode over all three fields. The companion gives out one
 * shared default instance.
 */
package dto

class ZalleTixStatus(
    val tId: String,
    val hasProcessed: Boolean,
    val isMember: Boolean,
) {

    companion object {
        private val EMPTY = ZalleTixStatus("", false, false)
        /**
         * Each access returns the same instance, built with both flags false.
         */
        val empty: ZalleTixStatus
            get() = EMPTY
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZalleTixStatus) return false
        if (tId != other.tId) return false
        if (hasProcessed != other.hasProcessed) return false
        if (isMember != other.isMember) return false
        return true
    }

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
        var result = tId.hashCode()
        // For example, hasProcessed true and isMember false give (31 * tId hash + 1) * 31 + 0.
        result = 31 * result + (if (hasProcessed) 1 else 0)
        result = 31 * result + (if (isMember) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ZalleTixStatus(" +
            "tId=$tId, " +
            "hasProcessed=$hasProcessed, " +
            "isMember=$isMember" +
            ")"
    }

}
