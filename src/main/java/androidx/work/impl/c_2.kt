/*
 * Packs one of several deferred tasks into a Runnable so it can be handed to an executor or
 * handler. The int kind, set at construction, picks the branch in run, and the three object slots
 * are cast back to the types that branch expects. Kinds 0 and 1 forward to static helpers, 2
 * finishes a view transition, 3 and 4 deliver an HTTP call's outcome to its callback, 5 schedules
 * a transport event, and every other kind loads emoji font metadata. A slot whose object does not
 * match its kind fails with ClassCastException only when run executes.
 */
package androidx.work.impl

import android.view.View
import androidx.work.WorkerParameters
import cct.CctBackend
import app.core.TaggedHolder
import app.core2.ComponentProvider
import concurrent.WorkerResult
import emoji.EmojiConfigFactory
import fonts.FontLoaderResult
import metadata.FontMetadataLoader
import metadata.FutureCompleter
import metadata.MetadataLoader
import network.ApiResponse
import network.OkCallback
import network.OkHttpCall
import persistence.EventStore
import scheduling.TransportRuntime
import transition.AnimationInfo
import transition.ViewTransitionHost
import transport.EventContext
import transport.TransportTarget
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger

/**
 * Runnable whose work is selected by [kind]; [first], [second] and [third] are the objects that work uses.
 */
class c_2 : Runnable {

    /**
     * Fixed at construction; it must agree with the objects placed in the three slots, because run
     * casts them without checking.
     */
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(
        first: Any?,
        second: Any?,
        kind: Int,
        third: Any?
    ) : super() {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    // The callback is not used; the event is only handed to the backend.
    constructor(
        runtime: TransportRuntime?,
        target: TransportTarget?,
        callback: androidx.work.d_2?,
        event: EventContext?
    ) : super() {
        // This constructor always builds kind 5, and the event goes into the third slot because
        // that branch reads it from there.
        this.kind = 5
        this.first = runtime
        this.second = target
        this.third = event
    }

    override fun run() {
        when (this.kind) {
            0 -> Processor.c(first as Processor, second as WorkerResult, third as WorkerWrapper)
            1 -> WorkLauncherImpl.a(
                first as WorkLauncherImpl,
                second as StartStopToken,
                third as WorkerParameters.RuntimeExtras?
            )
            2 -> {
                val host = first as ViewTransitionHost
                val view = second as View?
                val animationInfo = third as AnimationInfo
                // The view's transition is ended in the container before the animation effect is
                // marked complete.
                host.container.endViewTransition(view)
                animationInfo.completeEffect()
            }

            3 -> {
                val holder = first as TaggedHolder
                val callback = second as OkCallback
                val response = third as ApiResponse
                // The call comes from the holder's owner, so for kinds 3 and 4 the holder must
                // wrap an OkHttpCall.
                val call = holder.owner as OkHttpCall
                // Cancellation is checked when the response is delivered, not when it arrives. A
                // call canceled in between goes to onFailure with IOException("Canceled") instead
                // of onResponse.
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }

            4 -> {
                val holder = first as TaggedHolder
                val callback = second as OkCallback
                val error = third as Throwable
                callback.onFailure(holder.owner as OkHttpCall, error)
            }

            5 -> {
                val runtime = first as TransportRuntime
                val target = second as TransportTarget
                val backendName = target.backendName
                val event = third as EventContext
                val logger: Logger = TransportRuntime.logger
                try {
                    // The backend is looked up by the target's name. If the name is unknown, a
                    // warning is logged and the event is not stored.
                    val backend = runtime.backendRegistry.get(backendName)
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        IllegalArgumentException(message)
                    } else {
                        // The backend decorates the event first. The decorated event, not the
                        // original, is then stored inside the guard's critical section through an
                        // a_2 task of kind 2.
                        val decorated = (backend as CctBackend).decorate(event)
                        val guard = runtime.guard
                        val section = androidx.work.a_2(runtime, target, 2, decorated)
                        (guard as EventStore).runCriticalSection(section)
                    }
                } catch (e: Exception) {
                    // Failures inside the try, from lookup, decoration or the critical section,
                    // are only logged and never rethrown.
                    logger.warning("Error scheduling event " + e.message)
                }
            }

            else -> {
                val provider = first as ComponentProvider
                val completer = second as com.bumptech.glide.c_2
                val executor = third as ThreadPoolExecutor

                try {
                    // A null config is turned into an exception, so the catch below reports it
                    // through the completer.
                    val config: FontLoaderResult = EmojiConfigFactory.create(provider.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")

                    val loader = config.metadataLoader as FontMetadataLoader
                    // The executor is assigned under the loader's lock before load is called.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }

                    (config.metadataLoader as MetadataLoader).load(FutureCompleter(completer, executor))
                } catch (e: Throwable) {
                    // On any failure, including a missing font provider, the completer receives
                    // the error and the executor passed in is shut down.
                    completer.B(e)
                    executor.shutdown()
                }
            }
        }
    }
}
