package app.core

import app.auth.listeners.CancelListener
import app.core2.BatchUploadCallback
import app.core2.UploadCallback
import app.pools.Pool
import java.net.URL
import android.animation.ValueAnimator
import android.location.LocationManager
import android.os.Build
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import androidx.lifecycle.c1_2
import androidx.lifecycle.h1_2
import androidx.lifecycle.k1_2
import androidx.lifecycle.n1
import androidx.lifecycle.y0_2
import app.animation.StateAnimatorListener
import app.api.ApiSettings
import app.auth.listeners.PendingResult
import app.auth.listeners.ResultExecutors
import app.barcode.Barcode
import app.bytes.ByteStrings
import app.camera.FrameProcessor
import app.common.FrameData
import app.common.MethodInvocation
import app.common.Preconditions
import app.common.TelemetryData
import app.common.TelemetryOptions
import app.core2.Flags
import app.core2.MeasurementImpl
import app.core2.MeasurementService
import app.core2.PoolResetPolicy
import app.core2.QueuedBatchInfo
import app.core2.ServiceComponent
import app.core2.StateAnimatorEntry
import app.core2.TelemetryCallback
import app.core2.UploadBatch
import app.core2.UploadStatus
import app.core2.UploadStatusUpdate
import app.crypto.key.KeyMaterial
import app.crypto.mac.AesCmacKey
import app.crypto.mac.AesCmacParameters
import app.crypto.mac.HmacKey
import app.crypto.mac.HmacParameters
import app.crypto.mac.Variant
import app.crypto.util.Bytes
import app.dashboard.handlers.BarcodeResultRunnable
import app.dialog.LocationState
import app.dynamic.ObjectWrapper
import app.flow.ReadonlyStateFlow
import app.flow.StateFlowImpl
import app.flow.StateFlows
import app.http.MultipartTypes
import app.motion.Api33BackCallback
import app.motion.Api34BackCallback
import app.motion.BackHandler
import app.options.Options
import app.overlay.OverlayView
import app.paging.CombinedLoadStates
import app.paging.ErrorState
import app.paging.LoadState
import app.paging.LoadStates
import app.paging.LoadType
import app.paging.LoadingState
import app.paging.NotLoadingState
import app.parcel.SafeParcelWriter
import app.pooling.ObjectFactory
import app.pooling.Poolable
import app.pools.BasicPool
import app.telemetry.TelemetryClient
import app.core2.BatchContext
import app.transport.backend.BackendRequest
import app.transport.runtime.ProcessorHolder
import app.transport.runtime.TransportContext
import app.viewmodel.CreationExtras
import app.viewmodel.MutableExtras
import app.viewmodel.keys.ViewModelKey
import app.vision.FrameMetadata
import com.google.android.gms.internal.measurement.b_2
import com.google.android.gms.internal.measurement.x_2
import com.google.android.gms.internal.vision.d3_2
import com.google.android.gms.internal.vision.t2_2
import com.google.android.material.textfield.TextInputEditText
import `in`.drarotix.dealer.dashboard.ui.AddCustomerFragment
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass

/**
 * The library cases that were merged into DialogHelper: paging's load-state collections, Play
 * measurement and sGTM uploads, Tink key builders, datatransport and CCT, Mobile Vision's
 * detector, Glide's factory pool, material's back orchestrator and state-list animator, okhttp's
 * multipart builder, navigation's deep-link request, lifecycle's ViewModelProvider. The real
 * libraries are used; these are kept here unchanged, out of the build.
 */
class DialogHelperLibraryCases : CancelListener, UploadCallback, BatchUploadCallback, Pool, Cloneable {

