package coil.network

import ru.d0_2

/**
 * A convenience [RuntimeException] for HTTP errors.
 */
class HttpException(
    private val response: d0_2,
) : RuntimeException("HTTP ${response.f()}: ${response.q()}")
