/*
 * Holds four constant attribute-id arrays of five, ten, five and five entries, each in ascending
 * order; an index into an array always picks the same id, so reordering changes what every index
 * returns.
 */
package app.di;

public abstract class StyleableAttrs {

    /**
     * final fixes only the array reference; elements can still be written.
     */
    public static final int[] attrsGroupOne = {
            2130968803,
            2130968804,
            2130968805,
            2130968806,
            2130968807
    };

    public static final int[] attrsGroupTwo = {
            2130969347,
            2130969348,
            2130969349,
            2130969350,
            2130969351,
            2130969352,
            2130969353,
            2130969354,
            2130969355,
            2130969356
    };

    public static final int[] attrsGroupThree = {
            2130969128,
            2130969578,
            2130969579,
            2130969636,
            2130969931
    };

    public static final int[] attrsGroupFour = {
            2130968808,
            2130969553,
            2130969554,
            2130969555,
            2130969718
    };

}
