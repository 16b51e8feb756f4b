/*
 * Guice module that maps the interfaces used by the app to their implementation classes and builds
 * three named lists of action receivers. configure links each interface to one implementation.
 * ApplicationLifecycleManager is bound to itself and, together with TorvariaTracker, is created
 * eagerly as a singleton when the injector is built. The three @Provides methods each wrap one
 * receiver, obtained from the injector, in a new list, and the @Named value selects which list a
 * screen gets.
 */
package com.lanlevio.auchandirect;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerImpl;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TorvariaTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TorvariaTrackerImpl;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManagerImpl;
import com.lanlevio.auchandirect.globals.AuchanDirectConfigImpl;
import com.lanlevio.auchandirect.globals.application.ApplicationLifecycleManager;
import com.lanlevio.auchandirect.globals.image.ImageLoader;
import com.lanlevio.auchandirect.globals.image.ImageLoaderImpl;
import com.lanlevio.auchandirect.globals.receivers.AbstractActionReceiver;
import com.lanlevio.auchandirect.globals.receivers.ConnectivityChangeReceiver;
import com.lanlevio.auchandirect.globals.toasts.CroutonManager;
import com.lanlevio.auchandirect.globals.toasts.CroutonManagerImpl;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManagerImpl;
import com.lanlevio.auchandirect.globals.utils.LogWrapper;
import com.lanlevio.auchandirect.globals.utils.LogWrapperImpl;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.navigation.NavigationDrawerActionReceiver;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserManagerImpl;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.manager.ws.WsManagerImpl;
import com.lanlevio.rating.RatingManager;
import com.lanlevio.rating.RatingManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Named;

public class AuchanDirectModule extends AbstractModule {


	@Override
	protected void configure() {
		// Bindings without a scope give a new instance at each injection point, unless the
		// implementation class declares its own scope.
		bind(Config.class).to(AuchanDirectConfigImpl.class);
		bind(LogWrapper.class).to(LogWrapperImpl.class);
		bind(WarnManager.class).to(WarnManagerImpl.class);
		bind(CroutonManager.class).to(CroutonManagerImpl.class);
		bind(ImageLoader.class).to(ImageLoaderImpl.class);
		bind(AdobeTracker.class).to(AdobeTrackerImpl.class);
		bind(TrackerManager.class).to(TrackerManagerImpl.class);
		bind(RatingManager.class).to(RatingManagerImpl.class);
		// This untargeted binding binds the concrete class itself, and asEagerSingleton makes
		// Guice create one shared instance when the injector is created rather than on first use.
		bind(ApplicationLifecycleManager.class).asEagerSingleton();
		bind(WsManager.class).to(WsManagerImpl.class);
		bind(UserManager.class).to(UserManagerImpl.class);
		// The singleton scope applies to the TorvariaTracker key, so every injection of the
		// interface shares one TorvariaTrackerImpl; injecting TorvariaTrackerImpl directly goes
		// through a separate binding.
		bind(TorvariaTracker.class).to(TorvariaTrackerImpl.class).asEagerSingleton();
	}

	@Provides @Named("LoginActivity") public Collection<AbstractActionReceiver> provideLaunchOpeners(ConnectivityChangeReceiver connectivityChangeReceiver) {
		List<AbstractActionReceiver> abstractActionReceivers = new ArrayList<AbstractActionReceiver>();
		abstractActionReceivers.add(connectivityChangeReceiver);
		return abstractActionReceivers;
	}

	@Provides @Named("MainActivity") public Collection<AbstractActionReceiver> provideMainOpeners(MainActivityActionReceiver mainActivityActionReceiver) {
		List<AbstractActionReceiver> abstractActionReceivers = new ArrayList<AbstractActionReceiver>();
		abstractActionReceivers.add(mainActivityActionReceiver);
		return abstractActionReceivers;
	}

	@Provides @Named("NavigationDrawerFragment") public Collection<AbstractActionReceiver> provideNavigationOpeners(NavigationDrawerActionReceiver navigationDrawerActionReceiver) {
		List<AbstractActionReceiver> abstractActionReceivers = new ArrayList<AbstractActionReceiver>();
		abstractActionReceivers.add(navigationDrawerActionReceiver);
		return abstractActionReceivers;
	}
}
