package app.values;

/**
 * Marks the small mutable int holders of app.model (IntValue, IntPair, IntRange, ...).
 */
public interface ModelValue {
}
