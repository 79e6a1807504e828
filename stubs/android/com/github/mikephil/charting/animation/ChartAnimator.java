// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// classes and members the app calls, each a plain working version.
package com.github.mikephil.charting.animation;

/** Holds the animation phases: 1 means fully drawn. animateY sets the Y phase straight to 1. */
public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    /**
     * durationMillis is ignored; MPAndroidChart animates the phase over it.
     */
    public void animateY(int durationMillis) {
        mPhaseY = 1f;
    }
}
