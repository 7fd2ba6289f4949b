/*
 * Flow operator subclass of f that also holds a block s. d copies it with new settings but the
 * same block and upstream, and g runs collection through an h_2 started by bb.x_2.c.
 */
package fb;

public final class k_2 extends f {
    public final eb.b0_2 s;

    public k_2(eb.b0_2 block, eb.h_2 upstream, la.h_2 context, int capacity, db.a_2 onBufferOverflow) {
        super(upstream, context, capacity, onBufferOverflow);
        this.s = block;
    }

    @Override
    public final e_2 d(la.h_2 context, int capacity, db.a_2 onBufferOverflow) {
        return new k_2(this.s, this.r, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object g(eb.i collector, la.c_2 continuation) {
        // The h_2 gets this operator and the collector, so it can reach both s and the upstream r.
        Object c = bb.x_2.c(new h_2(this, collector, null), continuation);
        return c == ma.a_2.COROUTINE_SUSPENDED ? c : ha.l_2.a;
    }
}
