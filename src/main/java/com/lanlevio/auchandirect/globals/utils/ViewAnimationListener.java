package com.lanlevio.auchandirect.globals.utils;

import android.view.View;

import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Animator listener that keeps the view the animation started on, for the callbacks to act on.
 */
public class ViewAnimationListener extends AnimatorListenerAdapter {

    protected View mStartAnimatedView;

    public ViewAnimationListener(View startAnimatedView) {
        mStartAnimatedView = startAnimatedView;
    }
}
