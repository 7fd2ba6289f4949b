/*
 * Standalone ModelValue with three mutable ints, not derived from IntPair.
 */
package app.model;

import app.values.ModelValue;

public final class IntTriple implements ModelValue {
    public int first;
    public int second;
    public int third;
}
