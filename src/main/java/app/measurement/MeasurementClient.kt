/*
 * Wraps the Android MeasurementManager callback API in suspend functions so a coroutine can await
 * each result. Each delegating method opens a suspendCancellableCoroutine, passes an executor that
 * runs the callback task directly on whichever thread delivers it, and hands the continuation to
 * the manager as an OutcomeReceiver. A result resumes the caller, and an error resumes it by
 * throwing that exception. The class is abstract and every method is open for subclasses to
 * override.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementClient(val mMeasurementManager: MeasurementManager) {
  open suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
    suspendCancellableCoroutine<Unit> {
      // Always fails with a NullPointerException.
      throw NullPointerException()
    }
  }

  /**
   * Returns the status integer passed to the receiver's onResult, or throws the exception passed
   * to onError.
   */
  open suspend fun getMeasurementApiStatus(): Int =
    suspendCancellableCoroutine<Int> { continuation ->
      mMeasurementManager.getMeasurementApiStatus({ it.run() }, continuation.asOutcomeReceiver())
    }

  /**
   * A null inputEvent is passed through as is, and the result value is discarded, so the call only
   * suspends until completion or failure.
   */
  open suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
    suspendCancellableCoroutine<Any> { continuation ->
      mMeasurementManager.registerSource(attributionSource, inputEvent, { it.run() }, continuation.asOutcomeReceiver())
    }
  }

  open suspend fun registerWebSources(request: WebSourcesRequest) {
    coroutineScope { }
  }

  open suspend fun registerTrigger(trigger: Uri) {
    suspendCancellableCoroutine<Any> { continuation ->
      mMeasurementManager.registerTrigger(trigger, { it.run() }, continuation.asOutcomeReceiver())
    }
  }

  open suspend fun registerWebSource(request: WebSourceParams) {
    suspendCancellableCoroutine<Unit> {
      // Always fails with a NullPointerException.
      throw NullPointerException()
    }
  }

  open suspend fun registerWebTrigger(request: WebTriggerParams) {
    suspendCancellableCoroutine<Unit> {
      // Always fails with a NullPointerException.
      throw NullPointerException()
    }
  }
}
