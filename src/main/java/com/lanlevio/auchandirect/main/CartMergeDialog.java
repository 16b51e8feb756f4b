/*
 * Shows a yes/no dialog that decides whether products from another cart are added into the current
 * cart held by CartManager. newInstance stores the given cart elements in the fragment arguments,
 * and onViewCreated reads them back, picks the title from the order-modification flag and the
 * current cart size, and wires both buttons. The buttons read the OrdersManager modification flag
 * at click time. In modification mode both answers are reported as an OnMergeDecisionEvent on the
 * default EventBus. Otherwise the discovery cart is either merged, saved and cleared, or simply
 * cleared.
 */
package com.lanlevio.auchandirect.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;
import com.lanlevio.auchandirect.main.cart.events.OnMergeDecisionEvent;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.product.Product;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Asks the user whether the discovery cart (or, in order modification mode, the given cart elements)
 * should be merged into the current cart.
 * Merge decisions are posted as {@link OnMergeDecisionEvent}.
 */
public class CartMergeDialog extends BaseDialogFragment {

  public static final String TAG = "CartMergeDialog";
  /**
   * Bundle key that newInstance writes and onViewCreated reads; both must use this same constant
   * or the list comes back null.
   */
  public static final String PARAMETER_CART_ELEMENTS = TAG
      + ".PARAMETER_CART_ELEMENTS";

  @BindView(R.id.dialog_title_no_yes_tv_title)
  TextView mTitleTextView;

  @BindView(R.id.dialog_title_no_yes_tv_msg)
  TextView mContaintTextView;

  @BindView(R.id.dialog_title_no_yes_btn_no)
  Button mNoButton;

  @BindView(R.id.dialog_title_no_yes_btn_yes)
  Button mYesButton;

  @Inject
  CartManager mCartManager;

  @Inject
  OrdersManager mOrderManager;

  @Override
  protected void initializeInjection() {
    // Fills mCartManager and mOrderManager, which onViewCreated and both click handlers
    // dereference.
    getAuchanDirectComponent(getActivity()).inject(this);
  }

  public static CartMergeDialog newInstance(ArrayList<CartElement> cart) {
    CartMergeDialog f = new CartMergeDialog();
    Bundle args = new Bundle();
    // The list may be null or empty. In modification mode it is the merge source; outside that
    // mode the discovery cart is used instead and this list is ignored.
    args.putParcelableArrayList(PARAMETER_CART_ELEMENTS, cart);
    f.setArguments(args);
    return f;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout carries its own title view, so the window title is removed to avoid showing two
    // titles.
    setStyle(STYLE_NO_TITLE, 0);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.dialog_title_no_yes, container, false);
    // Fills the four @BindView fields from the inflated layout; onViewCreated, which runs after
    // this returns, relies on them being set.
    ButterKnife.bind(this, v);
    return v;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Declared final so the anonymous click listeners below can capture it.
    final ArrayList<CartElement> cartElements = getArguments().getParcelableArrayList(PARAMETER_CART_ELEMENTS);

    //If it's a simple merge cart, display the simple title
    if (!mOrderManager.isModifyOrderModeOn() && mCartManager.getCart().getContent().size() <= 0) {
      // Reached only when modification mode is off and the current cart is empty; the message view
      // keeps its layout visibility. Example: mode off and 0 items gives this title, while mode
      // off with 3 items takes the warning branch.
      mTitleTextView.setText(R.string.dialog_cart_merge_title);
    } else { //When it's an "order modification" merge cart, display the specific warning text
      mTitleTextView.setText(R.string.dialog_order_modification_merge_cart_title);
      mContaintTextView.setText(R.string.dialog_order_modification_merge_cart_msg);
      mContaintTextView.setVisibility(View.VISIBLE);
    }

    mNoButton.setText(R.string.dialog_no);
    mYesButton.setText(R.string.dialog_yes);

    mNoButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The flag is read again on click, not when the view was built. In modification mode the
        // caller receives a negative decision carrying the original elements; otherwise the
        // discovery cart is dropped and no event is posted.
        if (mOrderManager.isModifyOrderModeOn()) {
          EventBus.getDefault().post(
              new OnMergeDecisionEvent(cartElements, false));
        } else {
          mCartManager.clearDiscoverCart();
        }
        dismiss();
      }
    });

    mYesButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Cart localCart = mCartManager.getCart();
        List<Product> despile = new ArrayList<>();
        List<CartElement> cartToUse = new ArrayList<>();

        // cartToUse starts as an empty list, so if neither branch applies nothing is added to the
        // cart.
        if (mOrderManager.isModifyOrderModeOn()) { //In "modify order" mode, the given cart elements are merged into the local cart
          cartToUse = cartElements;
        } else if (mCartManager.getDiscoverCart() != null && mCartManager.getDiscoverCart().getContent() != null && mCartManager.getDiscoverCart().getContent().size() > 0) {
          //When merging, we do a copy to avoid operating on the same cart
          cartToUse = new ArrayList<>(mCartManager.getDiscoverCart().getContent());
        }

        // In modification mode cartToUse is null when the arguments held no list; this check then
        // skips the expansion.
        if (cartToUse != null) {
          for (CartElement element : cartToUse) {
            int count = element.getQuantity();
            // Expands each element into one product entry per unit, so addProducts gets a flat
            // list. Example: (A, quantity 2) and (B, quantity 1) give [A, A, B]; a quantity of 0
            // or less adds nothing.
            for (int i = 0; i < count; ++i) {
              despile.add(element.getProduct());
            }
          }
        }

        // Changes the cart object returned by getCart; the events below carry a copy of its
        // content list, not the list itself.
        localCart.addProducts(despile);
        if (mOrderManager.isModifyOrderModeOn()) {
          // Modification mode only reports the merged content; it neither saves the cart nor
          // touches the discovery cart.
          EventBus.getDefault().post(
              new OnMergeDecisionEvent(new ArrayList<>(localCart.getContent()),
                  true));
        } else {
          //Notify event
          EventBus.getDefault().post(
              new OnMergeDecisionEvent(new ArrayList<>(localCart.getContent()),
                  true));
          //Merge carts in CartManager
          mCartManager.saveCart(localCart, null);
          // Runs after saveCart, so the discovery cart is emptied only once its products were
          // copied into localCart and saved.
          mCartManager.clearDiscoverCart();
        }
        dismiss();
      }
    });
  }
}
