package app.walk

/**
 * The state of one load that a view model runs; it merges it with the loaded data into a [Resource].
 */
sealed class LoadState {
    object Idle : LoadState()

    object Loading : LoadState()

    object Success : LoadState()

    data class Error(val error: Throwable) : LoadState() {
        val throwable: Throwable get() = error
        val exception: Throwable get() = error
    }
}
