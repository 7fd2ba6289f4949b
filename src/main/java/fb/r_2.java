/*
 * Subclass of gb.r_2 whose q accepts any l_2 outright and hands every other throwable to m.
 */
package fb;

public final class r_2 extends gb.r_2 {
    @Override
    public final boolean q(Throwable th) {
        if (th instanceof l_2) {
            return true;
        }
        return m(th);
    }

    public r_2(la.c_2 continuation, la.h_2 context) {
        super(continuation, context);
    }
}
