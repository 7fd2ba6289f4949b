/*
 * Mutable ModelValue holding start and end; no ordering between them is enforced.
 */
package app.model;

import app.values.ModelValue;

public final class IntRange implements ModelValue {
    public int start;
    public int end;
}
