package app.auth.listeners

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import measurement.MeasurementApi
import paging.InitializeAction

// Library cases moved out of AuthCoroutineTask: kotlinx-coroutines' launchIn body (tag 1),
// paging's RemoteMediator initialize check (tag 5) and ads-adservices' MeasurementManagerFutures
// status call (tag 6). Left out of the build; the real libraries are used.

class AuthCoroutineTaskLibraryCases(private val mode: Int, private val authFragmentRef: Any?) {
    public suspend fun run(receiver: Any?): Any? {
        val fragment = authFragmentRef
        when (mode) {
            1 -> {
                val lazyList = fragment as Flow<*>
                // With no action given, collect() only drains the flow, suspending until it
                // completes.
                lazyList.collect()

            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val lazyList = receiver as FlowCollector<Boolean>
                // no initialize action is available here, so this emits false
                val initializeAction: InitializeAction? = null
                val flag = initializeAction == InitializeAction.LAUNCH_INITIAL_REFRESH
                lazyList.emit(flag)
            }
            6 -> {
                val lazyList = fragment as MeasurementApi
                return lazyList.measurementManager.getMeasurementApiStatus()
            }
        }
        return Unit
    }
}
