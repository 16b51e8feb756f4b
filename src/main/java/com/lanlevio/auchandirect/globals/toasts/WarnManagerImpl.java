/*
 * Builds and shows warning toasts with the SuperToasts library in two kinds: activity-bound
 * SuperActivityToast and plain SuperToast. Overloaded makeCustomToast helpers apply the shared
 * text, style colors, duration and animation. The public methods then add an icon, button,
 * progress bar or gravity, call show(), and attach the listener. For activity toasts, getNotifier
 * wraps the listener in library wrappers and returns a ToastNotifier over the toast. For plain
 * toasts, setListener registers only a dismiss callback and nothing is returned.
 */
package com.lanlevio.auchandirect.globals.toasts;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Parcelable;
import android.view.View;

import com.github.johnpersano.supertoasts.SuperActivityToast;
import com.github.johnpersano.supertoasts.SuperCardToast;
import com.github.johnpersano.supertoasts.SuperToast;
import com.github.johnpersano.supertoasts.util.OnClickWrapper;
import com.github.johnpersano.supertoasts.util.OnDismissWrapper;
import com.github.johnpersano.supertoasts.util.Wrappers;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.globals.utils.AccessibilityUtils;

public class WarnManagerImpl implements WarnManager
{
	/**
	 * Make a WarnToast belong to an activity Toast layer so that when the device orientation change,
	 * The Toast is restored also
	 */
	private SuperActivityToast makeCustomToast(Activity activity, SuperToast.Type type, String message, int style, int duration)
	{
		SuperActivityToast toast = new SuperActivityToast(activity, type);
		AccessibilityUtils.makeAccessibilityAnnouncement(toast.getView(), message);
		toast.setText(message);
		Resources res = activity.getResources();
		// style is compared against style resource ids. Only NormalWarm and ErrorWarm change the
		// colors; any other value keeps the library defaults.
		switch (style)
		{
			case R.style.NormalWarm:
				toast.setBackground(R.color.main_font);
				toast.setTextColor(res.getColor(R.color.secondary_color));
				break;
			case R.style.ErrorWarm:
				toast.setBackground(R.color.header);
				toast.setTextColor(res.getColor(R.color.secondary_color));
				break;
			default:
				break;
		}
		// A duration of zero or less makes the toast indeterminate, so it stays until it is
		// touched or dismissed through its notifier.
		if (duration > 0)
		{
			toast.setDuration(duration);
		}
		else
		{
			toast.setIndeterminate(true);
		}

		toast.setTouchToDismiss(true);
		toast.setAnimations(SuperToast.Animations.POPUP);

		return toast;
	}

	/**
	 * Plain SuperToast variant with the same styling, except that ErrorWarm uses the promo color.
	 * A duration of zero or less falls back to SuperToast.Duration.LONG rather than staying up.
	 */
	private SuperToast makeCustomToast(Activity activity, String message, int style, int duration)
	{
		SuperToast toast = new SuperToast(activity);
		AccessibilityUtils.makeAccessibilityAnnouncement(toast.getView(), message);
		toast.setText(message);
		Resources res = activity.getResources();
		switch (style)
		{
			case R.style.NormalWarm:
				toast.setBackground(R.color.main_font);
				toast.setTextColor(res.getColor(R.color.secondary_color));
				break;
			case R.style.ErrorWarm:
				toast.setBackground(R.color.promo);
				toast.setTextColor(res.getColor(R.color.secondary_color));
				break;
			default:
				break;
		}
		if (duration > 0)
		{
			toast.setDuration(duration);
		}
		else
		{
			toast.setDuration(SuperToast.Duration.LONG);
		}

		toast.setAnimations(SuperToast.Animations.POPUP);

		return toast;
	}

	/**
	 * Same as the plain variant, but it also places the toast with the given gravity and zero x
	 * and y offsets.
	 */
	private SuperToast makeCustomToast(Activity activity, String message, int style, int duration, int gravity)
	{
		SuperToast toast = new SuperToast(activity);
		AccessibilityUtils.makeAccessibilityAnnouncement(toast.getView(), message);
		toast.setText(message);
		toast.setGravity(gravity, 0, 0);
		Resources res = activity.getResources();
		switch (style)
		{
			case R.style.NormalWarm:
				toast.setBackground(R.color.main_font);
				toast.setTextColor(res.getColor(R.color.secondary_color));
				break;
			case R.style.ErrorWarm:
				toast.setBackground(R.color.promo);
				toast.setTextColor(res.getColor(R.color.secondary_color));
				break;
			default:
				break;
		}
		if (duration > 0)
		{
			toast.setDuration(duration);
		}
		else
		{
			toast.setDuration(SuperToast.Duration.LONG);
		}

		toast.setAnimations(SuperToast.Animations.POPUP);

		return toast;
	}

