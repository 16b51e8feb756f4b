package com.lanlevio.rating;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RatingManagerTest {

	@Test
	public void dialogIsDueFromTheThresholdLaunchUntilOptOut() {
		Application context = RuntimeEnvironment.getApplication();
		RatingManagerImpl ratingManager = new RatingManagerImpl();
		ratingManager.clearLaunchTimes(context);
		ratingManager.setOptOut(context, false);
		for (int i = 0; i < 4; i++) {
			ratingManager.incrementLaunchTimes(context);
		}
		assertFalse(ratingManager.shouldShowRateDialog(5));
		ratingManager.incrementLaunchTimes(context);
		assertTrue(ratingManager.shouldShowRateDialog(5));

		ratingManager.setOptOut(context, true);
		ratingManager.incrementLaunchTimes(context);
		assertFalse(ratingManager.shouldShowRateDialog(5));
	}
}
