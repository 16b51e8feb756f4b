/*
 * Shows one card toast per ongoing order due today and tracks each toast in a map keyed by a view
 * id running from 0 upward. makeSuperCardToast builds and shows a toast, stamps its view with the
 * next id and records its order and gravity. Its dismiss listener renumbers later toasts to close
 * the gap. Saving writes the tracked entries to the Bundle, and restoring rebinds them to a
 * container's child views by position. Tapping a toast reloads and sorts the ongoing orders, then
 * broadcasts the matching order together with its position.
 */
package com.lanlevio.auchandirect.globals.toasts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.johnpersano.supertoasts.SuperCardToast;
import com.github.johnpersano.supertoasts.SuperToast;
import com.github.johnpersano.supertoasts.util.OnClickWrapper;
import com.github.johnpersano.supertoasts.util.OnDismissWrapper;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrdersManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class CroutonManagerImpl implements CroutonManager
{
	private OrdersManager orderManager;
	private static final String SUPER_CARD_TOAST_INFOS = "super_card_toast_infos";

	/**
	 * Keyed by toast view id. Each value holds orderId and gravity, which survive a parcel round
	 * trip, and the live view, which has to be reattached on restore.
	 */
	private Map<Integer, SuperCardToastInfos> superCardToastInfosList = new HashMap<Integer, SuperCardToastInfos>();
	/**
	 * Next view id to hand out. It is incremented for each toast shown, decremented for each
	 * dismiss, and reset to the map size on restore.
	 */
	private int toastCount = 0;
	/**
	 * Once set, later calls do nothing for this instance, so today's toasts are raised once per
	 * manager.
	 */
	private boolean isCroutonAlreadyGenerated = false;

	public CroutonManagerImpl(OrdersManager orderManager)
	{
		this.orderManager = orderManager;
	}

	@Override
	public void generateCroutonForTodayOrders(final Activity activity)
	{
		if (!this.isCroutonAlreadyGenerated)
		{
			this.isCroutonAlreadyGenerated = true;

			// Posting defers the work to a later pass of the calling thread's message queue, so
			// the caller returns before any orders are read or toasts shown.
			new Handler().post(new Runnable()
			{
				@Override
				public void run()
				{
					final List<Order> orders = orderManager.getOngoingOrders();
					for (Order order : orders)
					{
						// Identifiers are parsed as ints here. A non-numeric one throws
						// NumberFormatException and ends the loop.
						final int orderId = Integer.parseInt(order.getIdentifier());
						final Order.TypeRetrait typeRetrait = order.getTypeRetrait();

						final Date deliveryDate = order.getDeliveryDate();
						final Calendar c = Calendar.getInstance(TimeZone.getDefault());
						final Calendar today = Calendar.getInstance(TimeZone.getDefault());
						c.setTime(deliveryDate);

						// Compares calendar days in the default time zone. Example: 31 Dec 23:00
						// and 1 Jan 01:00 differ in YEAR, so that order is not today even though
						// it is only two hours away.
						final boolean isToday = c.get(Calendar.YEAR) == today.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);

						if (isToday)
						{
							final String croutonText = activity.getString(R.string.crouton_lad_order_text);
							// A duration of Integer.MAX_VALUE, with touch and swipe dismissal both
							// off, keeps the toast on screen. The left icon depends on whether the
							// withdrawal type is LAD.
							makeSuperCardToast(activity,
												orderId,
												SuperToast.Type.BUTTON,
												croutonText,
												null,
												16,
												16,
												Gravity.CENTER,
												typeRetrait == Order.TypeRetrait.LAD ? R.drawable.img_menu_onglet_livraison_on : R.drawable.img_menu_onglet_express_on,
												R.drawable.bt_femer_push,
												SuperToast.IconPosition.LEFT,
												SuperToast.Animations.FADE,
												R.color.transparent,
												R.color.transparent,
												Integer.MAX_VALUE,
												false,
												false,
												new OnCroutonClickListener(activity, orderId),
												null,
												null);
						}
					}
				}
			});

		}

	}

	@Override
	public void onSaveCroutonInstanceState(Bundle outState)
	{
		// Nothing is written when no toast is tracked, so a later restore finds no key and leaves
		// state untouched.
		if (this.superCardToastInfosList.size() > 0)
		{
			// Restore pairs these entries with container children by position, so their order here
			// must match the children's order.
			final ArrayList<SuperCardToastInfos> superCardToastInfosList = new ArrayList<>(this.superCardToastInfosList.values());
			outState.putParcelableArrayList(SUPER_CARD_TOAST_INFOS, superCardToastInfosList);
		}
	}

	@Override
	public void onRestoreCroutonInstanceState(Activity activity, final Bundle savedInstanceState, LinearLayout container)
	{
		// Without the key, the current map and counter are kept as they are.
		if (savedInstanceState.containsKey(SUPER_CARD_TOAST_INFOS))
		{
			final ArrayList<SuperCardToastInfos> infos = savedInstanceState.getParcelableArrayList(SUPER_CARD_TOAST_INFOS);
			this.superCardToastInfosList.clear();
			this.toastCount = 0;
			// Each child index is looked up in infos, so infos needs at least as many entries as
			// the container has children.
			for (int index = 0; index < container.getChildCount(); index++)
			{
				initTextView(activity, infos, container, index);
			}
			// The counter restarts at the number of rebound toasts, so the next new toast gets the
			// following id.
			this.toastCount = this.superCardToastInfosList.size();
		}
	}

	/**
	 * Expects the child at index to be a ViewGroup whose first child is the TextView. When infos
	 * is non-null, it reapplies the saved gravity and tap target, sets the view id to index, and
	 * stores the entry under that key. When infos is null, the view is left unchanged.
	 */
	private void initTextView(Activity activity, ArrayList<SuperCardToastInfos> infos, LinearLayout container, int index)
	{
		final ViewGroup superCardToastView = (ViewGroup) container.getChildAt(index);
		final TextView textView = (TextView) superCardToastView.getChildAt(0);
		if (infos != null)
		{
			SuperCardToastInfos elem = infos.get(index);
			// An entry whose orderId is -1 gets no tap listener.
			if (elem.getOrderId() != -1)
			{
				superCardToastView.setOnClickListener(new OnCroutonClickListener(activity, elem.getOrderId()));
			}
			textView.setGravity(elem.getTextViewGravity());
			superCardToastView.setId(index);
			elem.setSuperCardToastView(superCardToastView);
			this.superCardToastInfosList.put(index, elem);
		}
	}

	/**
	 * Builds, configures and shows one SuperCardToast, then records it under the current counter
	 * value. Because text goes through Html.fromHtml, markup is rendered and a literal '<' has to
	 * be escaped.
	 */
	@Override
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
									OnDismissWrapper onDismissWrapper)
	{
		final SuperCardToast toast = new SuperCardToast(activity, toastType);
		toast.getTextView().setGravity(textViewGravity);
		toast.setIcon(iconRes, iconPosition);
		final Spanned textSpan = Html.fromHtml(text);
		toast.setText(textSpan);
		toast.setButtonIcon(buttonImageRes);
		// A null or empty buttonText is passed to the toast as an empty string rather than as
		// null.
		if (TextUtils.isEmpty(buttonText))
		{
			toast.setButtonText("");
		}
		else
		{
			toast.setButtonText(buttonText);
		}
		toast.setTextSize(textSize);
		toast.setAnimations(animations);
		toast.setBackground(background);
		toast.setDividerColor(activity.getResources().getColor(dividerColor));

		toast.setDuration(duration);
		toast.setSwipeToDismiss(swipeToDismiss);
		toast.setTouchToDismiss(touchDismiss);
		if (customOnClick != null)
		{
			// This listener goes on the whole toast view, separately from the library's button
			// click wrapper set below.
			toast.getView().setOnClickListener(customOnClick);
		}
		if (onClickWrapper != null)
		{
			toast.setOnClickWrapper(onClickWrapper);
		}
		// The dismiss listener works on this manager's map and counter, keeping tracking in step
		// whenever a toast leaves the screen.
		toast.setOnDismissWrapper(new OnDismissWrapper("dismiss_listener", new SuperToast.OnDismissListener()
		{

			@Override
			public void onDismiss(View view)
			{
				// Shift the following toasts down by one position so ids stay contiguous
				int id = view.getId();
				if (superCardToastInfosList.size() == 1)
				{
					superCardToastInfosList.remove(0);
				}
				else
				{
					// Example with ids 0, 1 and 2 where id 1 is dismissed: entry 2 is copied to
					// key 1 and its view id becomes 1, then key 2 is removed below, leaving keys 0
					// and 1.
					while (id < superCardToastInfosList.size())
					{
						if ((id + 1) < superCardToastInfosList.size())
						{
							SuperCardToastInfos infos = superCardToastInfosList.get(id + 1);
							infos.updateSuperCardToastViewId(id);
							superCardToastInfosList.put(id, infos);
						}
						id++;
					}
					if (superCardToastInfosList.size() > 0)
					{
						// Keys are contiguous, so size minus one is the highest key, and after the
						// shift that key duplicates the entry below it.
						superCardToastInfosList.remove(superCardToastInfosList.size() - 1);
					}
				}
				toastCount--;
			}
		}));
		toast.show();
		// The id is set after show(), and the map key below uses the same counter value, so each
		// view id matches its map key.
		toast.getView().setId(toastCount);
		superCardToastInfosList.put(toastCount, new SuperCardToastInfos(orderId, textViewGravity, toast.getView()));
		toastCount++;
	}

	/**
	 * Holds only an order id and looks the order up again at tap time, so it always sees the
	 * current ongoing orders.
	 */
	private class OnCroutonClickListener implements View.OnClickListener
	{
		private int mOrderId = -1;
		private Activity mActivity;

		public OnCroutonClickListener(Activity activity, int orderId)
		{
			mActivity = activity;
			mOrderId = orderId;
		}

		@Override
		public void onClick(View v)
		{
			final List<Order> orders = orderManager.getOngoingOrders();
			// Sorting first makes the broadcast index a position in delivery-date order.
			Collections.sort(orders, orderSort);
			notifySelection(mActivity, orders, mOrderId);
		}

		private Comparator<Order> orderSort = new Comparator<Order>()
		{
			@Override
			public int compare(Order lhs, Order rhs)
			{
				// Orders without a delivery date come first.
				return Order.DELIVERY_DATE_ORDER.compare(lhs, rhs);
			}
		};
	}

	/**
	 * Walks orders until an identifier string equals orderId, then broadcasts that order with its
	 * index; if nothing matches, no broadcast is sent. Example: orderId 42 matching identifier
	 * "42" in the third slot sends index 2.
	 */
	private void notifySelection(Activity activity, List<Order> orders, int orderId)
	{
		int index = 0;
		Order selectedOrder;
		for (Order order : orders)
		{
			if (order.getIdentifier().equals(String.valueOf(orderId)))
			{
				selectedOrder = order;
				Intent openOrder = MainActivityActionReceiver.getIntentForOpenOrders();
				openOrder.putExtra(CROUTON_SELECTED_ORDER_ID, index);
				openOrder.putExtra(CROUTON_SELECTED_ORDER, selectedOrder);
				activity.sendBroadcast(openOrder);
				break;
			}
			index++;
		}
	}

}
