package com.belriza.chongdong.weight.floatview;

/**
 * Callbacks of the floating view.
 */
public interface MagnetViewListener {

    /**
     * The floating view was taken off the screen for good.
     */
    void onRemove(FloatingMagnetView magnetView);

    /**
     * The floating view was tapped (a drag is not a tap).
     */
    void onClick(FloatingMagnetView magnetView);
}