	/**
	 * Differs from the first activity overload in two ways: ErrorWarm uses promo rather than
	 * header as the background, and it makes no accessibility announcement. makeToast gives the
	 * view focus instead.
	 */
	private SuperActivityToast makeCustomToast(Activity activity, SuperToast.Type type, String message, int style, int duration, ToastListener listener)
	{
		SuperActivityToast toast = new SuperActivityToast(activity, type);
		toast.setText(message);
		Resources res = activity.getResources();
		switch (style)
		{
			case R.style.NormalWarm:
				toast.setBackground(R.color.main_font);
				toast.setTextColor(res.getColor(R.color.secondary_color));
				break;
			case R.style.ErrorWarm:
				toast.setBackground(R.color.promo);
				toast.setTextColor(res.getColor(R.color.secondary_color));
				break;
			default:
				break;
		}
		if (duration > 0)
		{
			toast.setDuration(duration);
		}
		else
		{
			toast.setIndeterminate(true);
		}

		toast.setTouchToDismiss(true);
		toast.setAnimations(SuperToast.Animations.POPUP);

		return toast;
	}

	@Override
	public ToastNotifier makeActivityToast(Activity activity, String message, int style, int duration, ToastListener listener)
	{
		SuperActivityToast toast = makeCustomToast(activity, SuperToast.Type.STANDARD, message, style, duration);
		AccessibilityUtils.makeAccessibilityAnnouncement(toast.getView(), message);
		toast.show();
		return getNotifier(toast, listener);
	}

	/**
	 * Every activity toast goes through here. Wrappers are created only for a non-null listener,
	 * so with null the notifier still drives the toast but getWrapper returns a Wrappers with
	 * nothing added.
	 */
	private ToastNotifier getNotifier(SuperActivityToast toast, final ToastListener listener)
	{

		final Wrappers wrappers = new Wrappers();
		if (listener != null)
		{

			OnDismissWrapper dismissWrapper = new OnDismissWrapper("SuperCardToast" + System.currentTimeMillis(), new SuperToast.OnDismissListener()
			{
				@Override
				public void onDismiss(View view)
				{
					listener.onDismiss();
				}
			});
			// Each wrapper is both registered on the toast and collected in wrappers, which
			// callers get back through getWrapper.
			toast.setOnDismissWrapper(dismissWrapper);
			wrappers.add(dismissWrapper);

			OnClickWrapper clickWrapper = new OnClickWrapper("SuperCardToast" + System.currentTimeMillis(), new SuperToast.OnClickListener()
			{
				@Override
				public void onClick(View view, Parcelable parcelable)
				{
					listener.onActionClicked();

				}
			});
			wrappers.add(clickWrapper);
			toast.setOnClickWrapper(clickWrapper);
		}
		// The notifier keeps the toast object itself, so its calls always act on that one toast.
		return new ToastNotifier()
		{
			@Override
			public void onProgress(int progress)
			{
				toast.setProgress(progress);
			}

			@Override
			public void dismiss()
			{
				toast.dismiss();
			}

			@Override
			public Object getWrapper()
			{
				return wrappers;
			}
		};
	}

	/**
	 * Same listener wiring as the activity overload, applied to a SuperCardToast.
	 */
	private ToastNotifier getNotifier(SuperCardToast toast, final ToastListener listener)
	{

		final Wrappers wrappers = new Wrappers();
		if (listener != null)
		{

			OnDismissWrapper dismissWrapper = new OnDismissWrapper("SuperCardToast" + System.currentTimeMillis(), new SuperToast.OnDismissListener()
			{
				@Override
				public void onDismiss(View view)
				{
					listener.onDismiss();
				}
			});
			toast.setOnDismissWrapper(dismissWrapper);
			wrappers.add(dismissWrapper);

			OnClickWrapper clickWrapper = new OnClickWrapper("SuperCardToast" + System.currentTimeMillis(), new SuperToast.OnClickListener()
			{
				@Override
				public void onClick(View view, Parcelable parcelable)
				{
					listener.onActionClicked();

				}
			});
			wrappers.add(clickWrapper);
			toast.setOnClickWrapper(clickWrapper);
		}
		return new ToastNotifier()
		{
			@Override
			public void onProgress(int progress)
			{
				toast.setProgress(progress);
			}

			@Override
			public void dismiss()
			{
				toast.dismiss();
			}

			@Override
			public Object getWrapper()
			{
				return wrappers;
			}
		};
	}

