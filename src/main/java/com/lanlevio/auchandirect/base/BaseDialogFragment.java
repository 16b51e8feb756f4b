/*
 * Base dialog fragment that runs the subclass's injection hook right after the framework's
 * onCreate. It lets subclasses fetch the Dagger component from the hosting activity, which must be
 * a BaseActivity.
 */
package com.lanlevio.auchandirect.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.lanlevio.auchandirect.injection.AuchanDirectComponent;

public abstract class BaseDialogFragment extends DialogFragment {

	protected abstract void initializeInjection();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initializeInjection();
    }

    protected AuchanDirectComponent getAuchanDirectComponent(Activity activity) {
        // This also rejects a null activity, since instanceof is false for null.
        if (!(activity instanceof BaseActivity)) {
            throw new RuntimeException("BaseFragment can only be used with BaseActivity as a parent.");
        }

        return ((BaseActivity) activity).getAuchanDirectComponent();
    }

}
