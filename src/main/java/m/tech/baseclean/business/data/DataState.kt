package m.tech.baseclean.business.data

/**
 * State of a data request: loading, its result, or a failure that may still carry fallback data
 * (the cached list).
 */
sealed class DataState<T> {
    class Loading<T> : DataState<T>()

    class Success<T>(val data: T) : DataState<T>()

    class Error<T>(val exception: Exception, val data: T? = null) : DataState<T>()
}
