/*
 * Application entry point that sets up crash reporting, configuration and two dependency-injection
 * graphs before any activity runs, then configures the trackers. onCreate builds one Config and
 * one EdriveDaggerModule, and hands that module to both DIManagerEdrive and the Dagger component.
 * It touches the three @Inject fields only after inject(this) has filled them. The component is
 * kept so BaseActivity and the other base classes can read it through getAuchanDirectComponent.
 */
package com.lanlevio.auchandirect;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.lanlevio.auchandirect.datamanager.managers.db.AuchanDirectSQLRequestImpl;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TorvariaTracker;
import com.lanlevio.auchandirect.globals.AuchanDirectConfigImpl;
import com.lanlevio.auchandirect.globals.application.ApplicationLifecycleManager;
import com.lanlevio.auchandirect.globals.utils.FontOverride;
import com.lanlevio.auchandirect.injection.AuchanDirectComponent;
import com.lanlevio.auchandirect.injection.DaggerAuchanDirectComponent;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.di.EdriveDaggerModule;
import com.lanlevio.edrive.globals.Config;
import com.torvaria.android.v1.Torvaria;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

public class AuchanDirectApplication extends MultiDexApplication {

	public static final String FIREBASE_SHARED_PREFERENCES = "FIREBASE_SHARED_PREFERENCES";
	public static final String FIREBASE_TOKEN = "FIREBASE_TOKEN";
	/**
	 * Set as the first step of onCreate and null before that, so code without a Context can reach
	 * sendNeolanTrackerToken through it.
	 */
	public static AuchanDirectApplication auchanDirectApplication;
	@Inject
	ApplicationLifecycleManager applicationLifecycleManager;
	@Inject
	AdobeTracker adobeTracker;
	@Inject
	TorvariaTracker torvariaTracker;
	private AuchanDirectComponent auchanDirectComponent;
	private Config config;

	@Override
	public void onCreate() {
		super.onCreate();
		auchanDirectApplication = AuchanDirectApplication.this;
		// Crashlytics is started before the remaining setup so that failures in the later steps
		// are reported.
		Fabric.with(this, new Crashlytics());
		FontOverride.Override(this);

		config = new AuchanDirectConfigImpl(this);

		AuchanDirectSQLRequestImpl auchanDirectSQLRequest = new AuchanDirectSQLRequestImpl();
		EdriveDaggerModule edriveDaggerModule = new EdriveDaggerModule(this, config, auchanDirectSQLRequest);
		// The same module instance also goes to the component builder below, so both graphs are
		// built from one Config and one SQL request object.
		DIManagerEdrive.init(edriveDaggerModule);

		auchanDirectComponent = DaggerAuchanDirectComponent.builder()
				.auchanDirectModule(new com.lanlevio.auchandirect.injection.AuchanDirectModule(this))
				.edriveDaggerModule(edriveDaggerModule)
				.build();
		// The three @Inject fields stay null until this call, so nothing above it may use them.
		auchanDirectComponent.inject(this);
		if (BuildConfig.ENVIRONMENT == Config.Environment.PREPROD) {
			adobeTracker.setEnvString("preprod");
		} else if (BuildConfig.ENVIRONMENT == Config.Environment.DEV) {
			adobeTracker.setEnvString("dev");
		} else {
			adobeTracker.setEnvString("prod");
		}

		applicationLifecycleManager.initialize(this);
		initAdobeCampaign();
	}

	@Override
	public void onTerminate() {
		applicationLifecycleManager.release(this);
		super.onTerminate();
	}

	private void initAdobeCampaign() {
		// Reads config, so it must run after config is assigned in onCreate.
		Torvaria.getInstance().setIntegrationKey(config.getTorvariaToken());
		Torvaria.getInstance().setMarketingHost(config.getTorvariaHost());
		Torvaria.getInstance().setTrackingHost(config.getTorvariaHost());
	}

	public void sendNeolanTrackerToken() {
		Log.e("MyApp-FirebaseTokenRefreshReceiver", "token");

		SharedPreferences firebasePreferences = getSharedPreferences(FIREBASE_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		// A missing key yields the empty default, so no token is sent until one has been stored
		// under FIREBASE_TOKEN.
		String token = firebasePreferences.getString(FIREBASE_TOKEN, "");

		if (!token.isEmpty()) {
			torvariaTracker.setToken(this, token);
		}
	}

	public AuchanDirectComponent getAuchanDirectComponent() {
		return auchanDirectComponent;
	}
}
