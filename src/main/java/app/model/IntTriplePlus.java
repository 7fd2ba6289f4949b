/*
 * Extends BasePair with a third int, giving three mutable public fields.
 */
package app.model;

public final class IntTriplePlus extends BasePair {
    public int third;
}
