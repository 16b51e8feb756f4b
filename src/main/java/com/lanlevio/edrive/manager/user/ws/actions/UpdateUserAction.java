package com.lanlevio.edrive.manager.user.ws.actions;

import android.content.Context;
import android.util.Log;

import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.CartResult;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.product.ws.responses.StockoutItemResponse;
import com.lanlevio.edrive.manager.product.ws.responses.StockoutResponse;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.ProgressActionDelegate;
import com.lanlevio.edrive.utils.WsDelegate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Action to update a user.
 *
 */
public class UpdateUserAction implements UpdateUser {

    /** Logging TAG. */
    private static final String TAG = "UpdateUserAction";
    /** GET_CART_TAG. */
    private static final String GET_CART_TAG = "GET_CART_TAG";
    /** GET_ORDERS_TAG. */
    private static final String GET_ORDERS_TAG = "GET_ORDERS_TAG";
    /** GET_TOP_CART_TAG. */
    public static final String GET_TOP_CART_TAG = "GET_TOP_CART_TAG";
    /** Unique instance during the app life. */
    private static UpdateUserAction instance;
    /** User mamager.*/
    protected UserManager userManager;
    /** Top cart manager.*/
    protected TopCartManager topCartManager;
    /** Cart manager. */
    protected CartManager cartManager;
    /** Orders manager. */
    protected OrdersManager ordersManager;
    /** Shelves manager. */
    protected ShelvesManager shelvesManager;
    /** Cart deltas. */
    protected final List<CartDelta> cartDelta = new ArrayList<>();
    /** Exception thrown during the execution. */
    protected Exception exception;
    /** Actions progress. */
    protected final List<String> actionProgress = new ArrayList<>();
    /** Delegate. */
    protected ProgressActionDelegate<List<CartDelta>> delegate;
    /** Context. */
    protected Context context;
    /** WsManager. */
    protected WsManager wsManager;
    /** Size of the list. */
    protected float size = 0;


    /**
     * Constructor.
     *
     * @param context         Context.
     * @param userManager     User manager.
     * @param topCartManager  Top cart manager.
     * @param cartManager     Cart manager.
     * @param ordersManager   Order manager.
     * @param shelvesManager  Shelves manager.
     * @param wsManager       WS manager.
     */
    public UpdateUserAction(Context context,
                            final UserManager userManager,
                            final TopCartManager topCartManager,
                            final CartManager cartManager,
                            final OrdersManager ordersManager,
                            final ShelvesManager shelvesManager,
                            final WsManager wsManager) {

        // Each argument is stored as given; no null checks are made.
        this.context = context;
        this.userManager = userManager;
        this.topCartManager = topCartManager;
        this.cartManager = cartManager;
        this.ordersManager = ordersManager;
        if (this.shelvesManager == null) {
            this.shelvesManager = shelvesManager;
        }
        this.wsManager = wsManager;
    }

    /**
     * Puts an action progress.
     *
     * @param action Action progress.
     */
    protected void putTag(final String action) {
        // Duplicate tags are kept; each completion removes only one of them.
        actionProgress.add(action);
    }

    /**
     * Updates the action progress and returns to the activity the answer.
     *
     * @param action Action.
     * @param error  Exception.
     */
    protected void actionCompleted(final String action, final Exception error) {
        // Callbacks from several requests may arrive here, so progress and result are updated
        // under one lock.
        synchronized (actionProgress) {
            // Stores the error.
            if (error != null) {
                exception = error;
                Log.e(TAG, error.getMessage(), error);
            }

            // Updates the progress.
            actionProgress.remove(action);
            if (delegate != null) {
                // The result is the percentage of tags done. For example, with size 4 and one tag
                // left, 100 - (int)(0.25 * 100) = 75.
                delegate.onProgress(100 - (int)((actionProgress.size() / size) * 100));
            }
            // Only the last tag reports a result, and only one error is kept: a later error
            // replaces an earlier one.
            if (actionProgress.isEmpty() && delegate != null) {
                // Notifys the result to the activity.
                if (exception == null) {
                    delegate.onSuccess(cartDelta);
                } else {
                    delegate.onError(new Exception(TAG + ": " + exception.getMessage()));
                }
            }
        }
    }

    /**
     * Creates a unique instance of UpdateUserAction.
     *
     * @param context         Context.
     * @param userManager     User manager.
     * @param topCartManager  Top cart manager.
     * @param cartManager     Cart manager.
     * @param ordersManager   Order manager.
     * @param shelvesManager  Shelves manager.
     * @param wsManager       WS manager.
     * @return                The unique instance.
     */
    public static UpdateUserAction newInstance(final Context context,
                                               final UserManager userManager,
                                               final TopCartManager topCartManager,
                                               final CartManager cartManager,
                                               final OrdersManager ordersManager,
                                               final ShelvesManager shelvesManager,
                                               final WsManager wsManager) {
        // Later calls return the first instance and ignore their arguments.
        if (instance == null) {
            instance = new UpdateUserAction(context, userManager, topCartManager,
                    cartManager, ordersManager, shelvesManager, wsManager);

        }

        return instance;
    }

