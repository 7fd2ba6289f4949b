/*
 * Reacts to lifecycle events: when state equals o it launches a job and stores it in p.o, and when
 * state equals r it calls b(null) on that job and clears it.
 */
package androidx.lifecycle

class o0_2(
    @JvmField val o: m_2,
    @JvmField val p: kotlin.jvm.internal.r_2,
    @JvmField val q: bb.u_2,
    @JvmField val r: m_2,
    @JvmField val s: bb.h_2,
    @JvmField val t: jb.c_2,
    @JvmField val u: ta.p_2,
) : t_2 {
    override fun onStateChanged(source: v_2, state: m_2) {
        if (state == o) {
            p.o = bb.x_2.l(q, null, null, n0_2(t, u, null, 0), 3)
            return
        }
        if (state == r) {
            (p.o as bb.t0_2?)?.b(null)
            p.o = null
        }
        // ON_DESTROY resumes s.
        if (state == m_2.ON_DESTROY) {
            s.resumeWith(ha.l_2.a)
        }
    }
}
