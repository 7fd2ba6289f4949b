/*
 * Extends IntPair with third and fourth ints, giving four mutable fields.
 */
package app.model;

public final class IntQuad extends IntPair {
    public int third;
    public int fourth;
}
