/*
 * Base fragment whose initializeInjection runs once per onCreate, after super.onCreate.
 * getAuchanDirectComponent takes the component from a BaseActivity host or throws.
 */
package com.lanlevio.auchandirect.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.lanlevio.auchandirect.injection.AuchanDirectComponent;

public abstract class BaseFragment extends Fragment {

	protected abstract void initializeInjection();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initializeInjection();
	}

	/**
	 * Callers pass the activity, so a call made before attachment, with a null activity, throws.
	 */
	protected AuchanDirectComponent getAuchanDirectComponent(Activity activity) {
		if (!(activity instanceof BaseActivity)) {
			throw new RuntimeException("BaseFragment can only be used with BaseActivity as a parent.");
		}

		return ((BaseActivity) activity).getAuchanDirectComponent();
	}
}
