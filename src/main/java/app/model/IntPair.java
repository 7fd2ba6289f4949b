/*
 * Mutable ModelValue with two public ints; IntQuad and IntSextet extend it.
 */
package app.model;

import app.values.ModelValue;

public class IntPair implements ModelValue {
    public int first;
    public int second;
}
