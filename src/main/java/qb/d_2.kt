/*
 * Reads a body of known length r. Each read takes at most 8192 bytes and never more than what
 * remains. a() moves the codec to state 6 as soon as r reaches zero, and for an empty body that
 * already happens at construction.
 */
package qb

import java.io.IOException
import java.net.ProtocolException

/** An HTTP body with a fixed length specified in advance. */
class d_2(@JvmField val s: g_2, @JvmField var r: Long) : a_2(s) {
    init {
        if (r == 0L) {
            a()
        }
    }

    override fun Y(sink: yb.g_2, byteCount: Long): Long {
        if (p) throw IllegalStateException("closed")

        if (r == 0L) return -1

        val read = super.Y(sink, minOf(r, 8192L))
        if (read == -1L) {
            s.b.k()
            val e = ProtocolException("unexpected end of stream")
            a()
            throw e
        }

        r -= read
        if (r == 0L) {
            a()
        }
        return read
    }

    override fun close() {
        if (p) return

        // Only a partly read body needs discarding, because a fully read one already called a().
        if (r != 0L) {
            val discarded = try {
                lb.b_2.t(this, 100)
            } catch (e: IOException) {
                false
            }
            if (!discarded) {
                s.b.k()
                a()
            }
        }

        p = true
    }
}
