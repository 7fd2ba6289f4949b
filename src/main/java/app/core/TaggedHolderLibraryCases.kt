package app.core

import app.calls.CallResponse
import app.calls.CallWrapper
import app.calls.ClientCall
import app.calls.ErrorUtils
import app.calls.ExecutorCall
import app.calls.HttpClientCall
import app.calls.ResponseCallback
import app.crypto.ConstructorRegistration
import app.crypto.FlagOptions
import app.crypto.PrimitiveKey
import app.di.ActivityRetainedComponentImpl
import app.core2.MultiFactory
import app.di.ServiceComponentImpl
import app.entries.RegistryEntry
import app.fragment.BaseFragment
import app.insets.InsetsCompat
import app.insets.InsetsListener
import app.insets.WindowInsetsWrapper
import app.lookup.CompositeLookup
import app.measurement.DelayedTask
import app.measurement.EventInterceptor
import app.measurement.FactorySource
import app.core2.Flags
import app.core2.MeasurementLogger
import app.measurement.MeasurementService
import app.measurement.SwitchingFactory
import app.measurement.SwitchingSource
import app.measurement.TriggerUri
import app.measurement.TriggerUriManager
import app.net.RawResponse
import app.primitive.BasePrimitive
import app.core2.AppConfig
import app.registry.RegistryClient
import app.sources.KeySource
import app.sources.ValueSource
import app.tasks.CompleteListener
import app.tasks.ContinuationListener
import app.tasks.PendingTask
import app.tasks.TaskContinuation
import app.tasks.TaskImpl
import app.tasks.TaskSource
import app.viewutil.RelativePadding
import app.viewutil.ViewLayout
import app.wrappers.WrapperRegistration
import headers.ViewHeaders

import android.animation.Animator
import android.app.Service
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.work.impl.WorkDatabase_Impl

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.measurement.j5_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.t0_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

import java.lang.ref.ReferenceQueue
import java.lang.reflect.Type
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds two untyped slots whose contents depend on the constructor and on kind. Each method casts
 * the slots to the types its constructor stored, so a method called on a holder built another way
 * fails with ClassCastException.
 */