    companion object {
        /**
         * Builds each combined state from the previous combined value and the new source and
         * remote states. Prepend and append are also resolved against the source refresh state,
         * not only their own. With no previous value, every previous state counts as
         * NotLoadingState.INCOMPLETE.
         */
        @JvmStatic
        fun combineStates(
            helper: DialogHelper,
            previous: CombinedLoadStates?,
            source: LoadStates,
            remote: LoadStates?
        ): CombinedLoadStates {
            val fallback: LoadState = NotLoadingState.INCOMPLETE
            val previousRefresh = previous?.refresh ?: fallback
            val sourceRefresh = source.refresh
            val refresh = resolveState(previousRefresh, sourceRefresh, sourceRefresh, remote?.refresh)
            val previousPrepend = previous?.prepend ?: fallback
            val prepend = resolveState(previousPrepend, sourceRefresh, source.prepend, remote?.prepend)
            val previousAppend = previous?.append ?: fallback
            val append = resolveState(previousAppend, sourceRefresh, source.append, remote?.append)
            return CombinedLoadStates(refresh, prepend, append, source, remote)
        }

        // Keeps a loading state until the remote side has settled, unless the remote side failed.
        @JvmStatic
        fun resolveState(previous: LoadState, sourceRefresh: LoadState, source: LoadState, remote: LoadState?): LoadState {
            // Without a remote side the source state is used as is, whatever the previous state
            // was.
            if (remote == null) {
                return source
            }
            if (previous is LoadingState) {
                // A previous loading state ends only when both source refresh and remote have
                // stopped loading. For example, previous Loading, source refresh NotLoading and
                // remote still Loading gives the previous Loading back.
                if (sourceRefresh is NotLoadingState && remote is NotLoadingState) {
                    return remote
                }
                if (remote is ErrorState) {
                    return remote
                }
                return previous
            }
            // When the previous state was not loading, the remote state wins directly.
            return remote
        }

    }

    constructor(service: MeasurementService, appId: String, batch: Any?, kind: Int) {
        this.kind = kind
        second = appId
        first = batch
        third = service
    }

    /**
     * kind 2. The -1 in the AtomicLong means telemetry has never been recorded.
     */
    constructor(context: Context, measurement: MeasurementImpl) {
        kind = 2
        third = AtomicLong(-1L)
        val options = TelemetryOptions("measurement:api")
        second = TelemetryClient(context, TelemetryClient.API, options, ApiSettings.DEFAULT)
        first = measurement
    }

    constructor(detector: t2_2) {
        kind = 19
        first = Any()
        third = detector
    }

    constructor(event: b_2) {
        kind = 9
        first = event
        second = event.clone()
        // kind 9 keeps the event and an independent clone of it, plus a list of further events.
        third = ArrayList<b_2>()
    }

