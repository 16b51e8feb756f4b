package com.lanlevio.auchandirect.main.rate;

import android.app.Application;
import android.content.Intent;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainScreen;
import com.lanlevio.auchandirect.main.cart.CheckoutActivity;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {

	/** The customer opens the app again from the launcher, the given number of times. */
	private static MainActivity launch(AndroidHost host, int times) {
		Application application = RuntimeEnvironment.getApplication();
		Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
		MainActivity main = null;
		for (int i = 0; i < times; i++) {
			host.launch(launcher);
			main = host.until(MainActivity.class, 60000);
		}
		host.rest(500, 10000);
		return main;
	}

	/** Four more launches and an order, then the answer to the satisfaction question. */
	private static MainActivity answerSatisfaction(AndroidHost host, int button) {
		MainActivity main = launch(host, 4);
		MainScreen.checkoutFinished(main, CheckoutActivity.OK_CHECKOUT_RESULT_CODE);
		host.rest(300, 5000);
		MainScreen.find(main.getSupportFragmentManager(), SatisfactionDialogFragment.class).getView().findViewById(button).performClick();
		host.rest(300, 5000);
		return main;
	}

	/** An order passed after the fifth launch asks whether the customer is satisfied: yes offers the store, no the customer service (a mail to it); the count starts again each time it is asked. */
	@Test
	public void satisfactionAskedAfterEnoughLaunchesThenStoreOrCustomerService() throws Exception {
		AndroidHost host = new AndroidHost();
		MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		MainScreen.checkoutFinished(main, CheckoutActivity.OK_CHECKOUT_RESULT_CODE);
		host.rest(300, 5000);
		assertNull(MainScreen.find(main.getSupportFragmentManager(), SatisfactionDialogFragment.class));

		main = answerSatisfaction(host, R.id.btn_yes);
		RateApplicationOnStoreDialogFragment rate = MainScreen.find(main.getSupportFragmentManager(), RateApplicationOnStoreDialogFragment.class);
		assertNotNull(rate);
		rate.getView().findViewById(R.id.btn_no_thanks).performClick();
		host.rest(300, 5000);
		MainScreen.checkoutFinished(main, CheckoutActivity.OK_CHECKOUT_RESULT_CODE);
		host.rest(300, 5000);
		assertNull(MainScreen.find(main.getSupportFragmentManager(), SatisfactionDialogFragment.class));

		main = answerSatisfaction(host, R.id.btn_no);
		assertNull(MainScreen.find(main.getSupportFragmentManager(), SatisfactionDialogFragment.class));
		MainScreen.find(main.getSupportFragmentManager(), ContactCustomerServiceDialogFragment.class).getView().findViewById(R.id.btn_contact_service_via_mail).performClick();
		host.rest(300, 5000);
		Intent mail = host.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("help@shop.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}
}
