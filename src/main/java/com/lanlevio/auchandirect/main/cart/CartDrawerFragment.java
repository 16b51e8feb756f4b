/*
 * Shows the shopping cart in a side drawer and runs checkout from it. Each cart change reads the
 * cart from CartManager and refreshes the counters and totals. It also passes a filtered copy of
 * the cart to a background loader, which builds a flat list of category headers and products, with
 * an optional "last added" block on top. onStart registers the cart and drawer broadcast
 * receivers, schedules a repeating alarm to CartServiceReceiver and refreshes the view; onStop
 * undoes each of these. Pull-to-refresh fetches the cart from the server, and the validate button
 * sends it; what happens next depends on the returned alert type. lastAddedProduct is shared
 * between the main thread and the loader thread under the fragment's lock.
 */
package com.lanlevio.auchandirect.main.cart;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.johnpersano.supertoasts.SuperToast;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.google.common.collect.Multimap;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.utils.SimpleAsyncTaskLoader;
import com.lanlevio.auchandirect.main.cart.dialogs.DeliveryFeesDialog;
import com.lanlevio.auchandirect.main.cart.dialogs.RemoveProductsFromCartDialog;
import com.lanlevio.auchandirect.main.navigation.header.dialogs.ConnectDialog;
import com.lanlevio.auchandirect.main.product.CartProductCategoryListAdapter;
import com.lanlevio.auchandirect.main.product.ContextEnum;
import com.lanlevio.auchandirect.main.product.comparators.DefaultProductComparator;
import com.lanlevio.auchandirect.service.CartServiceReceiver;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartAlert;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.CartResult;
import com.lanlevio.edrive.manager.cart.ECartAlertType;
import com.lanlevio.edrive.manager.cart.events.OnClearCartEvent;
import com.lanlevio.edrive.manager.cart.events.OnUnavailableCartProductsEvent;
import com.lanlevio.edrive.manager.cart.ws.responses.ShippingCostsResponse;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.shelves.comparators.CategoryComparator;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.WsDelegate;
import com.tonicartos.superslim.LayoutManager;

import de.greenrobot.event.EventBus;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import javax.inject.Inject;

