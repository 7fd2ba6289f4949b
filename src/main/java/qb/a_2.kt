package qb

import java.io.IOException

abstract class a_2(@JvmField val q: g_2) : yb.x_2 {
    @JvmField
    var p: Boolean = false

    @JvmField
    val o: yb.l_2 = yb.l_2(q.c.e())

    override fun Y(sink: yb.g_2, byteCount: Long): Long {
        try {
            return q.c.Y(sink, byteCount)
        } catch (e: IOException) {
            // A failed read still ends the body before the exception is rethrown.
            q.b.k()
            a()
            throw e
        }

    }

    override fun e(): yb.z_2 {
        return o
    }

    /** Swaps the forwarding timeout's delegate for the empty one and moves the codec to state 6. */
    fun a() {
        val state = q.e
        // Repeated calls return here, so ending the body twice does nothing; any state other than
        // 5 or 6 throws.
        if (state == 6) return
        if (state != 5) throw IllegalStateException("state: ${q.e}")

        val oldDelegate = o.e
        o.e = yb.z_2.d
        oldDelegate.a()
        oldDelegate.b()

        q.e = 6
    }
}
