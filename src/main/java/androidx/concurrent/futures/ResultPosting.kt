package androidx.concurrent.futures

import androidx.lifecycle.MutableLiveData
import `in`.drarotix.dealer.utils.NetworkResult

// The app's repositories post their call states with these (the package is the app's choice of
// name; androidx has no such functions).

/** Posts "loading" to this result LiveData. */
fun MutableLiveData<in NetworkResult<*>>.postLoading() {
    postValue(NetworkResult.Loading<Any?>())
}

/** Posts an error with [message] (and the body [data] that came with it, if any) to [result]. */
fun postError(data: Any?, message: String?, result: MutableLiveData<in NetworkResult<*>>) {
    result.postValue(NetworkResult.Error(data, message))
}
