package com.lanlevio.rating;

import android.content.Context;

/**
 * Rating manager
 * 
 */
public interface RatingManager {

	/**
	 * Check if rate dialog should be shown to user
	 * 
	 * @param launchTimes
	 * @return
	 */
	public boolean shouldShowRateDialog(final int launchTimes);

	/**
	 * Increment launches times count
	 * 
	 * @param context
	 */
	public void incrementLaunchTimes(Context context);

	/**
	 * Reset launches times count
	 * 
	 * @param context
	 */
	public void clearLaunchTimes(Context context);

	/**
	 * Store whether the user opted out of rating
	 * 
	 * @param context
	 * @param optOut
	 */
	public void setOptOut(Context context, boolean optOut);

}
