/*
 * Reads a WalkError from a response body source through the given Moshi adapter, returning null
 * for JSON null.
 */
package app.walk.api

import com.squareup.moshi.JsonAdapter
import java.io.IOException
import jp.sytatro.walk.template.core.domain.entity.WalkError
import okio.BufferedSource

class WalkErrorParser(private val adapter: JsonAdapter<WalkError>) {

    @Throws(IOException::class)
    fun parseWalkError(source: BufferedSource): WalkError? {
        return adapter.fromJson(source)
    }
}
