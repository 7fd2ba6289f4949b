/*
 * Collector that sends each value into a channel through i, passing a suspension marker through
 * and otherwise returning ha.l_2.a.
 */
package fb;

public final class y_2 implements eb.i {
    public final db.w_2 o;

    public y_2(db.t_2 channel) {
        this.o = channel;
    }

    @Override
    public final Object emit(Object value, la.c_2 continuation) {
        Object i = this.o.i(value, continuation);
        return i == ma.a_2.COROUTINE_SUSPENDED ? i : ha.l_2.a;
    }
}
