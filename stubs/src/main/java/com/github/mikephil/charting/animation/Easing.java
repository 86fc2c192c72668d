package com.github.mikephil.charting.animation;

/**
 * Stand-in for the MPAndroidChart library: easing options for chart animations. The stand-in
 * charts redraw at once, so an option is only accepted.
 */
public class Easing {

    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad, EaseInCubic, EaseOutCubic, EaseInOutCubic,
        EaseInSine, EaseOutSine, EaseInOutSine
    }
}
