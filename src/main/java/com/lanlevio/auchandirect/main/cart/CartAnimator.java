/*
 * Queues and plays a "fly to cart" effect: a copy of a product image shrinks, fades and moves onto
 * an action bar item, which then pulses. One shared instance holds the screen views given to
 * setup, which must run before any other call. prepareCartAnimationOnView builds a hidden clone
 * and its animation and queues both, and playPendingAnimations later adds the queued clones to the
 * decor view and starts the queued animations. The end listener of each animation removes its
 * clone from the screen and its set from the queue, so state flows through the two pending lists.
 */
package com.lanlevio.auchandirect.main.cart;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanlevio.auchandirect.globals.utils.ViewAnimationListener;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class CartAnimator {

    /**
     * Created on the first call to getInstance, so every caller shares the same views, queues and
     * enabled flag.
     */
    private static CartAnimator mCartAnimatorInstance;

    private View actionBarItemView = null;
	/**
	 * Reused buffers that getLocationOnScreen overwrites on each call to
	 * prepareCartAnimationOnView; they hold x at index 0 and y at index 1.
	 */
	private int[] imageViewLocation = new int[2];
	private int[] actionBarItemViewLocation = new int[2];
	private ViewGroup decorView = null;
	private Context context = null;

    /**
     * The animation and clone queues. A view leaves mPendingViews when it is attached, but a set
     * leaves mPendingAnimations only from its own end listener.
     */
    private List<AnimatorSet> mPendingAnimations = new ArrayList<AnimatorSet>();
    private List<View> mPendingViews = new ArrayList<View>();

    /**
     * Read by both prepareCartAnimationOnView and playPendingAnimations. Clones queued while it
     * was true stay queued if it turns false before they are played.
     */
    private boolean mAnimationsEnabled = true;

    private CartAnimator() {
    }

	/**
	 * Get the instance
	 * @return The instance
	 */
	public static CartAnimator getInstance() {
		if (mCartAnimatorInstance == null) {
            mCartAnimatorInstance = new CartAnimator();
		}
		return mCartAnimatorInstance;
	}

    /**
     * Stores the decor view, target item and context on the shared instance. Without this call,
     * decorView, actionBarItemView and context stay null for the other methods.
     */
    public void setup(final Context context, final ViewGroup decorView, final View actionBarItemView) {
        this.decorView = decorView;
        this.actionBarItemView = actionBarItemView;
        this.context = context;
        this.decorView.setDrawingCacheEnabled(true);
        this.decorView.setAnimationCacheEnabled(true);
    }

    /**
     * Clones must be attached before the sets start, so the views exist on screen while animating.
     * The isRunning check keeps a set that is still playing from being restarted when this is
     * called again.
     */
    public void playPendingAnimations() {
        if (this.mAnimationsEnabled) {
            for (View view : mPendingViews) {
                this.decorView.addView(view);
            }
            mPendingViews.clear();

            for (AnimatorSet animation : mPendingAnimations) {
                if (!animation.isRunning()) {
                    animation.start();
                }
            }
        }
    }

    public void setAnimationsEnabled(boolean enabled) {
        this.mAnimationsEnabled = enabled;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setLayerTypeOfView(View animatedView) {
        animatedView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

	/**
	 * Builds a clone of the given image at its current screen position plus the full animation,
	 * but shows nothing. Both are only queued for playPendingAnimations.
	 */
	public void prepareCartAnimationOnView(final ImageView imageViewToAnimate) {
		// If the feature is enabled
        if (this.mAnimationsEnabled) {
            actionBarItemView.getLocationOnScreen(actionBarItemViewLocation);
            imageViewToAnimate.getLocationOnScreen(imageViewLocation);

            ImageView clonedImageView = new ImageView(context);
            // The clone takes the source view's size, and its top and left margins equal the
            // source's screen coordinates, so it starts on top of the original.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageViewToAnimate.getWidth(), imageViewToAnimate.getHeight());
            params.setMargins(imageViewLocation[0], imageViewLocation[1],
                    0, 0);
            params.gravity = Gravity.TOP | Gravity.START;
            clonedImageView.setLayoutParams(params);
            clonedImageView.setPadding(imageViewToAnimate.getPaddingLeft(), imageViewToAnimate.getPaddingTop(),
                    imageViewToAnimate.getPaddingRight(), imageViewToAnimate.getPaddingBottom());
            clonedImageView.setMaxWidth(imageViewToAnimate.getWidth());
            clonedImageView.setMaxHeight(imageViewToAnimate.getHeight());
            clonedImageView.setImageMatrix(imageViewToAnimate.getImageMatrix());
            clonedImageView.setImageDrawable(imageViewToAnimate.getDrawable());

            // Draws the clone through a hardware layer while it scales, moves and fades.
            setLayerTypeOfView(clonedImageView);
            clonedImageView.setDrawingCacheEnabled(true);

            // Add to the cache the cloned views but do not display them
            mPendingViews.add(clonedImageView);

			final AnimatorSet globalProductAnimation = new AnimatorSet();
			AnimatorSet globalActionBarProductAnimation = new AnimatorSet();
			AnimatorSet globalActionBarProductAnimation_PartA = new AnimatorSet();
			AnimatorSet globalActionBarProductAnimation_PartB = new AnimatorSet();
			AnimatorSet globalActionBarProductAnimation_PartC = new AnimatorSet();
			AnimatorSet globalActionBarProductAnimation_PartB_PartA = new AnimatorSet();
			AnimatorSet globalActionBarProductAnimation_PartB_PartB = new AnimatorSet();
			
			ObjectAnimator moveAnimatedViewX, moveAnimatedViewY, reverseActionbarElementAnimation_PartAX, reverseActionbarElementAnimation_PartAY,
						   actionBarGrowingAnimationX, actionBarGrowingAnimationY, scaleXUpAnimatedView, scaleYUpAnimatedView,
						   scaleXDownAnimatedView, scaleYDownAnimatedView, fadeOutView;
		
			// Horizontal distance between the centers of the two views
			int offsetX = actionBarItemViewLocation[0] + (actionBarItemView.getWidth()/2) - (imageViewLocation[0] + imageViewToAnimate.getWidth()/2);
			
			// Item pulse: 1 to 1.5 in 200 ms, then back to 1 in 200 ms. Clone: 1 to 1.5 in 100 ms,
			// then 1.5 to 0 in 800 ms.
			reverseActionbarElementAnimation_PartAX = ObjectAnimator.ofFloat(actionBarItemView, "scaleX", 1.5f, 1f).setDuration(200);
			reverseActionbarElementAnimation_PartAY = ObjectAnimator.ofFloat(actionBarItemView, "scaleY", 1.5f, 1f).setDuration(200);
			actionBarGrowingAnimationX = ObjectAnimator.ofFloat(actionBarItemView, "scaleX", 1f, 1.5f).setDuration(200);
			actionBarGrowingAnimationY = ObjectAnimator.ofFloat(actionBarItemView, "scaleY", 1f, 1.5f).setDuration(200);
			scaleXUpAnimatedView = ObjectAnimator.ofFloat(clonedImageView, "scaleX", 1f, 1.5f).setDuration(100);
			scaleYUpAnimatedView = ObjectAnimator.ofFloat(clonedImageView, "scaleY", 1f, 1.5f).setDuration(100);
			scaleXDownAnimatedView = ObjectAnimator.ofFloat(clonedImageView, "scaleX", 1.5f, 0f).setDuration(800);
			scaleYDownAnimatedView = ObjectAnimator.ofFloat(clonedImageView, "scaleY", 1.5f, 0f).setDuration(800);
			// offsetX is measured between centres. With the item at x=1000 and 48 wide (centre
			// 1024) and the image at x=100 and 200 wide (centre 200), the clone moves 824 pixels
			// right.
			moveAnimatedViewX = ObjectAnimator.ofFloat(clonedImageView, "translationX", 0f, offsetX).setDuration(600);
			// Same centre-to-centre distance on the vertical axis, so the clone ends on the item's
			// centre.
			moveAnimatedViewY = ObjectAnimator.ofFloat(clonedImageView, "translationY", 0f, (actionBarItemViewLocation[1] + (actionBarItemView.getHeight()/2) - (imageViewLocation[1] + imageViewToAnimate.getHeight()/2))).setDuration(600);
			fadeOutView = ObjectAnimator.ofFloat(clonedImageView, "alpha",1f, 0f).setDuration(800);
			
			globalActionBarProductAnimation_PartB_PartB.playTogether(reverseActionbarElementAnimation_PartAX, reverseActionbarElementAnimation_PartAY);
			globalActionBarProductAnimation_PartB_PartA.playTogether(actionBarGrowingAnimationX, actionBarGrowingAnimationY);
			globalActionBarProductAnimation_PartA.playTogether(scaleXUpAnimatedView, scaleYUpAnimatedView);
			
			// The action bar item grows then shrinks back, after a delay
			globalActionBarProductAnimation_PartB.playSequentially(globalActionBarProductAnimation_PartB_PartA, globalActionBarProductAnimation_PartB_PartB);
			// Part B waits 400 ms, grows for 200 ms and shrinks for 200 ms, so it ends at 800 ms.
			// That is the same moment the 800 ms shrink and fade of part C ends, while the 600 ms
			// move finishes before both.
			globalActionBarProductAnimation_PartB.setStartDelay(400);
			
			// The cloned view flies to the action bar item while shrinking and fading out
			globalActionBarProductAnimation_PartC.playTogether(scaleXDownAnimatedView, scaleYDownAnimatedView, moveAnimatedViewX, moveAnimatedViewY, fadeOutView);
			globalActionBarProductAnimation.playTogether(globalActionBarProductAnimation_PartC, globalActionBarProductAnimation_PartB);
			// The 100 ms grow runs first, then B and C together, so the whole effect lasts 900 ms.
			globalProductAnimation.playSequentially(globalActionBarProductAnimation_PartA, globalActionBarProductAnimation);

			globalProductAnimation.addListener(new ViewAnimationListener(clonedImageView) {

					@Override
					public void onAnimationEnd(Animator animation) {
						// Removal happens only when the listener holds a view. Removing the set
						// here is what keeps a later playPendingAnimations from starting it again.
						if (mStartAnimatedView != null) {
                            decorView.removeView(mStartAnimatedView);
                            mPendingAnimations.remove(globalProductAnimation);
						}
					}

				});

            mPendingAnimations.add(globalProductAnimation);
		}
	}

}
