/*
 * Mutable ModelValue wrapping one public int, which starts at 0.
 */
package app.model;

import app.values.ModelValue;

public final class IntValue implements ModelValue {
    public int value;
}