class TaggedHolder : TaskContinuation, EventInterceptor, InsetsListener, ActivityRetainedComponentBuilder,
    ServiceComponentBuilder, CallWrapper, ResponseCallback, com.google.android.gms.internal.clearcut.g_2,
    CompleteListener {

    val kind: Int
    var primary: Any? = null
    var secondary: Any? = null

    constructor(secondary: FactorySource) {
        this.kind = 4
        this.secondary = secondary
    }

    /**
     * The first argument is stored in secondary and the second in primary. This is the reverse of
     * the (primary, kind, secondary) constructor.
     */
    constructor(primary: Any?, secondary: Any?, kind: Int, extra: Boolean) {
        this.kind = kind
        this.primary = secondary
        this.secondary = primary
    }

    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Any kind without a case gets an AtomicReference and a collection created with capacity 0.
     * Kind 26 leaves both slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            17 -> {
                this.primary = TaggedHolder(SwitchingFactory(9))
                this.secondary = TaggedHolder(SwitchingSource(8))
            }
            21 -> {
                // Initial capacity 16, load factor 0.75 and concurrency level 10.
                this.primary = ConcurrentHashMap<Any, Any>(16, 0.75f, 10)
                this.secondary = ReferenceQueue<Any>()
            }
            23 -> {
                // Both maps hold keys weakly and are wrapped as synchronized. notifyPendingResults
                // relies on locking each wrapper.
                this.primary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                this.secondary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
            }
            26 -> {
            }
            27 -> {
                this.primary = StringBuilder()
            }
            29 -> {
                this.primary = HashMap<Any, Any>()
                this.secondary = HashMap<Any, Any>()
            }
            else -> {
                this.primary = AtomicReference<Any>()
                this.secondary = androidx.collection.f(0)
            }
        }
    }

    constructor(primary: WorkDatabase_Impl) {
        this.kind = 7
        this.primary = primary
        // Elements are compared by reference, not by equals.
        this.secondary = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    }

    constructor(primary: RegistryClient, keySource: KeySource, valueSource: ValueSource) {
        this.kind = 19
        // Each holder builds its own kind 17 holder for the lookup, so none is shared.
        this.secondary = CompositeLookup(keySource, valueSource, TaggedHolder(17))
        this.primary = primary
    }

    constructor(secondary: FlagOptions) {
        this.kind = 29
        // Both maps are copied, so registrations here don't change the FlagOptions maps.
        this.primary = HashMap(secondary.constructors)
        this.secondary = HashMap(secondary.wrappers)
    }

    constructor(primary: BaseFragment) {
        this.kind = 9
        this.primary = CopyOnWriteArrayList<Any>()
        this.secondary = primary
    }

    constructor(primary: AppConfig) {
        this.kind = 18
        this.primary = ConcurrentHashMap<Any, Any>()
        this.secondary = primary
    }

    /**
     * Kind 8 sets exactly one slot: primary holds an Animation and secondary an Animator. The
     * other slot stays null.
     */
    constructor(secondary: Animation) {
        this.kind = 8
        this.primary = secondary
        this.secondary = null
    }

    constructor(primary: Animator) {
        this.kind = 8
        this.primary = null
        this.secondary = primary
    }

    /**
     * The size of the int list drives the loop. A shorter float list throws
     * IndexOutOfBoundsException, and extra floats are ignored.
     */
    constructor(primary: ArrayList<Int>, secondary: ArrayList<Float>) {
        this.kind = 28
        val size = primary.size
        this.primary = IntArray(size)
        this.secondary = FloatArray(size)
        for (i in 0 until size) {
            (this.primary as IntArray)[i] = primary[i]
            (this.secondary as FloatArray)[i] = secondary[i]
        }
    }

    /**
     * The two values sit at fractions 0 and 1.
     */
    constructor(secondary: Int, alpha: Int) {
        this.kind = 28
        this.primary = intArrayOf(secondary, alpha)
        this.secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * The middle value sits at fraction 0.5.
     */
    constructor(secondary: Int, alpha: Int, animatedFraction: Int) {
        this.kind = 28
        this.primary = intArrayOf(secondary, alpha, animatedFraction)
        this.secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * The Rect is reused as scratch space by every onApplyInsets call.
     */
    constructor(secondary: ViewHeaders) {
        this.kind = 25
        this.secondary = secondary
        this.primary = Rect()
    }

    /**
     * Only the two listed descriptors are accepted, and exactly one slot ends non-null. Any other
     * descriptor throws RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        this.kind = 0
        val descriptor = binder.interfaceDescriptor
        when (descriptor) {
            "android.os.IMessenger" -> {
                this.primary = Messenger(binder)
                this.secondary = null
            }
            "com.google.android.gms.iid.IMessengerCompat" -> {
                this.secondary = MessengerCompat(binder)
                this.primary = null
            }
            else -> {
                "Invalid interface descriptor: " + descriptor
                throw RemoteException()
            }
        }
    }

    /**
     * The factory argument is not stored.
     */
    constructor(secondary: String, primary: j5_2?, factory: SwitchingFactory?) {
        this.kind = 16
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Registering an equal object again does nothing. A non-equal object under an existing key
     * throws. Equality is checked in both directions, so a one-sided equals can't let a different
     * object through.
     */
    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveConstructor(m: ConstructorRegistration) {
        val registry = this.primary as HashMap<Any, Any>
        val key = PrimitiveKey(m.keyType, BasePrimitive::class.java)
        if (registry.containsKey(key)) {
            val existing = registry[key]
            if (existing != m || m != existing) {
                throw GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: $key")
            }
        } else {
            registry[key] = m
        }
    }

    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveWrapper(m: WrapperRegistration?) {
        val registry = this.secondary as HashMap<Any, Any>
        // The null check runs before the lookup, so a null wrapper surfaces as
        // NullPointerException rather than GeneralSecurityException.
        if (m == null) {
            throw NullPointerException("wrapper must be non-null")
        }
        val key = m.inputClass()
        if (registry.containsKey(key)) {
            val existing = registry[key]
            if (existing != m || m != existing) {
                throw GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type$key")
            }
        } else {
            registry[key] = m
        }
    }

    /**
     * Each map is copied while holding its own lock, which is the lock Collections.synchronizedMap
     * uses. The callbacks then run on the copies outside the locks, so entries they add or remove
     * don't change this pass.
     */
    fun notifyPendingResults(force: Boolean, status: Status) {
        val apiResults = synchronized(this.primary as Map<*, *>) {
            HashMap(this.primary as Map<Any, Any>)
        }
        val transformResults = synchronized(this.secondary as Map<*, *>) {
            HashMap(this.secondary as Map<Any, Any>)
        }
        for ((pendingResult, aBoolean) in apiResults) {
            // Without force, only entries mapped to true are notified. Values must be Booleans.
            if (force || aBoolean as Boolean) {
                (pendingResult as BasePendingResult<*>).L(status)
            }
        }
        for ((source, aBoolean) in transformResults) {
            if (force || aBoolean as Boolean) {
                (source as TaskSource).fail(StatusException(status))
            }
        }
    }

    /**
     * The current trigger is added, and then the whole collection is rewritten as two parallel
     * arrays. Index i of uriSources and uriTimestamps refers to the same entry.
     */
    fun flushUriSources() {
        val service = (this.secondary as TriggerUriManager).service as MeasurementService
        val persistedConfig = service.persistedConfig
        MeasurementService.checkConfig(persistedConfig)
        val uriSources = persistedConfig.uriSources()
        val trigger = this.primary as TriggerUri
        uriSources.put(trigger.source, trigger.timestamp)
        val preferences = service.persistedConfig
        MeasurementService.checkConfig(preferences)
        val uriSourcesArray = IntArray(uriSources.size())
        val uriTimestamps = LongArray(uriSources.size())
        var i = 0
        while (i < uriSources.size()) {
            uriSourcesArray[i] = uriSources.keyAt(i)
            uriTimestamps[i] = uriSources.valueAt(i) as Long
            i += 1
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", uriSourcesArray)
        bundle.putLongArray("uriTimestamps", uriTimestamps)
        preferences.uriSourcesPreference.save(bundle)
    }

    override fun a(): Any? {
        val flag = this.primary as com.google.android.gms.internal.clearcut.c_2
        val source = this.secondary as com.google.android.gms.internal.clearcut.a_2
        // The caching flag is read only when c_2.d() is true. If it reads true, the map is loaded
        // fresh on each call. Otherwise the cached map source.e is used.
        val dataMap: Map<*, *>? = if (if (com.google.android.gms.internal.clearcut.c_2.d())
                com.google.android.gms.internal.clearcut.c_2.b(com.google.android.gms.internal.clearcut.d_2(
                    "gms:phenotype:phenotype_flag:debug_disable_caching", 0)) as Boolean else false) {
            source.a()
        } else {
            source.e
        }

        // A null from either path falls back to loading under source.d. The cache is checked again
        // inside the lock, so concurrent callers load the map once.
        val map: Map<*, *>? = if (dataMap != null) {
            dataMap
        } else {
            synchronized(source.d) {
                var map1 = source.e
                if (map1 == null) {
                    map1 = source.a()
                    source.e = map1
                }
                map1
            }
        }
        // A null map or a missing key yields null.
        return (map ?: Collections.EMPTY_MAP)[flag.b] as String?
    }

    /**
     * Without an executor, the call is returned as it is and is not wrapped.
     */
    override fun wrapWithExecutor(call: HttpClientCall): Any {
        val executor = this.secondary as Executor?
        if (executor == null) {
            return call
        }
        return ExecutorCall(executor, call)
    }

    override fun getType(): Type {
        return this.primary as Type
    }

    /**
     * A failed task is returned unchanged. So is a successful one whose Bundle lacks
     * "google.messenger". Only then are the extras sent again, and a new task is returned that the
     * continuation completes on RequestExecutor.
     */
    override fun handleTaskResult(task: PendingTask): Any? {
        val connectionManager = this.primary as MessengerRequester
        val extras = this.secondary as Bundle?
        if (!task.succeeded()) {
            return task
        }
        val result = task.result() as Bundle?
        if (result == null || !result.containsKey("google.messenger")) {
            return task
        }
        val request = connectionManager.send(extras)
        val executor = RequestExecutor.INSTANCE
        val continuation = ResponseContinuation.INSTANCE
        val resultTask = TaskImpl()
        val listener = ContinuationListener(executor, continuation, resultTask)
        request.listeners.enqueue(listener)
        request.flushListeners()
        return resultTask
    }

    /**
     * A later entry with the same derived key replaces the earlier one.
     */
    fun registerEntry(e: RegistryEntry) {
        val entryMap = this.primary as ConcurrentHashMap<Any, Any>
        val key = (secondary as AppConfig).keyOf(e)
        entryMap[key] = e
    }

    override fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        when (this.kind) {
            // Padding is rebuilt on each call from the stored relative padding plus the current
            // insets, so repeated dispatches don't add up. For example, a stored bottom of 16 and
            // a bottom inset of 48 give paddingBottom 64.
            6 -> {
                val callback = this.primary as r4_2
                val padding = this.secondary as RelativePadding
                val start = padding.start
                val end = padding.end
                val bottom = padding.bottom
                val impl = insets.impl
                val systemBars = impl.insetsOf(7)
                val gestures = impl.insetsOf(32)
                val behavior = callback.p as BottomSheetBehavior<*>
                val top = systemBars.top
                val right = systemBars.right
                val left = systemBars.left
                behavior.K = top
                val rtl = ViewLayout.isRtl(view)
                var paddingBottom = view.paddingBottom
                var paddingLeft = view.paddingLeft
                var paddingRight = view.paddingRight
                val fitBottom = behavior.C
                if (fitBottom) {
                    val insetBottom = insets.bottom()
                    behavior.J = insetBottom
                    paddingBottom = insetBottom + bottom
                }
                if (behavior.D) {
                    // In RTL layouts the left edge uses the end padding and the right edge uses
                    // the start padding.
                    paddingLeft = (if (rtl) end else start) + left
                }
                if (behavior.E) {
                    paddingRight = (if (!rtl) end else start) + right
                }
                val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                var changed = false
                if (behavior.G && marginLayoutParams.leftMargin != left) {
                    marginLayoutParams.leftMargin = left
                    changed = true
                }
                if (behavior.H && marginLayoutParams.rightMargin != right) {
                    marginLayoutParams.rightMargin = right
                    changed = true
                }
                if (behavior.I && marginLayoutParams.topMargin != systemBars.top) {
                    marginLayoutParams.topMargin = systemBars.top
                    changed = true
                }
                // Layout params are reassigned only when a margin changed, because assigning them
                // requests a new layout.
                if (changed) {
                    view.layoutParams = marginLayoutParams
                }
                // Top padding is kept as the view has it. Only left, right and bottom follow the
                // insets.
                view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
                val updateGestures = callback.o
                if (updateGestures) {
                    behavior.A = gestures.bottom
                }
                // O() runs only when the bottom inset or the gesture inset was written.
                if (fitBottom || updateGestures) {
                    behavior.O()
                }
                // The insets are returned unchanged, so children still receive all of them.
                return insets
            }
            else -> {
                val container = this.secondary as ViewHeaders
                var result = InsetsCompat.applyInsets(view, insets)
                // Consumed insets are returned as they are, and no child sees them.
                if (!result.impl.isConsumed()) {
                    val rect = this.primary as Rect
                    rect.left = result.left()
                    rect.top = result.top()
                    rect.right = result.right()
                    rect.bottom = result.bottom()
                    val childCount = container.childCount
                    // Each side of rect ends as the smallest of the parent's remaining inset and
                    // every child's returned inset. For example, top 40 with children returning 40
                    // and 10 gives rect.top 10, so the result's top becomes 10. With no children,
                    // rect equals the insets and every side stays as it is.
                    for (i in 0 until childCount) {
                        val childInsets = InsetsCompat.dispatchInsets(container.getChildAt(i), result)
                        rect.left = Math.min(childInsets.left(), rect.left)
                        rect.top = Math.min(childInsets.top(), rect.top)
                        rect.right = Math.min(childInsets.right(), rect.right)
                        rect.bottom = Math.min(childInsets.bottom(), rect.bottom)
                    }
                    result = result.inset(result.left() - rect.left, result.top() - rect.top, result.right() - rect.right, result.bottom() - rect.bottom)
                }
                return result
            }
        }
    }

    /**
     * Results and errors are delivered on the wrapped call's executor, not on the calling thread.
     */
    override fun onResult(call: ClientCall, response: CallResponse) {
        val executor = (this.secondary as ExecutorCall).executor
        val callback = this.primary as ResponseCallback
        executor.execute(androidx.work.impl.c_2(this, callback, 3, response))
    }

    override fun onError(call: ClientCall, t: Throwable) {
        val executor = (this.secondary as ExecutorCall).executor
        val callback = this.primary as ResponseCallback
        executor.execute(androidx.work.impl.c_2(this, callback, 4, t))
    }

    /**
     * Exceptions thrown by the callback go through checkFatal and are then printed instead of
     * propagating.
     */
    fun reportError(e1: Throwable) {
        try {
            (this.primary as ResponseCallback).onError(this.secondary as HttpClientCall, e1)
        } catch (e2: Throwable) {
            ErrorUtils.checkFatal(e2)
            e2.printStackTrace()
        }
    }

    fun notifyFlagChangedJ(flag: Boolean) {
        val parent = (this.secondary as BaseFragment).parent
        if (parent != null) {
            parent.manager().dispatcher.notifyFlagChangedJ(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagChangedK(flag: Boolean) {
        val manager = this.secondary as BaseFragment
        val hostContext = manager.host.hostContext
        val parent = manager.parent
        if (parent != null) {
            parent.manager().dispatcher.notifyFlagChangedK(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagChangedL(flag: Boolean) {
        val parent = (this.secondary as BaseFragment).parent
        if (parent != null) {
            parent.manager().dispatcher.notifyFlagChangedL(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagChangedM(flag: Boolean) {
        val parent = (this.secondary as BaseFragment).parent
        if (parent != null) {
            parent.manager().dispatcher.notifyFlagChangedM(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagChangedN(flag: Boolean) {
        val parent = (this.secondary as BaseFragment).parent
        if (parent != null) {
            parent.manager().dispatcher.notifyFlagChangedN(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagChangedO(flag: Boolean) {
        val parent = (this.secondary as BaseFragment).parent
        if (parent != null) {
            parent.manager().dispatcher.notifyFlagChangedO(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Removes the source from the owner's second map, so later notifyPendingResults calls no
     * longer fail it.
     */
    override fun onComplete(task: PendingTask) {
        ((this.secondary as TaggedHolder).secondary as MutableMap<Any?, Any?>).remove(this.primary as TaskSource)
    }

    fun notifyFlagChangedP(flag: Boolean) {
        val manager = this.secondary as BaseFragment
        val hostContext = manager.host.hostContext
        val parent = manager.parent
        if (parent != null) {
            parent.manager().dispatcher.notifyFlagChangedP(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagChangedQ(flag: Boolean) {
        val parent = (this.secondary as BaseFragment).parent
        if (parent != null) {
            parent.manager().dispatcher.notifyFlagChangedQ(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagChangedR(flag: Boolean) {
        val parent = (this.secondary as BaseFragment).parent
        if (parent != null) {
            parent.manager().dispatcher.notifyFlagChangedR(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagChangedS(flag: Boolean) {
        val parent = (this.secondary as BaseFragment).parent
        if (parent != null) {
            parent.manager().dispatcher.notifyFlagChangedS(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagChangedT(flag: Boolean) {
        val parent = (this.secondary as BaseFragment).parent
        if (parent != null) {
            parent.manager().dispatcher.notifyFlagChangedT(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagChangedU(flag: Boolean) {
        val parent = (this.secondary as BaseFragment).parent
        if (parent != null) {
            parent.manager().dispatcher.notifyFlagChangedU(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagChangedV(flag: Boolean) {
        val parent = (this.secondary as BaseFragment).parent
        if (parent != null) {
            parent.manager().dispatcher.notifyFlagChangedV(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagChangedW(flag: Boolean) {
        val parent = (this.secondary as BaseFragment).parent
        if (parent != null) {
            parent.manager().dispatcher.notifyFlagChangedW(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * A RemoteException is logged only when the service is present and is otherwise ignored. Other
     * exceptions propagate.
     */
    fun forwardEvent(origin: String, name: String, bundle: Bundle, timestamp: Long) {
        try {
            (this.primary as t0_2).D(origin, name, bundle, timestamp)
        } catch (e: RemoteException) {
            val service = (this.secondary as AppMeasurementDynamiteService).d
            if (service != null) {
                val logger = service.logger
                MeasurementService.checkLogger(logger)
                logger.warn.logError(e, "Event interceptor threw exception")
            }
        }
    }

    /**
     * Marks the registration as finished first, so registerNext in the drop branch can start the
     * next trigger. The throwable is classified into one of three outcomes. When the
     * error-handling flag is off, every failure becomes outcome 2, the backoff retry.
     */
    fun handleRegistrationFailure(e1: Throwable) {
        val trigger = this.primary as TriggerUri
        val manager = this.secondary as TriggerUriManager
        manager.checkThread()
        manager.registrationInProgress = false
        val service = manager.service as MeasurementService
        val config = service.config
        val logger = service.logger
        val errorHandlingEnabled = config.isEnabled(null, Flags.triggerErrorHandling)
        // 1: retriable error, 2: retry with growing delay, 3: drop the URI
        val outcome = if (errorHandlingEnabled) {
            val message = e1.message
            // Cleared on every classified failure and set again only for a retriable error whose
            // message contains "Background".
            manager.backgroundRestricted = false
            if (message != null) {
                // This test runs before the SecurityException test, so a SecurityException whose
                // message mentions "garbage collected" counts as retriable. A null message skips
                // all tests and gives outcome 2.
                if (e1 is IllegalStateException || message.contains("garbage collected") || e1.javaClass.simpleName == "ServiceUnavailableException") {
                    if (message.contains("Background")) {
                        manager.backgroundRestricted = true
                    }
                    1
                } else if (e1 is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    3
                } else {
                    2
                }
            } else {
                2
            }
        } else {
            2
        }
        when (outcome) {
            // The trigger is not queued again. Its source and timestamp are persisted, the backoff
            // restarts at 1 and the next pending trigger is registered.
            3 -> {
                MeasurementService.checkLogger(logger)
                logger.error.logPair("registerTriggerAsync failed. Dropping URI. App ID, Throwable", MeasurementLogger.safeArg(service.idProvider().appId()), e1)
                flushUriSources()
                manager.retryDelaySeconds = 1
                manager.registerNext()
            }
            2 -> {
                manager.pendingTriggers().add(trigger)
                // The delay doubles after each scheduled retry. With a maximum of 16, retries are
                // scheduled at 1, 2, 4, 8 and 16 seconds. The next failure sees 32 > 16, resets
                // the delay to 1 and schedules nothing, though the trigger is still queued.
                if (manager.retryDelaySeconds > Flags.maxTriggerRetryDelay.get(null) as Int) {
                    manager.retryDelaySeconds = 1
                    MeasurementService.checkLogger(logger)
                    logger.warn.logPair("registerTriggerAsync failed. May try later. App ID, throwable", MeasurementLogger.safeArg(service.idProvider().appId()), MeasurementLogger.safeArg(e1.toString()))
                } else {
                    MeasurementService.checkLogger(logger)
                    logger.warn.logTriple("registerTriggerAsync failed. App ID, delay in seconds, throwable", MeasurementLogger.safeArg(service.idProvider().appId()), MeasurementLogger.safeArg(manager.retryDelaySeconds.toString()), MeasurementLogger.safeArg(e1.toString()))
                    val delay = manager.retryDelaySeconds
                    // The retry task is created once and reused for later failures.
                    if (manager.retryTask == null) {
                        manager.retryTask = DelayedTask(manager, service, 1)
                    }
                    // The 1000L makes the product a Long, so a large delay in seconds can't
                    // overflow Int when turned into milliseconds.
                    manager.retryTask.schedule(delay * 1000L)
                    val current = manager.retryDelaySeconds
                    manager.retryDelaySeconds = current + current
                }
            }
            // The trigger is queued again with the delay reset, but no retry is scheduled here.
            1 -> {
                MeasurementService.checkLogger(logger)
                logger.warn.logPair("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", MeasurementLogger.safeArg(service.idProvider().appId()), MeasurementLogger.safeArg(e1.toString()))
                manager.retryDelaySeconds = 1
                manager.pendingTriggers().add(trigger)
            }
        }
    }

    /**
     * If converting the raw response fails, only onError is reached. An exception thrown by
     * onResult is printed, not passed to onError, so the callback sees at most one of the two.
     */
    fun processRequest(raw: RawResponse) {
        val call = this.secondary as HttpClientCall
        val response = try {
            call.toResponse(raw)
        } catch (e1: Throwable) {
            ErrorUtils.checkFatal(e1)
            reportError(e1)
            return
        }
        try {
            (this.primary as ResponseCallback).onResult(call, response)
        } catch (e2: Throwable) {
            ErrorUtils.checkFatal(e2)
            e2.printStackTrace()
        }
    }
}
