/*
 * Every context operation goes to o, so lookups, folds and removals see only the wrapped context,
 * while the cause p takes no part in them.
 */
package fb;

// Context that delegates everything to the wrapped context and remembers the failure cause.
public final class q_2 implements la.h_2 {
    public final la.h_2 o;
    public final Throwable p;

    public q_2(Throwable cause, la.h_2 context) {
        this.o = context;
        this.p = cause;
    }

    @Override
    public final Object fold(Object initial, ta.p_2 operation) {
        return this.o.fold(initial, operation);
    }

    @Override
    public final la.f get(la.g_2 key) {
        return this.o.get(key);
    }

    @Override
    public final la.h_2 minusKey(la.g_2 key) {
        return this.o.minusKey(key);
    }

    @Override
    public final la.h_2 plus(la.h_2 context) {
        // The result comes from o alone, so this wrapper and its cause drop out of the combined
        // context.
        return this.o.plus(context);
    }
}
