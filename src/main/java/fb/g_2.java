/*
 * Flow operator subclass of f that collects straight from its upstream r. d rebuilds it with new
 * context, capacity and overflow settings on the same upstream, and e exposes that upstream.
 */
package fb;

public final class g_2 extends f {
    // The mask marks which arguments fall back to their defaults.
    public g_2(eb.h_2 upstream, la.h_2 context, int capacity, db.a_2 onBufferOverflow, int defaultsMask) {
        // Example: mask 6 sets bits 2 and 4, so context becomes la.i.o and capacity -3, while the
        // given overflow policy stays.
        super(upstream, (defaultsMask & 2) != 0 ? la.i.o : context, (defaultsMask & 4) != 0 ? -3 : capacity, (defaultsMask & 8) != 0 ? db.a_2.SUSPEND : onBufferOverflow);
    }

    @Override
    public final e_2 d(la.h_2 context, int capacity, db.a_2 onBufferOverflow) {
        return new g_2(this.r, context, capacity, onBufferOverflow);
    }

    @Override
    public final eb.h_2 e() {
        return this.r;
    }

    @Override
    public final Object g(eb.i collector, la.c_2 continuation) {
        Object collect = this.r.collect(collector, continuation);
        // A suspension marker passes through unchanged; any other result becomes ha.l_2.a.
        return collect == ma.a_2.COROUTINE_SUSPENDED ? collect : ha.l_2.a;
    }

    public g_2(eb.h_2 upstream, la.h_2 context, int capacity, db.a_2 onBufferOverflow) {
        super(upstream, context, capacity, onBufferOverflow);
    }
}
