/*
 * Checks that after an opt-out, five recorded launches still give no rate dialog when
 * shouldShowRateDialog is asked with 5.
 */
package com.lanlevio.rating;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class RatingManagerTest {

	@Test
	public void noDialogAfterOptOut() {
		Application context = RuntimeEnvironment.getApplication();
		RatingManagerImpl ratingManager = new RatingManagerImpl();
		ratingManager.setOptOut(context, true);
		for (int i = 0; i < 5; i++) {
			ratingManager.incrementLaunchTimes(context);
		}
		assertFalse(ratingManager.shouldShowRateDialog(5));
	}
}
