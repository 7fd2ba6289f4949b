/*
 * Stand-in for com.github.smarteist:autoimageslider's IndicatorAnimationType (the library is not served
 * here). The stand-in SliderView's indicator does not animate, whatever the value.
 */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
