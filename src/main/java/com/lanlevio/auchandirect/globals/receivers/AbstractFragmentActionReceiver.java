/*
 * Adds fragment navigation to action receivers. openFragment replaces a container's content with a
 * fragment, optionally animated and put on the back stack, and clearBackStack pops every entry.
 * Both use the FragmentManager stored by setup, so setup must run first.
 */
package com.lanlevio.auchandirect.globals.receivers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.lanlevio.auchandirect.R;

public abstract class AbstractFragmentActionReceiver extends AbstractActionReceiver {

	private static final String TAG = "AbstractFragmentActionReceiver";

    /**
     * Four ids in the order setCustomAnimations takes them: enter, exit, pop enter, pop exit.
     */
    protected static final int[] ANIM_SLIDE = {
        R.anim.in_right, R.anim.out_left, R.anim.in_left, R.anim.out_right
    };
    protected static final int[] ANIM_FADE = {
        R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out
    };

    protected void openFragment(Fragment fragment, int container, int[] anims, String backStack) {
        openFragment(fragment, container, anims, backStack, null);
    }

    protected void openFragment(Fragment fragment, int container, int[] anims, String backStack, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (anims != null && anims.length > 3) {
            // Animations are set only when the container already shows a fragment, so the first
            // fragment appears without a transition.
            if ((fragmentManager.findFragmentById(container) != null)) {
                transaction.setCustomAnimations(anims[0], anims[1], anims[2], anims[3]);
            }
        }
        if (backStack != null) {
            transaction.addToBackStack(backStack);
        }
        transaction.replace(container, fragment, tag);
        // commit throws IllegalStateException once the activity has saved its state; catching it
        // drops this transaction with a warning instead of crashing.
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            Log.w(TAG, "Commit failed", e);
        }
    }

    public void clearBackStack() {
        int entries = fragmentManager.getBackStackEntryCount();
        if (entries > 0) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops all entries at once, before
            // returning.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
