/*
 * Shared no-op continuation whose context is la.i.o; resumeWith ignores every result.
 */
package fb;

public final class t_2 implements la.c_2 {
    public static final t_2 o = new t_2();

    @Override
    public final la.h_2 getContext() {
        return la.i.o;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}
