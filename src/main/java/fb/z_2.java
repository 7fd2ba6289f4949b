/*
 * Continuation wrapper that resumes the caller's continuation o but reports its own context p.
 * Results go straight to o, and frame walking continues through o.
 */
package fb;

public final class z_2 implements la.c_2, na.d_2 {
    public final la.c_2 o;
    public final la.h_2 p;

    public z_2(la.c_2 continuation, la.h_2 context) {
        this.o = continuation;
        this.p = context;
    }

    @Override
    public final na.d_2 getCallerFrame() {
        la.c_2 continuation = this.o;
        if (continuation instanceof na.d_2) {
            return (na.d_2) continuation;
        }
        return null;
    }

    @Override
    public final la.h_2 getContext() {
        return this.p;
    }

    @Override
    public final void resumeWith(Object result) {
        this.o.resumeWith(result);
    }
}
