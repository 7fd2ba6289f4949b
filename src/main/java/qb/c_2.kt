/*
 * Reads a chunked HTTP body. s counts the bytes left in the current chunk and starts at -1, so the
 * first read expects no trailing line from a previous chunk. t stays true until the zero-size
 * chunk arrives. Each read is capped at 8192 bytes and at the chunk's remainder, and goes through
 * a_2.Y, which calls q.b.k() and a() if the source throws.
 */
package qb

import java.io.IOException
import java.net.ProtocolException

/**
 * An HTTP body with alternating chunk sizes and chunk bodies. Chunks are delimited and terminated
 * with `CRLF`.
 */
class c_2(@JvmField val u: g_2, @JvmField val r: kb.p_2) : a_2(u) {
    @JvmField
    var s = -1L

    @JvmField
    var t = true

    override fun Y(sink: yb.g_2, byteCount: Long): Long {
        val codec = u
        val source = codec.c
        if (p) throw IllegalStateException("closed")

        if (!t) return -1

        if (s == 0L || s == -1L) {
            // Read the suffix of the previous chunk.
            if (s != -1L) {
                // Consumes the line ending the previous chunk's data before the next size line is
                // read.
                source.w()
            }
            try {
                s = source.Z()
                val extensions = source.w().trim()
                // The trimmed text after the size must be empty or begin with ';', and a negative
                // size is rejected.
                if (s < 0 || extensions.isNotEmpty() && !extensions.startsWith(";")) {
                    throw ProtocolException("expected chunk size and optional extensions" +
                            " but was \"$s$extensions\"")
                }
            } catch (e: NumberFormatException) {
                throw ProtocolException(e.message)
            }

            // A zero-size chunk ends the body: t turns false so later reads return -1, and a()
            // moves the codec from state 5 to 6.
            if (s == 0L) {
                t = false
                codec.g = codec.f.i()
                pb.e_2.b(codec.a!!.x, r, codec.g!!)
                a()
            }
            if (!t) return -1
        }

        val read = super.Y(sink, minOf(8192L, s))
        if (read == -1L) {
            codec.b.k()
            val e = ProtocolException("unexpected end of stream")
            a()
            throw e
        }
        s -= read
        return read
    }

    override fun close() {
        if (p) return
        if (t) {
            val discarded = try {
                lb.b_2.t(this, 100)
            } catch (e: IOException) {
                false
            }
            // If the unread remainder can't be discarded, the body is abandoned through u.b.k()
            // and a(), not left half-read.
            if (!discarded) {
                u.b.k()
                a()
            }
        }
        p = true
    }
}
