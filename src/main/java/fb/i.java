/*
 * Continuation frame for j's emit: q stores the result it is resumed with, s the state label, and
 * r the j whose emit it re-enters.
 */
package fb;

public final class i extends na.c_2 {
    public j o;
    public Object p;
    public Object q;
    public int s;
    public final j r;

    public i(j outer, la.c_2 continuation) {
        super(continuation);
        this.r = outer;
    }

    // Marks the label as resumed and re-enters emit.
    @Override
    public final Object invokeSuspend(Object result) {
        this.q = result;
        this.s |= 0x80000000;
        // The value argument is null because on resume emit works from the state saved in this
        // frame.
        return this.r.emit(null, this);
    }
}
