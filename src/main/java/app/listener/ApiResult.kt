package app.listener

import `in`.drarotix.dealer.utils.NetworkResult

/** The names most callers give [NetworkResult] and its states. */
typealias ApiResult<T> = NetworkResult<T>

typealias LoadingState<T> = NetworkResult.Loading<T>

typealias SuccessState<T> = NetworkResult.Success<T>

typealias ErrorResult<T> = NetworkResult.Error<T>
