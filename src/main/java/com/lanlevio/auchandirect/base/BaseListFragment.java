/*
 * List fragment base whose subclasses implement initializeInjection, which runs after
 * super.onCreate. The component comes from the host activity, which must be a BaseActivity.
 */
package com.lanlevio.auchandirect.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;

import com.lanlevio.auchandirect.injection.AuchanDirectComponent;

public abstract class BaseListFragment extends ListFragment {

	protected abstract void initializeInjection();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initializeInjection();
	}

	protected AuchanDirectComponent getAuchanDirectComponent(Activity activity) {
		if (!(activity instanceof BaseActivity)) {
			// A null or non-BaseActivity host throws an unchecked RuntimeException here.
			throw new RuntimeException("BaseFragment can only be used with BaseActivity as a parent.");
		}

		return ((BaseActivity) activity).getAuchanDirectComponent();
	}
}
