/*
 * Registers itself with lifecycle on start and removes itself on complete. When lifecycle calls t,
 * it runs cancel, which passes job to x1_2.a_2.a.
 */
package coil.request

import androidx.lifecycle.n_2
import androidx.lifecycle.t_2
import hu.x1_2

internal class BaseRequestDelegate(
    private val lifecycle: n_2,
    private val job: x1_2,
) : RequestDelegate() {

    override fun start() {
        lifecycle.a(this)
    }

    override fun complete() {
        lifecycle.d(this)
    }

    fun cancel() {
        x1_2.a_2.a(job, null, 1, null)
    }

    override fun t(owner: t_2) {
        cancel()
    }
}
