/*
 * Declares factory methods that show styled warning toasts. Five of them return a ToastNotifier
 * for driving progress or dismissing the toast later. A ToastListener receives dismissal and
 * action-button events.
 */
package com.lanlevio.auchandirect.globals.toasts;

import android.app.Activity;

public interface WarnManager
{
	/**
	 * Passed in by callers and may be null, in which case the implementation registers no
	 * callbacks.
	 */
	interface ToastListener
	{
		void onDismiss();

		void onActionClicked();
	}

	interface ToastNotifier
	{
		/**
		 * Sets the progress value on toasts that show a progress bar.
		 */
		void onProgress(int progress);

		void dismiss();

		// Returns the wrappers registered for the listener, if there is one
		Object getWrapper();
	}

	ToastNotifier makeActivityToast(Activity activity, String message, int style, int duration, ToastListener listener);

	ToastNotifier makeToast(Activity activity, String message, int style, int duration, ToastListener listener);

	ToastNotifier makeActivityImageToast(Activity activity, String message, int imageResource, int style, int duration, ToastListener listener);

	void makeImageToast(Activity activity, String message, int imageResource, int style, int duration, ToastListener listener);

	ToastNotifier makeActivityActionToast(Activity activity, String message, int style, int duration, String buttonText, int buttonIcon, ToastListener listener);

	/**
	 * indetetminate selects an animated bar instead of one driven by onProgress.
	 */
	ToastNotifier makeActivityLoaderToast(Activity activity, String message, int style, int duration, boolean indetetminate, ToastListener listener);

	/**
	 * Returns nothing, so the caller gets no handle to dismiss this toast early.
	 */
	void makeActivityCustomGravityToast(Activity activity, String message, int style, int duration, int gravity, ToastListener listener);
}
