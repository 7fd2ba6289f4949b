package qb

/** An HTTP message body terminated by the end of the underlying stream.  */
class f(q: g_2) : a_2(q) {
    /**
     * Set once the stream reports its end; a() has already been called by then.
     */
    @JvmField
    var r: Boolean = false

    override fun Y(sink: yb.g_2, byteCount: Long): Long {
        if (p) throw IllegalStateException("closed")
        if (r) return -1

        val read = super.Y(sink, 8192L)
        if (read == -1L) {
            r = true
            a()
            return -1
        }
        return read
    }

    override fun close() {
        if (p) return
        if (!r)a()
        p = true
    }
}
