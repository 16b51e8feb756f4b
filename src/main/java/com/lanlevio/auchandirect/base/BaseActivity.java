package com.lanlevio.auchandirect.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.lanlevio.auchandirect.AuchanDirectApplication;
import com.lanlevio.auchandirect.injection.AuchanDirectComponent;

/**
 * Gets the component from the application before subclasses inject.
 */
public abstract class BaseActivity extends AppCompatActivity {

	protected abstract void initializeInjection(AuchanDirectComponent auchanDirectComponent);

	/**
	 * Returns null until onCreate has run. Fragments read it through this getter.
	 */
	public AuchanDirectComponent getAuchanDirectComponent() {
		return auchanDirectComponent;
	}

	private AuchanDirectComponent auchanDirectComponent;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Set before super.onCreate, which restores saved fragments that read it in their onCreate.
		// Throws ClassCastException if the application is not AuchanDirectApplication.
		auchanDirectComponent = ((AuchanDirectApplication) getApplication()).getAuchanDirectComponent();

		super.onCreate(savedInstanceState);

		initializeInjection(auchanDirectComponent);
	}
}
