package logs

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * A value written into a user log as JSON text.
 */
interface LogItem {
    @Suppress("UNCHECKED_CAST")
    fun toLogString(): String =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(javaClass as Class<LogItem>)
            .toJson(this)
}
