/*
 * Abstract base with two operations on a b_2 owner: a boolean test and an la.c_2 array.
 */
package fb;

public abstract class d_2 {
    public abstract boolean a(b_2 owner);

    public abstract la.c_2[] b(b_2 owner);
}
