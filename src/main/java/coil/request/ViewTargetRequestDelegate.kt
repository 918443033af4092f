/*
 * Binds a request to its target's view and to lifecycle. start registers this with lifecycle and
 * with the object i_2.k returns for the view. dispose passes job to x1_2.a_2.a and then removes
 * the target and this from lifecycle. restart resubmits initialRequest through imageLoader.c.
 */
package coil.request

import androidx.lifecycle.n_2
import androidx.lifecycle.s_2
import androidx.lifecycle.t_2
import coil.util._Lifecycles
import hu.x1_2
import j7.h_2
import java.util.concurrent.CancellationException
import l7.b_2
import n7.i_2
import y6.e_2

internal class ViewTargetRequestDelegate(
    private val imageLoader: e_2,
    private val initialRequest: h_2,
    private val target: b_2,
    private val lifecycle: n_2,
    private val job: x1_2,
) : RequestDelegate() {

    override fun assertActive() {
        if (!target.view.isAttachedToWindow) {
            i_2.k(target.view).c(this)
            throw CancellationException("'ViewTarget.view' must be attached to a window.")
        }
    }

    override fun start() {
        lifecycle.a(this)
        if (target is s_2) {
            _Lifecycles.b(lifecycle, target)
        }
        i_2.k(target.view).c(this)
    }

    /**
     * Cancel this request and remove its lifecycle observers.
     */
    fun dispose() {
        x1_2.a_2.a(job, null, 1, null)
        if (target is s_2) {
            lifecycle.d(target)
        }
        lifecycle.d(this)
    }

    fun restart() {
        imageLoader.c(initialRequest)
    }

    /**
     * When lifecycle calls t, only the view's i_2.k object is told, through a; job is left
     * untouched here.
     */
    override fun t(owner: t_2) {
        i_2.k(target.view).a()
    }
}
