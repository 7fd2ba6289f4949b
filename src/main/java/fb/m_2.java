/*
 * Continuation frame for n_2's emit: o keeps the resumed result, q the state label, and p the n_2
 * to re-enter.
 */
package fb;

public final class m_2 extends na.c_2 {
    public Object o;
    public int q;
    public final n_2 p;

    public m_2(n_2 outer, la.c_2 continuation) {
        super(continuation);
        this.p = outer;
    }

    // Marks the label as resumed and re-enters emit.
    @Override
    public final Object invokeSuspend(Object result) {
        this.o = result;
        this.q |= 0x80000000;
        return this.p.emit(null, this);
    }
}
