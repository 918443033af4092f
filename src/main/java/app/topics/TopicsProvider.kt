/*
 * Bridges the suspend TopicsManager.getTopics call to a ListenableFuture so that non-coroutine
 * callers can fetch ad topics. create is the only way to get an instance: it returns the private
 * platform-backed subclass, or null when TopicsManager.obtain finds no manager for the context.
 */
package app.topics

import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * プラットフォームの [PlatformTopicsProvider] を呼び出して [GetTopicsResponse] を取得するインタフェース。
 */
 abstract class TopicsProvider {
    /**
     * [PlatformTopicsProvider] からトピックを取得します。
     */
    abstract fun fetchTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    private class PlatformTopicsProvider(
        private val topicsManager: TopicsManager,
    ) : TopicsProvider() {
        override fun fetchTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // A new scope is made on each call and kept nowhere, so the request is reachable only
            // through the returned future; it starts on the main dispatcher.
            val scope = CoroutineScope(Dispatchers.Main)
            return scope.async {
                // An exception from getTopics is held by the Deferred and surfaces when the future
                // is read, not here.
                topicsManager.getTopics(request)
            }.asListenableFuture()
        }
    }

    companion object {
        /**
         * [context] から [TopicsManager] を取得し、それを使う [TopicsProvider] を返す。
         * [TopicsManager] を取得できない場合は null を返す。
         */
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            val topicsManager = TopicsManager.obtain(context)
            return topicsManager?.let{ PlatformTopicsProvider(it) }
        }
    }
}
