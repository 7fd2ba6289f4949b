package `in`.drarotix.dealer.utils

/**
 * The state of one server call as the repositories post it to their LiveData: loading, a
 * successful body, or an error message. Most callers name the states after app.listener's
 * ApiResult, LoadingState, SuccessState and ErrorResult, which are these classes.
 */
sealed class NetworkResult<T>(val data: T? = null, val message: String? = null) {

    /** A body the server answered with; [code] is the code the repository tagged it with. */
    class Success<T>(val code: Int = 0, data: T?) : NetworkResult<T>(data) {
        val value: T?
            get() = data

        val result: T?
            get() = data
    }

    class Error<T>(data: T? = null, message: String? = null) : NetworkResult<T>(data, message)

    class Loading<T> : NetworkResult<T>()
}
