/*
 * Shared collector that drops every value and returns ha.l_2.a without suspending.
 */
package fb;

public final class u_2 implements eb.i {
    public static final u_2 o = new u_2();

    @Override
    public final Object emit(Object value, la.c_2 continuation) {
        return ha.l_2.a;
    }
}
