/*
 * Declares operations to raise order-linked card toasts in an activity and to carry them across
 * activity recreation through a Bundle. The two constants are the extra keys the implementation
 * puts on its open-orders broadcast.
 */
package com.lanlevio.auchandirect.globals.toasts;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.github.johnpersano.supertoasts.SuperToast;
import com.github.johnpersano.supertoasts.util.OnClickWrapper;
import com.github.johnpersano.supertoasts.util.OnDismissWrapper;

public interface CroutonManager
{
	/**
	 * Extra key for the selected Order object itself.
	 */
	public static final String CROUTON_SELECTED_ORDER = "crouton_selected_order";
	/**
	 * Extra key for the selected order's position in the sorted ongoing-orders list, not for its
	 * identifier.
	 */
	public static final String CROUTON_SELECTED_ORDER_ID = "crouton_selected_order_id";

	public void generateCroutonForTodayOrders(Activity activity);

	public void onSaveCroutonInstanceState(Bundle outState);

	/**
	 * The implementation pairs saved entries with the children of container by position, so the
	 * children must be in the order the toasts were saved.
	 */
	public void onRestoreCroutonInstanceState(Activity activity, final Bundle savedInstanceState, LinearLayout container);

	/**
	 * orderId links the toast to an order for tap handling. dividerColor is a color resource id
	 * resolved through the activity's resources. text is parsed as HTML.
	 */
	public void makeSuperCardToast(	final Activity activity,
									final int orderId,
									final SuperToast.Type toastType,
									String text,
									String buttonText,
									int textSize,
									int horizontalMargin,
									int textViewGravity,
									int iconRes,
									int buttonImageRes,
									SuperToast.IconPosition iconPosition,
									SuperToast.Animations animations,
									int background,
									int dividerColor,
									int duration,
									boolean touchDismiss,
									boolean swipeToDismiss,
									final View.OnClickListener customOnClick,
									OnClickWrapper onClickWrapper,
									OnDismissWrapper onDismissWrapper);
}