    @Override
    public void perform(final ProgressActionDelegate<List<CartDelta>> actionDelegate) {
        // The error and delegate from the previous run are replaced.
        exception = null;
        delegate = actionDelegate;

        // No connection.
        if (!NetworkUtils.isConnected(context)) {
            // Returns before any tag is put, so no progress is reported offline.
            if (actionDelegate != null) {
                actionDelegate.onError(new IOException("No connection"));
            }
            return;
        }

        putTag("ProductService");
        // Size is read after the tags are put, so it is the progress denominator; it is at least
        // 1.
        size = actionProgress.size();
        final UserSession userSession = userManager.getUserSession();
        if (userSession != null) {

            // Concerns only the logged user: cart, orders and top cart.
            if (userSession.isLogged()) {
                // Puts progresses actions.
                putTag(GET_CART_TAG);
                // All tags are put before any request starts, so the list cannot empty early and
                // report success too soon.
                putTag(GET_ORDERS_TAG);
                putTag(GET_TOP_CART_TAG);
                size = actionProgress.size();

                // Synchronization.
                synchroCart();
                synchroOrders();
                synchroTopCart();
            }
        }

        // Always runs, whether or not a user is logged, and completes the "ProductService" tag.
        synchroStockOut(userManager);
    }

    /**
     * Synchronization of stockout products.
     *
     * @param userManager Usermanager that contains shop id.
     */
    protected void synchroStockOut(final UserManager userManager) {
        final UserSession userSession = userManager.getUserSession();
        // Without a shop id above 0, the tag completes at once with no request.
        if (userSession != null && userSession.getShopID() > 0) {
            wsManager.getProductService()
                    .stockout(userSession.getShopID())
                    .enqueue(new Callback<StockoutResponse>() {
                        @Override
                        public void onResponse(Call<StockoutResponse> call,
                                               Response<StockoutResponse> response) {
                            final Map<String, Integer> stockout = new HashMap<>();
                            if (response.body() != null) {
                                for (StockoutItemResponse stockoutItem : response.body().getItems()) {
                                    // If an item code appears twice, the later quantity wins.
                                    stockout.put(stockoutItem.getCug(), stockoutItem.getSubstitutesQuantity());
                                }

                                // Stockout products are stored before the tag completes, so they
                                // are in place when success is reported.
                                shelvesManager.addStockoutProducts(stockout);
                                actionCompleted("ProductService", null);
                            } else {
                                // A null body counts as an error and makes the whole run fail.
                                actionCompleted("ProductService", new Exception("Stockout response body is null"));
                            }
                        }

                        @Override
                        public void onFailure(Call<StockoutResponse> call,
                                              Throwable throwable) {
                            actionCompleted("ProductService",
                                    new Exception(throwable.getMessage(), throwable));
                        }

                    });
        } else {
            // No stockout to manage
            actionCompleted("ProductService", null);
        }

    }

    /**
     * Synchronization of the top cart.
     */
    protected void synchroTopCart() {
        // Top cart errors complete the tag with no exception, so they never fail the run.
        topCartManager.getTopCartAction(new WsDelegate<Void>() {

            @Override
            public void onSuccess(final Void result) {
                actionCompleted(GET_TOP_CART_TAG, null);
            }

            @Override
            public void onError(final List<WsError> errors) {
                actionCompleted(GET_TOP_CART_TAG, null);
            }
        });
    }

    /**
     * Synchronization of the orders.
     */
    protected void synchroOrders() {
        // Orders errors complete the tag with no exception, so they never fail the run.
        ordersManager.getOrdersAction(new WsDelegate<Void>() {

            @Override
            public void onSuccess(final Void result) {
                actionCompleted(GET_ORDERS_TAG, null);
            }

            @Override
            public void onError(final List<WsError> errors) {
                actionCompleted(GET_ORDERS_TAG, null);
            }
        });
    }

    /**
     * Synchronization of the cart.
     */
    protected void synchroCart() {
        // The deltas are cleared before the tag completes, so a success from here hands over an
        // emptied list.
        cartManager.getCartAction(new WsDelegate<CartResult>() {

            @Override
            public void onSuccess(final CartResult value) {
                // Forgets deltas.
                cartDelta.clear();

                // Actions completed.
                actionCompleted(GET_CART_TAG, null);
            }

            // Cart errors do not fail the run; only the stockout request can.
            @Override
            public void onError(final List<WsError> errors) {
                // Actions completed.
                actionCompleted(GET_CART_TAG, null);
            }
        });
    }

}
