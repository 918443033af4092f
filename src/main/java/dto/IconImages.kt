/*
 * Holds five image strings, one per screen density bucket from mdpi to xxxhdpi, compared, hashed
 * and printed by value. All five are private, so outside code can only compare, hash or print an
 * instance, not read a single density.
 */
package dto

class IconImages(
    private val mdpi: String,
    private val hdpi: String,
    private val xhdpi: String,
    private val xxhdpi: String,
    private val xxxhdpi: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconImages) return false
        if (mdpi != other.mdpi) return false
        if (hdpi != other.hdpi) return false
        if (xhdpi != other.xhdpi) return false
        if (xxhdpi != other.xxhdpi) return false
        if (xxxhdpi != other.xxxhdpi) return false
        return true
    }

    /**
     * Folds the five strings with the 31 multiplier in declaration order, the same fields equals
     * checks, so equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = mdpi.hashCode()
        result = 31 * result + hdpi.hashCode()
        result = 31 * result + xhdpi.hashCode()
        result = 31 * result + xxhdpi.hashCode()
        result = 31 * result + xxxhdpi.hashCode()
        return result
    }

    override fun toString(): String {
        return "IconImages(mdpi=$mdpi, hdpi=$hdpi, xhdpi=$xhdpi, xxhdpi=$xxhdpi, xxxhdpi=$xxxhdpi)"
    }
}