    constructor(store: n1, factory: k1_2, defaultExtras: CreationExtras) {
        kind = 12
        first = store
        second = factory
        third = defaultExtras
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                first = b_2("", 0L, null)
                second = b_2("", 0L, null)
                third = ArrayList<b_2>()
            }
            26 -> {
                // kind 26: every instance gets a fresh random multipart boundary.
                val boundary = UUID.randomUUID().toString()
                first = ByteStrings.encodeUtf8(boundary)
                second = MultipartTypes.MIXED
                third = ArrayList<Any?>()
            }
            27 -> {
                // kind 27: copy-on-write lets updateState iterate listeners while others are added
                // or removed concurrently.
                first = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()
                val stateFlow = StateFlows.create(null)
                second = stateFlow
                third = ReadonlyStateFlow(stateFlow)
            }
            28 -> {
                // kind 28: refresh, prepend and append all start as NotLoadingState.INCOMPLETE.
                val incomplete = NotLoadingState.INCOMPLETE
                first = incomplete
                second = incomplete
                third = incomplete
            }
            else -> {
                // Any kind not listed above becomes a state-animator holder.
                first = ArrayList<StateAnimatorEntry>()
                second = null
                third = StateAnimatorListener(0, this)
            }
        }
    }

    constructor(intent: Intent) {
        kind = 20
        val data = intent.data
        val action = intent.action
        val type = intent.type
        first = data
        second = action
        third = type
    }

    constructor(handler: BackHandler, view: View) {
        kind = 7
        val sdk = Build.VERSION.SDK_INT
        // Callback choice by platform level: API 34 and up, API 33, or none below 33.
        first = if (sdk >= 34) Api34BackCallback() else if (sdk >= 33) Api33BackCallback() else null
        second = handler
        third = view
    }

    constructor(context: Context, locationManager: LocationManager) {
        kind = 17
        third = LocationState()
        first = context
        second = locationManager
    }

    constructor(pool: BasicPool, factory: ObjectFactory, resetPolicy: PoolResetPolicy) {
        kind = 18
        third = pool
        first = factory
        second = resetPolicy
    }

    constructor(url: URL, request: BackendRequest, name: String) {
        kind = 21
        first = url
        third = request
        second = name
    }


    /**
     * The order is refresh, prepend, append, the same as setStates and getStateForLoadState.
     */
    fun getStates(): LoadStates {
        return LoadStates(first as LoadState, second as LoadState, third as LoadState)
    }

    // Sends at most one report while the last recorded time is within 30 minutes.
    @Synchronized
    fun logTelemetry(resultCode: Int, detailCode: Int, startTimeMillis: Long, endTimeMillis: Long) {
        // elapsedRealtime is monotonic, so wall-clock changes cannot shorten or stretch the
        // interval.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val lastRecorded = third as AtomicLong
        // A report is sent only if none was ever recorded (-1) or if more than 1,800,000 ms (30
        // minutes) have passed since the recorded time.
        if (lastRecorded.get() == -1L || elapsedRealtime - lastRecorded.get() > 1800000L) {
            val result = (second as TelemetryClient).log(
                TelemetryData(
                    Arrays.asList(
                        MethodInvocation(36301, resultCode, 0, startTimeMillis, endTimeMillis, null, null, 0, detailCode)
                    ), 0
                )
            )
            val callback = TelemetryCallback(this, elapsedRealtime)
            result.addListener(ResultExecutors.MAIN_THREAD, callback)
        }
    }

    override fun onBatchUploadResult(
        appId: String?,
        statusCode: Int,
        th: Throwable?,
        body: ByteArray?,
        headers: Map<*, *>?
    ) {
        // kind 4 hands the whole result to the fetch handler. Every other kind treats it as a
        // queued batch upload.
        when (kind) {
            4 -> {
                (third as MeasurementService).handleFetchResult(
                    true, statusCode, th, body, second as String, first as ArrayList<*>
                )
            }
            else -> {
                val batchId = (first as UploadBatch).id
                val service = third as MeasurementService
                val batchAppId = second as String
                service.worker().checkOnWorkerThread()
                service.ensureInitialized()
                try {
                    val responseBody = body ?: ByteArray(0)
                    // Only 200 or 204 with no throwable counts as success. Any other status, or
                    // any throwable, leaves the batch queued for retry.
                    if ((statusCode == 200 || statusCode == 204) && th == null) {
                        val queue = service.storage
                        MeasurementService.checkInitialized(queue)
                        queue.deleteBatch(batchId)
                        service.logger().verbose.log(
                            "Successfully uploaded batch from upload queue. appId, status",
                            batchAppId, statusCode
                        )
                        // With per-app upload enabled and the network up, the same app's remaining
                        // batches are sent straight away, and the general schedule is skipped.
                        if (service.config().isEnabled(null, Flags.UPLOAD_BY_APP)) {
                            val networkMonitor = service.networkMonitor
                            MeasurementService.checkInitialized(networkMonitor)
                            if (networkMonitor.isNetworkConnected()) {
                                val pendingQueue = service.storage
                                MeasurementService.checkInitialized(pendingQueue)
                                if (pendingQueue.hasPendingBatches(batchAppId)) {
                                    service.uploadForApp(batchAppId)
                                    return
                                }
                            }
                        }
                        service.scheduleUpload()
                        return
                    }
                    val text = String(responseBody, StandardCharsets.UTF_8)
                    // Only the first 32 characters of the body are logged. A 100-character error
                    // body logs characters 0 to 31, and an empty body logs "". A throwable, when
                    // present, is logged instead.
                    val snippet = text.substring(0, Math.min(32, text.length))
                    service.logger().warning.log(
                        "Network upload failed. Will retry later. appId, status, error",
                        batchAppId, statusCode, th ?: snippet
                    )
                    val queue = service.storage
                    MeasurementService.checkInitialized(queue)
                    queue.retryBatch(batchId)
                    service.scheduleUpload()
                } finally {
                    // Runs on every path, including the early returns, so the uploading flag is
                    // never left set.
                    service.uploading = false
                    service.onUploadFinished()
                }
            }
        }
    }


    /**
     * Marks a Poolable as recycled before returning it to the pool. Policy kind 13 skips clearing;
     * every other policy needs the instance to be a MutableList.
     */
    override fun release(instance: Any?): Boolean {
        if (instance is Poolable) {
            instance.verifier().recycled = true
        }
        when ((second as PoolResetPolicy).kind) {
            13 -> {}
            else -> (instance as MutableList<*>).clear()
        }
        return (third as BasicPool).release(instance)
    }

    override fun onUploadResult(statusCode: Int, th: Throwable?, body: ByteArray?) {
        val component = this.first as ServiceComponent
        component.checkOnWorkerThread()
        val batch = this.third as QueuedBatchInfo
        val result: UploadStatus
        // 200, 204 and 304 with no throwable count as success.
        if ((statusCode == 200 || statusCode == 204 || statusCode == 304) && th == null) {
            val logger = (component.service as MeasurementImpl).logger
            MeasurementImpl.checkInitialized(logger)
            logger.verbose.logValue(batch.rowId, "[sgtm] Upload succeeded for row_id")
            result = UploadStatus.SUCCESS
        } else {
            val logger = (component.service as MeasurementImpl).logger
            MeasurementImpl.checkInitialized(logger)
            logger.error.log("[sgtm] Upload failed for row_id. response, exception", batch.rowId, statusCode, th)
            // The flag holds a comma-separated list of codes, matched exactly as text. With
            // "429,503", a 503 gives BACKOFF. With "429, 503", the entry " 503" never matches.
            result = if ((Flags.SGTM_BACKOFF_STATUS_CODES.get(null) as String).split(",").contains(statusCode.toString())) {
                UploadStatus.BACKOFF
            } else {
                UploadStatus.FAILURE
            }
        }
        val statusRef = this.second as AtomicReference<UploadStatus>
        val client = (component.service as MeasurementImpl).remoteService()
        val rowId = batch.rowId
        val update = UploadStatusUpdate(rowId, result.code, batch.timestamp)
        client.checkOnWorkerThread()
        client.ensureInitialized()
        val requestContext = client.buildRequestContext(true)
        // The new status is queued for the remote service before any waiter is woken.
        client.enqueue(ServiceTask(client, requestContext, 6, update))
        val logger = (component.service as MeasurementImpl).logger
        MeasurementImpl.checkInitialized(logger)
        logger.verbose.log("[sgtm] Updated status for row_id", rowId, result)
        // Waiters blocked on statusRef wake only after the result is set under its monitor, so
        // they never see the old value.
        synchronized(statusRef) {
            statusRef.set(result)
            (statusRef as java.lang.Object).notifyAll()
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // kind 9 is deep-copied: the event and each listed event are cloned. Every other kind uses
        // Object.clone, which copies the fields shallowly.
        when (kind) {
            9 -> {
                val copy = DialogHelper((this.first as b_2).clone())
                val events = this.third as ArrayList<*>
                val size = events.size
                var index = 0
                while (index < size) {
                    val event = events[index] as b_2
                    index++
                    (copy.third as ArrayList<b_2>).add(event.clone())
                }
                return copy
            }
            else -> return super.clone()
        }
    }

    override fun acquire(): Any? {
        var instance = (third as BasicPool).acquire()
        // An empty pool falls back to the factory, so acquire returns a new instance instead of
        // null.
        if (instance == null) {
            val created: Any = (first as ObjectFactory).create()
            instance = created
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                created.javaClass.toString()
            }
        }
        // Clears the recycled mark, reversing release.
        if (instance is Poolable) {
            instance.verifier().recycled = false
        }
        return instance
    }

    fun addState(states: IntArray, animator: ValueAnimator) {
        val entry = StateAnimatorEntry(states, animator)
        animator.addListener(third as StateAnimatorListener)
        (first as ArrayList<StateAnimatorEntry>).add(entry)
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesCmacKey(): AesCmacKey {
        val parameters = first as AesCmacParameters?
        if (parameters != null) {
            val keyMaterial = second as KeyMaterial?
            if (keyMaterial != null) {
                // The material length must equal the size declared in the parameters.
                if (parameters.keySizeBytes != (keyMaterial.bytes as Bytes).array.size)
                    throw GeneralSecurityException("Key size mismatch")
                val d = parameters.variant
                val noPrefix = Variant.AES_CMAC_NO_PREFIX
                // An ID requirement must be present exactly when the variant is not NO_PREFIX.
                if (d != noPrefix && (this.third as Int?) == null) {
                    throw GeneralSecurityException(
                        "Cannot create key without ID requirement with parameters with ID requirement"
                    )
                }
                if (d == noPrefix && (this.third as Int?) != null) {
                    throw GeneralSecurityException(
                        "Cannot create key with ID requirement with parameters without ID requirement"
                    )
                }
                val outputPrefix: Bytes
                if (d == noPrefix) {
                    outputPrefix = Bytes.copyFrom(ByteArray(0))
                } else if (d != Variant.AES_CMAC_LEGACY && d != Variant.AES_CMAC_CRUNCHY) {
                    if (d != Variant.AES_CMAC_TINK) {
                        throw IllegalStateException(
                            "Unknown AesCmacParametersParameters.Variant: " + (first as AesCmacParameters).variant
                        )
                    }
                    // TINK prefix: byte 0x01, then the ID as four big-endian bytes. ID 0x0000002A
                    // gives 01 00 00 00 2A.
                    outputPrefix = Bytes.copyFrom(
                        ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array()
                    )
                } else {
                    // LEGACY and CRUNCHY use the same 5-byte layout with a leading 0x00.
                    outputPrefix = Bytes.copyFrom(
                        ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array()
                    )
                }
                return AesCmacKey(first as AesCmacParameters, outputPrefix)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    @Throws(GeneralSecurityException::class)
    fun buildKeyParameters(): AesCmacParameters {
        // All three of key size, tag size and variant must be set. The first unset one, in that
        // order, is the one reported.
        val keySize = first as Int?
        if (keySize == null)
            throw GeneralSecurityException("key size not set")
        if ((second as Int?) == null)
            throw GeneralSecurityException("tag size not set")
        if ((third as Variant?) == null)
            throw GeneralSecurityException("variant not set")
        return AesCmacParameters(keySize, second as Int, third as Variant)
    }

    @Throws(GeneralSecurityException::class)
    fun buildHmacKey(): HmacKey {
        val parameters = first as HmacParameters?
        if (parameters != null) {
            val keyMaterial = second as KeyMaterial?
            if (keyMaterial != null) {
                // The material length must equal the size declared in the parameters.
                if (parameters.keySizeBytes != (keyMaterial.bytes as Bytes).array.size)
                    throw GeneralSecurityException("Key size mismatch")
                val d = parameters.variant
                val noPrefix = Variant.HMAC_NO_PREFIX
                // An ID requirement must be present exactly when the variant is not NO_PREFIX.
                if (d != noPrefix && (this.third as Int?) == null) {
                    throw GeneralSecurityException(
                        "Cannot create key without ID requirement with parameters with ID requirement"
                    )
                }
                if (d == noPrefix && (this.third as Int?) != null) {
                    throw GeneralSecurityException(
                        "Cannot create key with ID requirement with parameters without ID requirement"
                    )
                }
                val outputPrefix: Bytes
                if (d == noPrefix) {
                    outputPrefix = Bytes.copyFrom(ByteArray(0))
                } else if (d != Variant.HMAC_LEGACY && d != Variant.HMAC_CRUNCHY) {
                    if (d != Variant.HMAC_TINK) {
                        throw IllegalStateException("Unknown HmacParameters.Variant: " + (first as HmacParameters).variant)
                    }
                    // TINK prefix: byte 0x01, then the ID as four big-endian bytes.
                    outputPrefix = Bytes.copyFrom(
                        ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array()
                    )
                } else {
                    // LEGACY and CRUNCHY put 0x00 before the same four ID bytes.
                    outputPrefix = Bytes.copyFrom(
                        ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array()
                    )
                }
                return HmacKey(first as HmacParameters, outputPrefix)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    fun buildProperties(): TransportContext {
        // Collects every missing name before throwing. With both missing, the message is "Missing
        // required properties: backendName priority". first may stay null.
        var str = if ((second as String?) == null) " backendName" else ""
        if ((third as BatchContext?) == null) {
            str += " priority"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return TransportContext(
            second as String,
            first as ByteArray?, third as BatchContext
        )
    }

    /**
     * Compare-and-set loop: if another thread changes the value first, computeNewState runs again
     * on the newer value. When the result equals the current value, nothing is stored and no
     * listener is called.
     */
    fun updateState(computeNewState: (CombinedLoadStates?) -> CombinedLoadStates?) {
        val stateFlow = second as StateFlowImpl
        var current: Any?
        var updated: CombinedLoadStates?
        do {
            current = stateFlow.getValue()
            val previous = current as CombinedLoadStates?
            updated = computeNewState(previous)
            if (previous == updated) {
                return
            }
        } while (!stateFlow.compareAndSet(current, updated))
        // Listeners run only after the new value is stored, and never for null.
        if (updated != null) {
            for (listener in first as CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>) {
                listener(updated)
            }
        }
    }

    fun getStateForLoadState(loadType: LoadType): LoadState {
        // Ordinals follow LoadType order: 0 refresh, 1 prepend, 2 append.
        return when (loadType.ordinal) {
            0 -> first as LoadState
            1 -> second as LoadState
            2 -> third as LoadState
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : h1_2> getViewModel(modelClass: KClass<T>, key: String): T {
        val factory = second as k1_2
        val store = first as n1
        val viewModels = store.a
        val viewModel = viewModels[key] as h1_2?
        if (modelClass.isInstance(viewModel)) {
            if (factory is c1_2) {
                val existing = viewModel!!
                val lifecycle = factory.d
                if (lifecycle != null) {
                    val registry = factory.e!!
                    y0_2.a(existing, registry, lifecycle)
                }
            }
            return viewModel as T
        }
        val extras: CreationExtras = MutableExtras(third as CreationExtras)
        extras.map.put(ViewModelKey.INSTANCE, key)
        // Falls back through older factory signatures, KClass with extras, then Class with extras,
        // then Class alone, for factories that do not implement the newer ones.
        val created: T = try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, extras)
            } catch (e1: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
        // Replacing an entry under the same key clears the model it displaces.
        val previous = viewModels.put(key, created) as h1_2?
        if (previous != null) {
            previous.`clear$lifecycle_viewmodel_release`()
        }
        return created
    }

    /**
     * Lazily creates the Options on first use, so repeated calls return the same object.
     */
    fun getBuilder(): Options {
        if ((first as Options?) == null)
            first = Options()
        return first as Options
    }

    override fun onComplete(task: PendingResult<*>) {
        val store = first as AppInstanceIdStore
        val key = second as String
        val future: Future<*> = third as ScheduledFuture<*>
        // The key is removed under the same lock the pending map uses elsewhere. The timeout
        // future is then cancelled without interrupting it if it is already running.
        synchronized(store.pending) {
            store.pending.remove(key)
        }
        future.cancel(false)
    }

    fun setProcessor(processor: FrameProcessor) {
        ((first as DialogHelper).second as ProcessorHolder).processor = processor
        (third as OverlayView).invalidate()
    }

    fun detectionResults(frame: FrameData) {
        val metadata = frame.metadata as FrameMetadata
        val width = metadata.width
        val height = metadata.height
        val rotation = metadata.rotation
        val id = metadata.id
        val timestampMillis = metadata.timestampMillis
        val buffer = frame.buffer as ByteBuffer
        val detectorHolder = third as t2_2
        // A frame without a buffer fails here, before any remote call.
        Preconditions.checkNotNull(buffer)
        val barcodes: Array<Barcode>
        if (detectorHolder.i() != null) {
            barcodes = try {
                val wrapper = ObjectWrapper(buffer)
                val remote: x_2 = detectorHolder.i() as d3_2
                Preconditions.checkNotNull(remote)
                val data = Parcel.obtain()
                data.writeInterfaceToken(remote.f_2)
                data.writeStrongBinder(wrapper)
                // The 1 marks the parcelable that follows as non-null. Each field header carries
                // its field number and byte size: 4 for ints, 8 for the timestamp.
                data.writeInt(1)
                val start = SafeParcelWriter.beginObjectHeader(data, 20293)
                SafeParcelWriter.writeHeader(data, 2, 4)
                data.writeInt(width)
                SafeParcelWriter.writeHeader(data, 3, 4)
                data.writeInt(height)
                SafeParcelWriter.writeHeader(data, 4, 4)
                data.writeInt(id)
                SafeParcelWriter.writeHeader(data, 5, 8)
                data.writeLong(timestampMillis)
                SafeParcelWriter.writeHeader(data, 6, 4)
                data.writeInt(rotation)
                SafeParcelWriter.finishObjectHeader(data, start)
                val reply = remote.J(data, 1)
                val result = reply.createTypedArray(Barcode.CREATOR)!!
                reply.recycle()
                result
            } catch (e: RemoteException) {
                arrayOf()
            }
        } else {
            barcodes = arrayOf()
        }
        val sparseArray: SparseArray<Barcode> = SparseArray<Barcode>(barcodes.size)
        for (barcode in barcodes) {
            // Barcodes are keyed by the hash of their value, so two results with the same value
            // collapse into one and the later one is kept.
            sparseArray.append(barcode.value.hashCode(), barcode)
        }
        (third as t2_2).i()
        // A missing processor throws even when nothing was detected.
        synchronized(first!!) {
            val processor = second as BarcodeProcessor?
                ?: throw IllegalStateException("Detector processor must first be set with setProcessor in order to receive detection results.")
            // Results are posted to the view's thread, and only when at least one barcode was
            // found.
            if (sparseArray.size() != 0) {
                val fragment = processor.fragment as AddCustomerFragment
                val barcodeText = fragment.barcodeText
                barcodeText.post(
                    BarcodeResultRunnable(
                        sparseArray, fragment, processor.mode,
                        processor.editText as TextInputEditText, processor.dialog as CompatAlertDialog
                    )
                )
            }
        }
    }

    /**
     * second holds prepend and third holds append, matching getStateForLoadState.
     */
    fun setStates(states: LoadStates) {
        first = states.refresh
        third = states.append
        second = states.prepend
    }

    override fun toString(): String {
        when (kind) {
            20 -> {
                val deepLink = first as Uri?
                val action = second as String?
                val mimetype = third as String?
                val sb: StringBuilder = StringBuilder("NavDeepLinkRequest{")
                if (deepLink != null) {
                    sb.append(" uri=").append(deepLink.toString())
                }
                if (action != null) {
                    sb.append(" action=").append(action)
                }
                if (mimetype != null) {
                    sb.append(" mimetype=").append(mimetype)
                }
                sb.append(" }")
                return sb.toString()
            }
        }
        return super.toString()
    }

    fun setStateForLoadState(type: LoadType, state: LoadState) {
        when (type.ordinal) {
            0 -> first = state
            1 -> second = state
            2 -> third = state
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setBackendName(name: String?) {
        // Null is rejected here, so buildProperties can only report backendName as missing when
        // this was never called.
        if (name == null) {
            throw NullPointerException("Null backendName")
        }
        second = name
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySizeBytes: Int) {
        // Only 16 or 32 bytes are accepted. The message reports bits, so 24 prints "Invalid key
        // size 192".
        if (keySizeBytes != 16 && keySizeBytes != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                    keySizeBytes * 8
                )
            )
        }
        this.first = keySizeBytes
    }

}
