/*
 * Animates an integer progress value rather than a view: on each frame, applyTransformation
 * computes from + diff × interpolated time and hands the result to the listener. setProgress
 * starts the next run from the last computed position, so consecutive runs chain without jumping
 * back, and setCurrentPos can move that start point first.
 */
package com.lanlevio.auchandirect.synchro;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

public class SmoothProgressAnimation extends Animation {

    private int diff = 0;
    private int from = 0;

    private OnProgressListener listener;

    private int currentPos = 0;

    public SmoothProgressAnimation()
    {
        this(new DecelerateInterpolator(2));
    }

    public SmoothProgressAnimation(Interpolator interpolator)
    {
        setInterpolator(interpolator);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        currentPos = (int) (from + (diff * interpolatedTime));
        if (listener != null) {
            listener.onProgress(currentPos);
        }
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        from = currentPos;
        // The distance is clamped at zero, so progress never goes backward: at 40, setProgress(30)
        // gives diff 0 and every frame reports 40.
        diff = Math.max(progress - currentPos, 0);
    }

    public void setCurrentPos(int currentPos)
    {
        this.currentPos = currentPos;
    }

    public interface OnProgressListener {
        void onProgress(int progress);
    }
}
