package dateformat

import org.threeten.bp.format.DateTimeFormatter

/** The formatter for this date pattern. */
fun String.formatter(): DateTimeFormatter = DateTimeFormatter.ofPattern(this)
