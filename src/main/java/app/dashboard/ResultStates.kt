package app.dashboard

import `in`.drarotix.dealer.utils.NetworkResult

/**
 * The error state the repositories post to their result LiveData, which hold any body type (so
 * the state's body type can't be inferred from the LiveData).
 */
fun ErrorResult(data: Any? = null, message: String?): NetworkResult<Any?> = NetworkResult.Error(data, message)

/** The loading state, for the same result LiveData. */
fun LoadingState(): NetworkResult<Any?> = NetworkResult.Loading()
