/*
 * Holds an opened image source, its MIME type, which may be null, and the origin of the data, with
 * value equality over all three fields; hashCode combines them with the multiplier 31 and counts a
 * null MIME type as 0.
 */
package fetch

import b7.DataSource
import b7.ImageSource

public class SourceFetchResult(
    public val source: ImageSource,
    public val mimeType: String?,
    public val dataSource: DataSource,
) : FetchResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SourceFetchResult) return false
        return source == other.source &&
            mimeType == other.mimeType &&
            dataSource == other.dataSource
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
