package androidx.lifecycle

import l1.j2_2

// Library cases moved, unchanged, out of n0_2.kt (left out of the build; the real libraries are used):
// tag 0, lifecycle-runtime-ktx's repeatOnLifecycle block (mutex.withLock { coroutineScope { block() } });
// tags 2-5, paging's PageFetcherSnapshot collectors and the flow scan operator. n0_2 keeps the app's
// tags 1 (reset password) and 6 (the device feature request).
class n0_2LibraryCases : na.h_2, ta.p_2 {
    @JvmField
    var p: Int = 0

    @JvmField
    val o: Int

    @JvmField
    var q: Any? = null

    @JvmField
    var r: Any? = null

    @JvmField
    var s: Any? = null

    @JvmField
    val t: Any?

    constructor(collector: eb.i, block: ta.p_2, completion: la.c_2<*>?) : super(2, completion) {
        o = 5
        s = collector
        t = block as na.h_2
    }

    constructor(target: Any?, function: ha.a_2, completion: la.c_2<*>?, kind: Int) : super(2, completion) {
        o = kind
        s = target
        t = function
    }

    constructor(source: l1.f1_2, completion: la.c_2<*>?, kind: Int) : super(2, completion) {
        o = kind
        t = source
    }

    override fun create(value: Any?, completion: la.c_2<*>): la.c_2<ha.l_2> = when (o) {
        0 -> n0_2(s as jb.c_2, t as ta.p_2, completion, 0)
        2 -> n0_2(s as eb.q_2, t as eb.b0_2, completion, 2).also { it.r = value }
        3 -> n0_2(t as l1.f1_2, completion, 3).also { it.r = value }
        4 -> n0_2(t as l1.f1_2, completion, 4).also { it.r = value }
        5 -> n0_2(s as eb.i, t as na.h_2 as ta.p_2, completion).also { it.r = value }
        else -> throw IllegalStateException()
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = ma.a_2.COROUTINE_SUSPENDED
        val done = ha.l_2.a
        when (o) {
            3 -> {
                val pager = t as l1.f1_2
                val lock: jb.c_2
                val state: l1.g1_2
                val scope: j2_2
                if (p == 3) {
                    lock = s as jb.c_2
                    state = q as l1.g1_2
                    scope = r as j2_2
                    d4_2.w(result)
                } else {
                    if (p == 0) {
                        d4_2.w(result)
                        scope = r as j2_2
                        // The flag flips only once. A second collection of the same pager throws
                        // instead of starting a second set of children.
                        if (!pager.f.compareAndSet(false, true)) {
                            throw IllegalStateException("Attempt to collect twice from pageEventFlow, which is an illegal operation. Did you forget to call Flow<PagingData<*>>.cachedIn(coroutineScope)?")
                        }
                        // All three children run in scope, and the second and third share the
                        // channel events.
                        bb.x_2.l(scope, null, null, m0_2(pager, scope, null, 17), 3)
                        val events: db.e_2 = m4.a_2.c(0, 6, null)
                        bb.x_2.l(scope, null, null, m0_2(pager, events, null, 18), 3)
                        bb.x_2.l(scope, null, null, q0_2(events, pager, null, 9), 3)
                        // r is set before the call so that resuming at label 2 finds the scope
                        // there.
                        r = scope
                        q = null
                        s = null
                        p = 2
                        if (pager.f(this) === suspended) {
                            return suspended
                        }
                    } else if (p == 2) {
                        scope = r as j2_2
                        d4_2.w(result)
                    } else if (p == 1) {
                        // Label 1 is never set by this block.
                        val staleState = s as jb.c_2 as l1.g1_2
                        if (q as l1.g1_2? != null) {
                            throw ClassCastException()
                        }
                        r as j2_2
                        d4_2.w(result)
                        try {
                            staleState.b.a(null)
                        } catch (e: Throwable) {
                            throw NullPointerException()
                        }
                        throw NullPointerException()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Label 2 continues here. The lock is kept in s so label 3 can read it back
                    // after lock.c resumes.
                    state = pager.h
                    lock = state.a
                    r = scope
                    q = state
                    s = lock
                    p = 3
                    if (lock.c(this) === suspended) {
                        return suspended
                    }
                }
                // The lock is released in finally, so a throwing read still frees it.
                val event: l1.f0_2 = try {
                    state.b.j_2.m(l1.h0_2.REFRESH)
                } finally {
                    lock.d(null)
                }
                // Only an event that is not l1.c0_2 leads to l1.f1_2.d with the scope.
                if (event !is l1.c0_2) {
                    l1.f1_2.d(pager, scope)
                }
                return done
            }
            2 -> {
                val ref: kotlin.jvm.internal.r_2
                val collector: eb.i
                if (p == 0) {
                    d4_2.w(result)
                    collector = r as eb.i
                    ref = kotlin.jvm.internal.r_2()
                    // ref starts at null, and null is emitted downstream before upstream is
                    // collected.
                    ref.o = null
                    r = collector
                    q = ref
                    p = 1
                    if (collector.emit(null, this) === suspended) {
                        return suspended
                    }
                } else if (p == 1) {
                    ref = q as kotlin.jvm.internal.r_2
                    collector = r as eb.i
                    d4_2.w(result)
                } else if (p == 2) {
                    d4_2.w(result)
                    return done
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val upstream = s as eb.q_2
                val operation = t as eb.b0_2
                val downstream = fb.b0_2(ref, operation, collector)
                // These are cleared before the long collect because downstream already holds ref
                // and collector.
                r = null
                q = null
                p = 2
                if (upstream.collect(downstream, this) === suspended) {
                    return suspended
                }
                return done
            }
            0 -> {
                val lock: jb.a_2
                if (p == 2) {
                    lock = q as jb.a_2
                    try {
                        d4_2.w(result)
                    } catch (e: Throwable) {
                        (lock as jb.c_2).d(null)
                        throw e
                    }
                } else {
                    val block: ta.p_2
                    if (p == 1) {
                        block = r as ta.p_2
                        lock = q as jb.a_2
                        d4_2.w(result)
                    } else if (p == 0) {
                        d4_2.w(result)
                        val mutex = s as jb.c_2
                        lock = mutex
                        block = t as ta.p_2
                        q = lock
                        r = block
                        p = 1
                        // The mutex is held from here until the block finishes. Every exit below,
                        // normal or thrown, calls d(null) once.
                        if (mutex.c(this) === suspended) {
                            return suspended
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val outcome = try {
                        val runBlock = m0_2(0, block, null)
                        q = lock
                        r = null
                        p = 2
                        // Label 2 is set before bb.x_2.c so that a failure delivered on resume
                        // hits the catch at label 2 and releases the lock.
                        bb.x_2.c(runBlock, this)
                    } catch (e: Throwable) {
                        (lock as jb.c_2).d(null)
                        throw e
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                (lock as jb.c_2).d(null)
                return done
            }
            4 -> {
                val collector: eb.i
                val lock: jb.c_2
                val state: l1.g1_2
                if (p == 0) {
                    d4_2.w(result)
                    collector = r as eb.i
                    state = (t as l1.f1_2).h
                    lock = state.a
                    r = state
                    s = lock
                    q = collector
                    p = 1
                    if (lock.c(this) === suspended) {
                        return suspended
                    }
                } else if (p == 1) {
                    collector = q as eb.i
                    lock = s as jb.c_2
                    state = r as l1.g1_2
                    d4_2.w(result)
                } else if (p == 2) {
                    d4_2.w(result)
                    return done
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The snapshot is read under the lock, and finally frees the lock before emit.
                // emit therefore never suspends while holding it.
                val snapshot: l1.g0_2 = try {
                    state.b.j_2.F()
                } finally {
                    lock.d(null)
                }
                val event = l1.n0_2(snapshot, null)
                // These fields are cleared before emit because label 2 only returns done.
                r = null
                s = null
                q = null
                p = 2
                if (collector.emit(event, this) === suspended) {
                    return suspended
                }
                return done
            }
            5 -> {
                val job: bb.t0_2
                val iterator: db.b_2
                var hasNext: Any?
                if (p == 1) {
                    iterator = q as db.b_2
                    job = r as bb.t0_2
                    d4_2.w(result)
                    hasNext = result
                } else {
                    if (p == 2) {
                        iterator = q as db.b_2
                        job = r as bb.t0_2
                        d4_2.w(result)
                    } else if (p == 0) {
                        d4_2.w(result)
                        val scope = r as bb.u_2
                        // A child launched in scope fills the channel. This body drains it and
                        // forwards each element to the collector in s.
                        val channel: db.e_2 = m4.a_2.c(0, 6, null)
                        val block = t as na.h_2
                        job = bb.x_2.l(scope, null, null, m0_2(channel, block as ta.p_2, null), 3)
                        iterator = db.b_2(channel)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r = job
                    q = iterator
                    p = 1
                    hasNext = iterator.b(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                while (true) {
                    // When the channel reports no more elements, the producer job gets b(null)
                    // before returning.
                    if (!(hasNext as Boolean)) {
                        job.b(null)
                        return done
                    }
                    val element = iterator.c()
                    val collector = s as eb.i
                    r = job
                    q = iterator
                    // Label 2 resumes at the hasNext call above, so the loop goes on after a
                    // suspended emit.
                    p = 2
                    if (collector.emit(element, this) === suspended) {
                        return suspended
                    }
                    r = job
                    q = iterator
                    p = 1
                    hasNext = iterator.b(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
            }
            else -> throw IllegalStateException()
        }
    }
}
