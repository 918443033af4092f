package dispatch

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/**
 * Dispatcher for the main looper, or null if it could not be created.
 */
@JvmField
val mainDispatcher: Dispatcher? = try {
    // Any failure, including the reflective lookup, leaves this null instead of failing
    // initialization.
    HandlerDispatcher(createHandler(Looper.getMainLooper(), true))
} catch (e: Throwable) {
    null
}

/**
 * Creates a handler for [looper]; an async one is obtained through reflection.
 */
fun createHandler(looper: Looper, async: Boolean): Handler {
    return if (async) {
        // createAsync is static, so the receiver is null. The lookup throws where the method is
        // absent.
        Handler::class.java.getDeclaredMethod(
            "createAsync", Looper::class.java
        ).invoke(null, looper) as Handler
    } else Handler(looper)
}

fun createDispatcher(handler: Handler, name: String?): Dispatcher {
    return HandlerDispatcher(handler, name)
}
