package app.walk

/**
 * What a screen shows for one load: its status, the data loaded and the error that ended it.
 * Each call returns a new value, so that equal states compare equal.
 */
data class Resource<T>(
    val status: ResourceStatus = ResourceStatus.INITIAL,
    val data: T? = null,
    val error: Throwable? = null,
) {
    enum class ResourceStatus { INITIAL, LOADING, SUCCESS, ERROR }

    fun idle(): Resource<T> = Resource(ResourceStatus.INITIAL)

    fun loading(): Resource<T> = Resource(ResourceStatus.LOADING, data)

    fun success(data: T?): Resource<T> = Resource(ResourceStatus.SUCCESS, data)

    fun error(error: Throwable?): Resource<T> = Resource(ResourceStatus.ERROR, data, error)

    // The same steps under the other names the screens call them by.
    fun reset(): Resource<T> = idle()
    fun empty(): Resource<T> = idle()
    fun setIdle(): Resource<T> = idle()
    fun setLoading(): Resource<T> = loading()
    fun setSuccess(data: T?): Resource<T> = success(data)
    fun withData(data: T?): Resource<T> = success(data)
    fun withItems(data: T?): Resource<T> = success(data)
    fun items(data: T?): Resource<T> = success(data)
    fun setError(error: Throwable?): Resource<T> = error(error)
    fun withError(error: Throwable?): Resource<T> = error(error)
}
