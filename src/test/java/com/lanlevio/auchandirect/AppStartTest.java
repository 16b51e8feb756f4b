package com.lanlevio.auchandirect;

import android.app.Application;
import android.content.Intent;

import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertTrue;

/**
 * The start: the app as Android starts it from the launcher on a fresh install, until it rests. Run alone it is
 * the README's start command, which prints each screen and saves the last one as target/start/last-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void freshInstallSynchronisesThenRestsOnLogin() throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
		AndroidHost host = new AndroidHost();
		host.print = true;
		host.launch(launcher);
		host.until(LoginActivity.class, 120000);
		host.rest(2000, 30000);
		host.screenshot(new File("target/start/last-screen.png"));
		assertTrue(application.getDatabasePath("flux_nat_adt_0000007004.db").exists());
	}
}
