/*
 * Flow that can be rebuilt with a given context, capacity and overflow policy.
 */
package fb;

public interface s_2 extends eb.h_2 {
    eb.h_2 a(la.h_2 context, int capacity, db.a_2 onBufferOverflow);
}
