/*
 * Confirmation dialog that either starts modifying a placed order or cancels a modification
 * already in progress, depending on the orders manager's mode when OK is tapped. newInstance packs
 * the title, message, type and order into the arguments, onCreate reads them back, onCreateView
 * binds the views, and onViewCreated shows the texts and attaches the click listener. Starting
 * goes through an asynchronous remote cart clear, then switches the user session to the order's
 * shop and store mode after saving the previous values for rollback. Cancelling restores those
 * saved values. Both paths then open SynchroActivity.
 */
package com.lanlevio.auchandirect.main.orders.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.johnpersano.supertoasts.SuperToast;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;
import com.lanlevio.auchandirect.synchro.SynchroActivity;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.CartResult;
import com.lanlevio.edrive.manager.cart.events.OnClearCartEvent;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.WsDelegate;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderModificationDialog extends BaseDialogFragment {

	public static final String TAG = "OrderModificationDialog";

	private static final String DIALOG_ORDER_MODIFICATION = "order";
	private static final String DIALOG_ORDER_MODIFICATION_TITLE = "title";
	private static final String DIALOG_ORDER_MODIFICATION_MSG = "message";
	private static final String DIALOG_ORDER_MODIFICATION_TYPE = "type";

	@BindView(R.id.dialog_order_modification_bt_ok)
	Button mBtOk;

	@BindView(R.id.dialog_order_modification_tv_message)
	TextView mTvMessage;
	@BindView(R.id.dialog_order_modification_tv_title)
	TextView mTvTitle;

	String mTitle;
	String mMessage;
	String mType;
	Order mOrder;

	@Inject
	UserManager mUserManager;
	@Inject
	OrdersManager mOrderManager;
	@Inject
	CartManager mCartManager;

	@Override
	protected void initializeInjection() {
		getAuchanDirectComponent(getActivity()).inject(this);
	}

	/**
	 * Values travel in the arguments Bundle rather than constructor parameters, so they survive
	 * the fragment being recreated by the system; putParcelable requires the order to be
	 * Parcelable.
	 */
	public static OrderModificationDialog newInstance(String title, String message, String type, Order order) {
		OrderModificationDialog f = new OrderModificationDialog();

		Bundle args = new Bundle();
		args.putString(DIALOG_ORDER_MODIFICATION_TITLE, title);
		args.putString(DIALOG_ORDER_MODIFICATION_MSG, message);
		args.putParcelable(DIALOG_ORDER_MODIFICATION, order);
		args.putString(DIALOG_ORDER_MODIFICATION_TYPE, type);

		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STYLE_NO_TITLE removes the system title bar; the layout's own title view shows mTitle
		// instead.
		setStyle(STYLE_NO_TITLE, 0);
		Bundle args = getArguments();
		mTitle = args.getString(DIALOG_ORDER_MODIFICATION_TITLE);
		mMessage = args.getString(DIALOG_ORDER_MODIFICATION_MSG);
		mType = args.getString(DIALOG_ORDER_MODIFICATION_TYPE);
		mOrder = args.getParcelable(DIALOG_ORDER_MODIFICATION);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.dialog_order_modification, container, false);
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		mTvTitle.setText(mTitle);
		mTvMessage.setText(mMessage);

		mBtOk = (Button) v.findViewById(R.id.dialog_order_modification_bt_ok);
		mBtOk.setOnClickListener(mContinueBtClickListener);
	}

	View.OnClickListener mContinueBtClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// In modification mode the tap cancels. The session returns to the address, shop, zip
			// code and store mode saved when modification began, and these rollback values are
			// read before terminateOrderModification ends the mode.
			if (mOrderManager.isModifyOrderModeOn()) {
				mUserManager.resetSessionInfos((String) mOrderManager.getRollBackAdressId(), String.valueOf(mOrderManager.getRollBackShopId()), mOrderManager.getRollBackZipCode(), (UserManager.StoreMode) mOrderManager.getRollBackStoreMode());
				mCartManager.clearCart(null);
				// After the cart is cleared, an OnClearCartEvent is posted on the default bus so
				// that subscribers can react to the empty cart.
				EventBus.getDefault().post(new OnClearCartEvent());
				mOrderManager.terminateOrderModification();
				SuperToast superToast = SuperToast.create(getActivity(), getString(R.string.cancel_order_modification), 4000);
				superToast.show();
				Intent intent = new Intent(getActivity(), SynchroActivity.class);
				startActivity(intent);
				dismiss();

			} else {

				// Modification starts only after the remote cart is emptied. On error the mode is
				// terminated and the session is left as it was. The reply may come after the dialog
				// is gone, so it uses the activity that showed it.
				final Activity activity = getActivity();
				mCartManager.clearRemoteCart(new WsDelegate<CartResult>() {
					@Override
					public void onSuccess(CartResult result) {
						mOrderManager.beginOrderModification(mType);
						prepareOrderModification();
						// Only the slot modification type refills the cart. The local cart is
						// cleared, the order's products are converted to cart elements and added
						// one by one, and the cart is then saved; other types skip this step.
						if (mType.equals("order_modification_slot")) {
							mCartManager.clearLocal();
							ArrayList orderProducts = new ArrayList<>(mOrderManager.getProducts(mOrder));
							List<CartElement> cartElements = mCartManager.convertOrderProductsToCartElements(orderProducts);
							Cart cart = mCartManager.getCart();
							for (CartElement cartElement : cartElements) {
								cart.addProduct(cartElement);
							}
							mCartManager.saveCart(cart, null);
						}
						Intent intent = new Intent(activity, SynchroActivity.class);
						activity.startActivity(intent);
						// The reply can arrive after the dialog is gone, so dismiss is called only
						// while the fragment is still added.
						if (isAdded()) {
							dismiss();
						}
					}

					@Override
					public void onError(List<WsError> errors) {
						Toast.makeText(activity, R.string.dialog_order_modification_error, Toast.LENGTH_LONG).show();
						mOrderManager.terminateOrderModification();
						if (isAdded()) {
							dismiss();
						}
					}
				});
			}
		}
	};

	/**
	 * Saves the current session values for rollback before overwriting the shop id and store mode;
	 * doing it the other way round would store the order's shop as the rollback value. shopId must
	 * be a decimal integer string, because Integer.valueOf throws NumberFormatException otherwise.
	 * LAD maps to the LAD store mode, and every other withdrawal type maps to REX.
	 */
	private void prepareOrderModification() {
		String shopId = mOrder.getShopID();
		Order.TypeRetrait typeRetrait = mOrder.getTypeRetrait();
		mOrderManager.setModifiedOrder(mOrder);
		mOrderManager.setRollBackSessionInfos(mUserManager.getUserSession().getAddressId(), mUserManager.getUserSession().getShopID(), mUserManager.getUserSession().getZipCode(), mUserManager.getUserSession().getStoreMode());
		mUserManager.setShopId(String.valueOf(shopId));
		mUserManager.getUserSession().setShopID(Integer.valueOf(shopId));
		mUserManager.getUserSession().setStoreMode(typeRetrait == Order.TypeRetrait.LAD ? UserManager.StoreMode.LAD : UserManager.StoreMode.REX);
	}
}
