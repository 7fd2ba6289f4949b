/*
 * Mutable ModelValue holding two public ints; IntTriplePlus extends it.
 */
package app.model;

import app.values.ModelValue;

public class BasePair implements ModelValue {
    public int first;
    public int second;
}
