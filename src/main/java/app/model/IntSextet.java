/*
 * Extends IntPair with four more ints, giving six mutable public fields.
 */
package app.model;

public final class IntSextet extends IntPair {
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
}
