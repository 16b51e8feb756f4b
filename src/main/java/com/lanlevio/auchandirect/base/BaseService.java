/*
 * Base service that calls the subclass's injection hook after Service.onCreate.
 * getAuchanDirectComponent reads the component from the application object and throws if the
 * application is not an AuchanDirectApplication.
 */
package com.lanlevio.auchandirect.base;

import android.app.Service;

import com.lanlevio.auchandirect.AuchanDirectApplication;
import com.lanlevio.auchandirect.injection.AuchanDirectComponent;

public abstract class BaseService extends Service {

	protected abstract void initializeInjection();

	@Override
	public void onCreate() {
		super.onCreate();

		initializeInjection();
	}

	protected AuchanDirectComponent getAuchanDirectComponent() {
		if (!(getApplication() instanceof AuchanDirectApplication)) {
			throw new RuntimeException("BaseService can only be used with AuchanDirectApplication as a parent.");
		}

		return ((AuchanDirectApplication) getApplication()).getAuchanDirectComponent();
	}
}
