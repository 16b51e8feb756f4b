/*
 * Gives a fragment a bus for its children that lasts across saved state. A new bus is made on
 * first creation; after re-creation, the same instance is fetched back through its parcelled key.
 */
package com.lanlevio.bus;

import android.os.Bundle;
import android.support.v4.app.Fragment;

@Deprecated
public class RoboBusFragment extends Fragment {

	private static final String STATE_CHILD_BUS = "STATE_CHILD_BUS";

	private ParcelableBus mBusForChild;

	protected ParcelableBus getBusForChild() {
		return mBusForChild;
	}

	protected void setBusForChild(ParcelableBus bus) {
		mBusForChild = bus;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		if (savedInstanceState == null) {
			mBusForChild = new ParcelableBus();
		} else {
			// Can be null if the saved bus no longer exists in this process.
			mBusForChild = savedInstanceState.getParcelable(STATE_CHILD_BUS);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);

		outState.putParcelable(STATE_CHILD_BUS, mBusForChild);
	}

}