	/**
	 * Plain toasts get only a dismiss callback, so onActionClicked is never called for them. A
	 * null listener registers nothing.
	 */
	private void setListener(SuperToast toast, final ToastListener listener)
	{

		if (listener != null)
		{
			toast.setOnDismissListener(new SuperToast.OnDismissListener()
			{
				@Override
				public void onDismiss(View view)
				{
					listener.onDismiss();
				}
			});
		}
	}

	@Override
	public ToastNotifier makeToast(Activity activity, String message, int style, int duration, ToastListener listener)
	{
		// After show(), the view gets a content description and requests focus so accessibility
		// services can read the message.
		SuperActivityToast toast = makeCustomToast(activity, SuperToast.Type.STANDARD, message, style, duration, listener);
		toast.show();
		toast.getView().setContentDescription(message);
		toast.getView().setFocusable(true);
		toast.getView().setFocusableInTouchMode(true);
		toast.getView().requestFocus();
		return getNotifier(toast, listener);
	}

	@Override
	public ToastNotifier makeActivityImageToast(Activity activity, String message, int imageResource, int style, int duration, ToastListener listener)
	{
		SuperActivityToast toast = makeCustomToast(activity, SuperToast.Type.STANDARD, message, style, duration);
		AccessibilityUtils.makeAccessibilityAnnouncement(toast.getView(), message);
		// The icon is placed to the left of the text before the toast is shown.
		toast.setIcon(imageResource, SuperToast.IconPosition.LEFT);
		toast.show();
		return getNotifier(toast, listener);
	}

	@Override
	public void makeImageToast(Activity activity, String message, int imageResource, int style, int duration, ToastListener listener)
	{
		SuperToast toast = makeCustomToast(activity, message, style, duration);
		toast.setIcon(imageResource, SuperToast.IconPosition.LEFT);
		AccessibilityUtils.makeAccessibilityAnnouncement(toast.getView(), message);
		toast.show();
		setListener(toast, listener);
	}

	@Override
	public ToastNotifier makeActivityActionToast(	Activity activity,
													String message,
													int style,
													int duration,
													String actionText,
													int actionImageResource,
													ToastListener listener)
	{
		SuperActivityToast toast = makeCustomToast(activity, SuperToast.Type.BUTTON, message, style, duration);
		AccessibilityUtils.makeAccessibilityAnnouncement(toast.getView(), message);
		// The icon and text fill the toast's button. Taps reach listener.onActionClicked through
		// the click wrapper that getNotifier adds.
		toast.setButtonIcon(actionImageResource);
		toast.setButtonText(actionText);
		toast.show();
		return getNotifier(toast, listener);
	}

	@Override
	public ToastNotifier makeActivityLoaderToast(Activity activity, String message, int style, int duration, boolean indetetminate, ToastListener listener)
	{
		// The PROGRESS_HORIZONTAL type gives the toast a progress bar that the returned notifier's
		// onProgress can move.
		SuperActivityToast toast = makeCustomToast(activity, SuperToast.Type.PROGRESS_HORIZONTAL, message, style, duration);
		AccessibilityUtils.makeAccessibilityAnnouncement(toast.getView(), message);
		toast.setProgressIndeterminate(indetetminate);
		toast.show();
		return getNotifier(toast, listener);
	}

	@Override
	public void makeActivityCustomGravityToast(Activity activity, String message, int style, int duration, int gravity, ToastListener listener)
	{
		// Gravity is applied inside the helper, before show().
		SuperToast toast = makeCustomToast(activity, message, style, duration, gravity);
		AccessibilityUtils.makeAccessibilityAnnouncement(toast.getView(), message);
		toast.show();
		// No notifier is returned, so this toast can only be dismissed by the library or the user.
		setListener(toast, listener);
	}
}