public class CartDrawerFragment extends BaseFragment
		implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RemoveProductsFromCartDialog.OnCartChanged,
		LoaderManager.LoaderCallbacks<List<Object>> {

  /**
   * Log tag, used only by onLoaderReset.
   */
  private static final String TAG = CartDrawerFragment.class.getSimpleName();

  /**
   * 10 × 60 × 1000 milliseconds; the repeat interval of the alarm set in startCartService.
   */
  public static final int INTERVAL_TEN_MINUTES = 600000;
  /**
   * A single loader id: onCartChanged inits it once and restarts it after that, so each cart
   * change replaces the load that is still pending.
   */
  private static final int LOADER_ID = 4678;
  private static final String LOADER_CART_ELEMENT_KEY = "LOADER_CART_ELEMENT_KEY";
  private static final String LOADER_SHOW_LAST_ADDED_PRODUCT_KEY = "LOADER_SHOW_LAST_ADDED_PRODUCT_KEY";
  /**
   * Saved-state keys, so that last-added detection goes on after the fragment is recreated.
   */
  private static final String STATE_OLD_CART_ELEMENTS_SIZE = "STATE_OLD_CART_ELEMENTS_SIZE";
  private static final String STATE_LAST_ADDED_PRODUCT = "STATE_LAST_ADDED_PRODUCT";

  @Inject
  AdobeTracker adobeTracker;
  @Inject
  UserManager userManager;
  @Inject
  CartManager cartManager;
  @Inject
  ShelvesManager shelvesManager;
  @Inject
  OrdersManager orderManager;
  @Inject
  WarnManager warnManager;

  @BindView(R.id.cart_products_rv)
  RecyclerView rvProducts;
  @BindView(R.id.cart_empty_view_tv)
  TextView tvProductsEmptyView;
  @BindView(R.id.cart_drawer_tv_amount_estimate)
  TextView tvAmountEstimate;
  @BindView(R.id.cart_drawer_tv_waaoh)
  TextView tvWaaoh;
  @BindView(R.id.cart_drawer_tv_nb_articles)
  TextView tvNbArticles;
  @BindView(R.id.cart_drawer_ll_container_waaoh)
  LinearLayout llContainerWaaoh;
  @BindView(R.id.cart_drawer_ib_remove_cart)
  ImageButton ibRemoveCart;
  @BindView(R.id.cart_drawer_b_validate)
  Button btnValidate;
  @BindView(R.id.cart_swipe_refresh_layout_list)
  SwipeRefreshLayout srlLvProducts;
  @BindView(R.id.progress_bar_rl)
  RelativeLayout rlProgressBar;

  /**
   * Kept in fields so onStop can cancel the same alarm that startCartService scheduled.
   */
  private PendingIntent csrPendingIntent;
  private AlarmManager alarmManager;

  protected CartProductCategoryListAdapter adapter;
  private MaterialDialog mInfoDialog;
  /**
   * One instance, registered in onStart and unregistered in onStop with the same reference.
   */
  private CartBroadCastReceiver cartBroadCastReceiver = new CartBroadCastReceiver();

  /**
   * Stays null until the host calls setUp; the scroll listener checks for null and then skips
   * drawer locking.
   */
  private DrawerLayout mDrawerLayout = null;

  /**
   * Cart total from the previous onCartChanged call; -1 means unknown, so the first call never
   * flags a last-added product. Example: old 3, new 4 gives a difference of 1.
   */
  private int oldCartElementsSize = -1;

  /**
   * Read and written only inside synchronized(this) blocks, because the loader writes it on a
   * background thread.
   */
  private CartElement lastAddedProduct = null;

  /**
   * Callback for pull-to-refresh; both paths stop the refresh spinner first.
   */
  private WsDelegate<CartResult> mOnGetCartDelegate = new WsDelegate<CartResult>() {

    @Override
    public void onSuccess(CartResult result) {
      srlLvProducts.setRefreshing(false);
      CartAlert cartAlert = result.getCartAlert();
      // These three alert types are shown as an error toast. Any other alert goes on to fetch
      // shipping costs and shows their message, if it has one, as a normal toast.
      if(cartAlert.getType() == ECartAlertType.MIN_ORDER_AMOUNT_NOT_REACHED
        || cartAlert.getType() == ECartAlertType.MAX_ORDER_AMOUNT_NOT_REACHED
        || cartAlert.getType() == ECartAlertType.EXCESSIVE_VOLUME) {
        warnManager.makeToast(getActivity(), result.getCartAlert().getMessage(), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
      } else {
        cartManager.getShippingCostsAction(new WsDelegate<ShippingCostsResponse>() {
          @Override
          public void onSuccess(ShippingCostsResponse response) {

            if (response.getMessage() != null && !response.getMessage().isEmpty()) {
              warnManager.makeToast(getActivity(), response.getMessage(), R.style.NormalWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
            }
          }

          // Shipping-cost errors are ignored here, so no toast appears.
          @Override
          public void onError(List<WsError> errors) {

          }
        });
      }
    }

    @Override
    public void onError(List<WsError> errors) {
      srlLvProducts.setRefreshing(false);
      // Only "network" errors reach the user; other error types are dropped silently.
      for (WsError error : errors) {
        switch (error.getType()) {
          case "network":
            warnManager.makeToast(getActivity(), error.getMessage(), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
            break;
        }
      }
      // After a failed refresh, validate stays disabled until a later onCartChanged or
      // checkoutFinished enables it again.
      btnValidate.setEnabled(false);
    }
  };

  /**
   * Callback for the validate button's sendCartAction. Every branch hides the progress overlay set
   * in handleValidateButton.
   */
  private WsDelegate<CartResult> mOnSendCartDelegate = new WsDelegate<CartResult>() {
    @Override
    public void onSuccess(CartResult result) {
      //hide progress bar
      rlProgressBar.setVisibility(View.GONE);

      CartAlert cartAlert = result.getCartAlert();

      // If the server rejected products, the list is posted on EventBus for other subscribers and
      // checkout ends; alert handling is skipped for this result.
      if (!result.getCartElementErrors().isEmpty() && result.getCartElementErrors().size() > 0) {
        EventBus.getDefault().post(new OnUnavailableCartProductsEvent(result.getCartElementErrors()));
        checkoutFinished();
      } else {
        // This block only sends tracking states: one for excessive volume and one for the minimum
        // amount. The maximum amount has no tracking state.
        if (cartAlert.getType() == ECartAlertType.EXCESSIVE_VOLUME) {
          adobeTracker.setPageData("conflit 65 litres",
            "/conflit-65-litres",
            "conflit 65 litres",
            "", "")
            .setConflictData("65 litres")
            .sendTrackState(AdobeTrackerGlobal.STATE_65_LITTERS);
        }
        else if (cartAlert.getType() == ECartAlertType.MIN_ORDER_AMOUNT_NOT_REACHED
          || cartAlert.getType() == ECartAlertType.MAX_ORDER_AMOUNT_NOT_REACHED) {
          if (cartAlert.getType() == ECartAlertType.MIN_ORDER_AMOUNT_NOT_REACHED) {
            adobeTracker.setPageData("conflit montant minimal",
              "/conflit-montant-minimal",
              "conflit montant minimal",
              "", "")
              .setConflictData("montant minimal")
              .sendTrackState(AdobeTrackerGlobal.STATE_MINIMAL_AMOUNT);
          }
        }

        // For the three blocking alerts, the user sees the message as an error toast and the
        // button is enabled again.
        if (cartAlert.getType() == ECartAlertType.MIN_ORDER_AMOUNT_NOT_REACHED
          || cartAlert.getType() == ECartAlertType.MAX_ORDER_AMOUNT_NOT_REACHED
          || cartAlert.getType() == ECartAlertType.EXCESSIVE_VOLUME) {
          warnManager.makeToast(getActivity(), result.getCartAlert().getMessage(), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
          checkoutFinished();
        }
        else if (cartAlert.getType() == ECartAlertType.NO_ALERT) {
          if (result.getCartElementErrors().isEmpty()) {
            checkoutFinished();
            manageDeliveryFees();
          } else {
            checkoutFinished();
          }
        }
        else if (!userManager.isRexMode() && cartAlert.getType() == ECartAlertType.MIN_ORDER_AMOUNT_NOT_REACHED) {
          showLadInfoDialog(result.getCartAlert().getMessage());
        } else {
          checkoutFinished();
        }
      }
    }

    @Override
    public void onError(List<WsError> errors) {
      // hide progress bar
      rlProgressBar.setVisibility(View.GONE);
      // Each error is handled by type: a missing article gives an activity toast, and a network
      // error opens the connect dialog. Every error path then ends the checkout.
      for (WsError error : errors) {
        switch (error.getType()) {
          case "article_not_exist":
            warnManager.makeActivityToast(getActivity(), error.getMessage(), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
            break;
          case "network":
            ConnectDialog.newInstance(getString(R.string.dialog_you_have_to_be_connected_cart)).
              show(getChildFragmentManager(), "ConnectDialog");
            break;
        }
      }

      checkoutFinished();
    }

    // Shows the server's alert message as an error toast.
    private void showLadInfoDialog(String responseMessage) {
      warnManager.makeToast(getActivity(), responseMessage, R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
    }
  };

  /**
   * Reacts only when the drawer extra equals Gravity.END. A missing extra defaults to 0 and is
   * ignored.
   */
  private BroadcastReceiver mDrawerOpenedBR = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {
      int drawerGravity = intent.getIntExtra("MainActivity.DRAWER_GRAVITY_PARAM", 0);
      switch (drawerGravity) {
        case Gravity.END:
          if (actionBar != null) {
            // Saves the current title and subtitle so mDrawerClosedBR can restore them; null is
            // stored when none is set.
            actionBarTitleBackup = actionBar.getTitle() != null ? actionBar.getTitle().toString() : null;
            actionBarSubtitleBackup = actionBar.getSubtitle() != null ? actionBar.getSubtitle().toString() : null;
            actionBar.setTitle(R.string.main_action_panier);
            actionBar.setSubtitle(null);
          }
          // Turns cart animations off while the cart drawer is open; mDrawerClosedBR turns them
          // back on.
          CartAnimator.getInstance().setAnimationsEnabled(false);
          if (srlLvProducts != null) {
            // Pull-to-refresh is allowed only outside modify-order mode and rex mode.
            if (!orderManager.isModifyOrderModeOn() && !userManager.isRexMode()) {
              srlLvProducts.setEnabled(true);
            } else {
              srlLvProducts.setEnabled(false);
            }
          }
          break;
      }
    }
  };

  /**
   * Undoes mDrawerOpenedBR for the end drawer: it restores the saved title and subtitle and turns
   * animations back on.
   */
  private BroadcastReceiver mDrawerClosedBR = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {
      int drawerGravity = intent.getIntExtra("MainActivity.DRAWER_GRAVITY_PARAM", 0);

      switch (drawerGravity) {
        case Gravity.END:
          if (actionBar != null) {
            actionBar.setTitle(actionBarTitleBackup);
            actionBar.setSubtitle(actionBarSubtitleBackup);
          }

          CartAnimator.getInstance().setAnimationsEnabled(true);
          break;
      }
    }
  };
  private ActionBar actionBar;
  private String actionBarTitleBackup;
  private String actionBarSubtitleBackup;
  /**
   * Default-locale currency formatter, set to EUR in onViewCreated; used only for the waaoh
   * content description.
   */
  private NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());

  @Override
  protected void initializeInjection() {
    getAuchanDirectComponent(getActivity()).inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Registered from onCreate to onDestroy rather than from start to stop, so
    // onEvent(OnClearCartEvent) still gets events while the fragment is stopped.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    EventBus.getDefault().unregister(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_cart_drawer, container, false);
    ButterKnife.bind(this, rootView);
    // Can be null if the activity has no support action bar; both drawer receivers check for this.
    actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    return rootView;
  }

  /**
   * The host must call this with its DrawerLayout; without it the scroll listener never locks the
   * drawer.
   */
  public void setUp(DrawerLayout drawerLayout) {
    mDrawerLayout = drawerLayout;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    numberFormat.setCurrency(Currency.getInstance("EUR"));

    // Restores the previous count and the last-added element so the next onCartChanged compares
    // against values from before recreation.
    if (savedInstanceState != null) {
      oldCartElementsSize = savedInstanceState.getInt(STATE_OLD_CART_ELEMENTS_SIZE, -1);
      if (savedInstanceState.getParcelable(STATE_LAST_ADDED_PRODUCT) != null) {
        lastAddedProduct = savedInstanceState.getParcelable(STATE_LAST_ADDED_PRODUCT);
      }
    }
    ibRemoveCart.setOnClickListener(this);
        btnValidate.setOnClickListener(this);
        srlLvProducts.setOnRefreshListener(this);
        rvProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
                         @Override
                         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                           super.onScrollStateChanged(recyclerView, newState);
                           if (getView() != null) {
                             //lock drawer when user scroll list when drawer is opened
                             if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(getView())) {
                               if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                                 mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, getView());
                               } else {
                                 mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, getView());
                               }
                             }
                           }
                         }

                         @Override
                         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                           super.onScrolled(recyclerView, dx, dy);
                           // findFirstVisibleItemPosition is 0 only at the top of the list.
                           // Refresh is enabled only there, and only when rex mode is off. In
                           // modify-order mode the setting is left as it is.
                           if (recyclerView.getLayoutManager() instanceof LayoutManager && adapter != null && adapter.getItemCount() > 0) {
                             int scrollY = ((LayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                             if (!orderManager.isModifyOrderModeOn()) {
                               if (scrollY == 0 && !userManager.isRexMode()) {
                                 srlLvProducts.setEnabled(true);
                               } else {
                                 srlLvProducts.setEnabled(false);
                               }
                             }
                           }
                         }

                       }

    );

    // The adapter starts empty; onLoadFinished fills it through updateList.
    adapter = new CartProductCategoryListAdapter(ContextEnum.CLASSIC, getActivity(), new ArrayList<Object>());
    rvProducts.setHasFixedSize(true);
    rvProducts.setLayoutManager(new LayoutManager(getActivity()));
    rvProducts.setAdapter(adapter);
    // Display empty view if needed
    rvProducts.setVisibility(View.INVISIBLE);
    tvProductsEmptyView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    srlLvProducts.setColorScheme(R.color.main_color, R.color.menu, R.color.main_color, R.color.menu);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(STATE_OLD_CART_ELEMENTS_SIZE, oldCartElementsSize);
    CartElement lastAdded;
    // Takes a copy under the lock because the loader thread may write lastAddedProduct at the same
    // moment.
    synchronized (this) {
      lastAdded = lastAddedProduct;
    }
    if (lastAdded != null) {
      outState.putParcelable(STATE_LAST_ADDED_PRODUCT, lastAdded);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Each of these three registrations is paired with an unregister in onStop.
    getActivity().registerReceiver(cartBroadCastReceiver, new IntentFilter("AuchanDirectBroadcastAction.PANIER"));
    getActivity().registerReceiver(mDrawerOpenedBR, new IntentFilter("MainActivity.DRAWER_OPENED_ACTION"));
    getActivity().registerReceiver(mDrawerClosedBR, new IntentFilter("MainActivity.DRAWER_CLOSED_ACTION"));
    // Scheduled on every start and cancelled on every stop, so the alarm runs only while the
    // fragment is started.
    startCartService();
    // Refreshes the view now, since cart broadcasts sent while the fragment was stopped were not
    // received.
    onCartChanged();
  }

  private void startCartService() {
    // The calendar holds the current time, so the first alarm fires right away.
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeZone(TimeZone.getDefault());
    Intent csrIntent = new Intent(getActivity(), CartServiceReceiver.class);
    csrIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    csrPendingIntent = PendingIntent.getBroadcast(getActivity(), 0, csrIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
    alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
    // RTC_WAKEUP uses wall-clock time and can wake the device; the alarm then repeats every
    // INTERVAL_TEN_MINUTES.
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
      calendar.getTimeInMillis(),
      INTERVAL_TEN_MINUTES,
      csrPendingIntent);
  }

  @Override
  public void onStop() {
    super.onStop();
    // AlarmManager.cancel removes any alarm whose intent matches csrPendingIntent's intent.
    alarmManager.cancel(csrPendingIntent);
    getActivity().unregisterReceiver(cartBroadCastReceiver);
    getActivity().unregisterReceiver(mDrawerOpenedBR);
    getActivity().unregisterReceiver(mDrawerClosedBR);
  }

  /**
   * BUTTON VALIDATE
   */

  public void changeCheckoutButtonText(String message) {
    // Lets other code replace the validate button's label.
    btnValidate.setText(message);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.cart_drawer_b_validate:

        // The modified order id is converted to a string by concatenation before tracking, then
        // the validation flow runs.
        adobeTracker.setShipData("" + orderManager.getModifiedOrderId()).sendTrackAction(AdobeTrackerGlobal.ACTION_VALIDATECARD);
        handleValidateButton();
        break;
      case R.id.cart_drawer_ib_remove_cart:
        // The dialog receives this fragment as its OnCartChanged listener; cartProductsAreRemoved
        // then rebuilds the view.
        RemoveProductsFromCartDialog.newInstance(this).show(getFragmentManager(), "RemoveProductsFromCartDialog");
        break;
    }
  }

  @Override
  public void onRefresh() {
    // Refresh only runs when the list has items; otherwise the spinner stops at once.
    if (adapter != null && adapter.getItemCount() > 0) {
      if (userManager.getUserSession().isLogged()) {
        // Validate stays disabled while the request runs; the delegate's error path also leaves it
        // disabled.
        btnValidate.setEnabled(false);
        cartManager.getCartAction(mOnGetCartDelegate);
      } else {
        ConnectDialog.newInstance(getString(R.string.dialog_you_have_to_be_connected_cart_pull_to_refresh))
          .show(getChildFragmentManager(), "ConnectDialog");
        srlLvProducts.setRefreshing(false);
      }
    } else {
      srlLvProducts.setRefreshing(false);
    }

  }

  /**
   * Checks run in order: is the user logged in, is the device online, then send. The first check
   * that fails stops the flow.
   */
  private void handleValidateButton() {
    if (!userManager.getUserSession().isLogged()) {
      ConnectDialog
        .newInstance(getString(R.string.dialog_you_have_to_be_connected_cart)).show(getChildFragmentManager(), "ConnectDialog");
    } else if (!NetworkUtils.isConnected(getActivity())) {
      warnManager.makeActivityActionToast(getActivity(),
        getString(R.string.cart_drawer_dialog_no_network),
        R.style.ErrorWarm,
        getResources().getInteger(R.integer.toast_long_duration),
        getString(R.string.cart_drawer_dialog_action_network),
        SuperToast.Icon.Light.UNDO,
        new WarnManager.ToastListener() {

          @Override
          public void onActionClicked() {
            // The toast's action button opens the system Settings screen so the user can turn the
            // network on.
            getActivity().startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
          }

          @Override
          public void onDismiss() {

          }
        });
    } else {
      // Disabled while the send is in flight; checkoutFinished enables it again on each exit path
      // of mOnSendCartDelegate.
      btnValidate.setEnabled(false);
      //show progress bar
      rlProgressBar.setVisibility(View.VISIBLE);
      cartManager.sendCartAction(cartManager.getCart(), mOnSendCartDelegate, false, true);
    }
  }

  /**
   * On success, shows the delivery-fees dialog with the server message and the modify-order flag.
   * On failure, it skips the dialog and opens CheckoutActivity directly with request code 1.
   */
  private void manageDeliveryFees() {
    cartManager.getShippingCostsAction(new WsDelegate<ShippingCostsResponse>() {
      @Override
      public void onSuccess(ShippingCostsResponse response) {

        DeliveryFeesDialog newInstance = DeliveryFeesDialog.newInstance(CartDrawerFragment.this, response.getMessage(), orderManager.isModifyOrderModeOn());
        newInstance.show(getFragmentManager(), "DeliveryFeesDialog");
      }

      @Override
      public void onError(List<WsError> errors) {
        checkoutFinished();
        getActivity().startActivityForResult(new Intent(getActivity(), CheckoutActivity.class), 1);
      }
    });
  }

  /**
   * Called at the end of each send outcome. It also stops the refresh spinner in case a refresh
   * was running.
   */
  private void checkoutFinished() {
    // Enable validate button once ended request
    btnValidate.setEnabled(true);
    srlLvProducts.setRefreshing(false);
  }

  /**
   * Receiver for the cart-changed broadcast; it only recomputes the view from the current cart.
   */
  private class CartBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      onCartChanged();
    }

    public IntentFilter getFilters() {
      IntentFilter filters = new IntentFilter();
      filters.addAction("AuchanDirectBroadcastAction.PANIER");
      return filters;
    }
  }

  @Override
  public void cartProductsAreRemoved() {
    onCartChanged();
  }

  /**
   * Handle all view his attribute
   * Textview / listview / emptyview / button validate
   * format price, command details, amount estimate and waaoh txt
   */
  private void onCartChanged() {
    Cart cart = cartManager.getCart();
    // Works on a copy, so removing elements with zero or negative quantity never changes the
    // cart's own content.
    List<CartElement> cards = new ArrayList<>(cart.getContent());
    // Remove empty articles
    Iterables.removeIf(cards, new Predicate<CartElement>() {
      @Override
      public boolean apply(CartElement element) {
        return element.getQuantity() <= 0;
      }
    });

    // Without bound views there is nothing to show, so no loader is started.
    if (rvProducts != null) {
      if (oldCartElementsSize != -1) {
        // Several items added at once (for example old 2, new 5, a difference of 3) means no
        // single element counts as last added, so the block is cleared.
        final int diff = cart.getTotalElement() - oldCartElementsSize;
        if (diff > 1) {
          synchronized (this) {
            lastAddedProduct = null;
          }
        }
      }
      // True only when exactly one item was added and the fragment isn't visible. Example: old 3,
      // new 4 while hidden gives true, and the loader then takes the last element as the last
      // added.
      final boolean isLastAddedFilter = oldCartElementsSize != -1 && cart.getTotalElement() - oldCartElementsSize == 1 && !this.isVisible();
      // Launch loader to manage last card element and category order in background
      Bundle bundle = new Bundle();
      // The cast holds because cards was built as an ArrayList above.
      bundle.putParcelableArrayList(LOADER_CART_ELEMENT_KEY, (ArrayList<CartElement>) cards);
      bundle.putBoolean(LOADER_SHOW_LAST_ADDED_PRODUCT_KEY, isLastAddedFilter);
      // initLoader on the first call, restartLoader after that, so the new bundle is always used.
      if (getLoaderManager().getLoader(LOADER_ID) == null) {
        getLoaderManager().initLoader(LOADER_ID, bundle, this);
      } else {
        getLoaderManager().restartLoader(LOADER_ID, bundle, this);
      }
    }

    // cartCount is the cart's own total, while isCartNotEmpty counts only filtered elements with a
    // positive quantity; the two can differ.
    int cartCount = cart.getTotalElement();
    boolean isCartNotEmpty = cards.size() > 0;
    double totalPrice = cart.getTotalPrice();
    double waaoh = cart.getTotalJackpot();

    // Displaying waaoh
    llContainerWaaoh.setVisibility((waaoh > 0) ? View.VISIBLE : View.INVISIBLE);
    llContainerWaaoh.setContentDescription(String.format(Locale.getDefault(), getString(R.string.cart_drawer_cd_waooh), numberFormat.format(waaoh)));

    NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
    format.setCurrency(Currency.getInstance("EUR"));
    tvNbArticles.setText(String.valueOf(cartCount));
    tvAmountEstimate.setText(String.valueOf(format.format(totalPrice)));
    tvWaaoh.setText(String.valueOf(format.format(waaoh)));
    ibRemoveCart.setEnabled(isCartNotEmpty);
    // Validate is enabled whenever the cart total is above zero.
    btnValidate.setEnabled((cartCount > 0) ? true : false);

    // Saved after the loader has its flag, so the next call compares against this total.
    oldCartElementsSize = cartCount;
  }

  @Override
  public Loader<List<Object>> onCreateLoader(int id, final Bundle args) {
    return new SimpleAsyncTaskLoader<List<Object>>(getActivity()) {
      @Override
      public List<Object> loadInBackground() {
        // The loader modifies this list by removing the last-added element, so that element is
        // left out of the category groups.
        List<CartElement> cartElements = args.getParcelableArrayList(LOADER_CART_ELEMENT_KEY);
        List<Object> objects = new ArrayList<>();
        if (cartElements != null) {
          CartElement shownLastAdded;
          synchronized (CartDrawerFragment.this) {
            // Three cases: a single new addition takes the last element; otherwise a product
            // already shown as last added is kept if it is still in the cart; otherwise nothing is
            // shown.
            if (args.getBoolean(LOADER_SHOW_LAST_ADDED_PRODUCT_KEY)) {
              // lastAddedProduct is written here on the loader's background thread and read on the
              // main thread in onCartChanged and onSaveInstanceState, always under the fragment lock.
              lastAddedProduct = null;
              final int size = cartElements.size();
              if (size > 0) {
                // Get the last article ( added ).
                lastAddedProduct = cartElements.get(size - 1);
                cartElements.remove(size - 1);
              }
              // Try to find the same last product in the list
            } else if (lastAddedProduct != null) {
              // Matched by product identifier, so the current element (with its current quantity)
              // replaces the old one. If no element matches, the block is cleared.
              CartElement lastAdded = findProductInList(lastAddedProduct, cartElements);
              if (lastAdded == null) {
                lastAddedProduct = null;
              } else {
                lastAddedProduct = lastAdded;
                cartElements.remove(lastAddedProduct);
              }
            }
            // A local copy so the rest of the build runs without holding the lock.
            shownLastAdded = lastAddedProduct;
          }
          // Collections2.transform gives a lazy view that maps each remaining cart element to its
          // product.
          final Collection<Product> transform = Collections2.transform(cartElements, new Function<CartElement, Product>() {

            @Override
            public Product apply(CartElement input) {
              return input.getProduct();
            }
          });
          // Groups products by category, then sorts each group with DefaultProductComparator
          // before copying it into an ArrayListMultimap.
          Multimap<Category, Product> categories = shelvesManager.orderByCategory(transform);
          Multimap<Category, Product> products = ArrayListMultimap.create();
          for (Category category : categories.keySet()) {
            ArrayList<Product> productList = new ArrayList<>(categories.get(category));
            Collections.sort(productList, new DefaultProductComparator(shelvesManager));
            products.putAll(category, productList);
          }
          // Categories are ordered by CategoryComparator for display.
          Set<Category> sortedCategories = new TreeSet<>(new CategoryComparator());
          sortedCategories.addAll(products.keySet());

          // Output shape: an optional title string with one product, then each category's name
          // followed by its products. Example: ["Last added", P1, "Dairy", P2, P3].
          if (shownLastAdded != null) {
            /****************************LAST CART ELEMENT ADDED**********/
            // Title
            objects.add(getActivity().getString(R.string.cart_last_product_added));
            // Content
            objects.add(shownLastAdded.getProduct());
          }

          for (Category category : sortedCategories) {
            category.setName(category.getName());
            objects.add(category.getName());
            objects.addAll(products.get(category));
          }
        }
        return objects;
      }
    };
  }

  /**
   * Returns the first element whose product identifier equals the target's; a null target or a
   * null or empty list gives null.
   */
  private CartElement findProductInList(final CartElement productToFind, List<CartElement> products) {
    if (productToFind != null && products != null && !products.isEmpty()) {
      for (CartElement product : products) {
        if (product.getProduct().getIdentifier().equals(productToFind.getProduct().getIdentifier())) {
          return product;
        }
      }
    }
    return null;
  }

  @Override
  public void onLoadFinished(Loader<List<Object>> loader, List<Object> data) {
    LayoutManager layoutManager = null;
    // The result is ignored once the view or its layout manager is gone.
    if (rvProducts != null) {
      if (rvProducts.getLayoutManager() != null) {
        layoutManager = (LayoutManager) rvProducts.getLayoutManager();
      }
    }

    if (layoutManager != null) {
      if (adapter != null) {
        adapter.updateList(data);
      }

      // An empty result hides the list and shows the empty view; any item in the result does the
      // reverse.
      if (data.isEmpty()) {
        // Display empty view if needed
        rvProducts.setVisibility(View.INVISIBLE);
        tvProductsEmptyView.setVisibility(View.VISIBLE);
      } else {
        // Display empty view if needed
        rvProducts.setVisibility(View.VISIBLE);
        tvProductsEmptyView.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onLoaderReset(Loader<List<Object>> loader) {
    Log.v(TAG, "OnLoaderReset.");
  }

  /**
   * When online, a user with a session token has the cart cleared through CartManager.clearCart,
   * and a user without one has only the local cart cleared. When offline, an error toast shows and
   * the cart is left unchanged.
   */
  public void onEvent(OnClearCartEvent event) {
    if (NetworkUtils.isConnected(getActivity())) {
      if (!TextUtils.isEmpty(userManager.getUserSession().getToken())) {
        cartManager.clearCart(null);
      } else {
        cartManager.clearLocal();
      }
    } else {
      warnManager.makeActivityToast(getActivity(), getString(R.string.fragment_address_details_error_network_unvailable), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
    }
  }
}
