/*
 * Shows a yes/no dialog asking the user to confirm logout, and carries out the logout if they say
 * yes. initializeInjection fills the @Inject fields and onCreateView binds the views.
 * onViewCreated then builds the title and wires both buttons, so it depends on both steps having
 * already run. A yes rolls back any order being modified, resets the booked slot, saves and clears
 * a guest cart, ends the session, records a tracking action and restarts LoginActivity. A no only
 * dismisses the dialog.
 */
package com.lanlevio.auchandirect.launch.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.johnpersano.supertoasts.SuperToast;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.globals.dialogs.AbstractYesNoDialogInterface;
import com.lanlevio.auchandirect.globals.utils.GenderUtils;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import javax.inject.Inject;

public class LogoutDialogFragment extends BaseDialogFragment implements AbstractYesNoDialogInterface {

  @Inject
  UserManager mUserManager;
  @Inject
  StoreManager          storeManager;
  @Inject
  OrdersManager         ordersManager;
  @Inject
  CartManager           cartManager;
  @Inject
  TopCartManager        topCartManager;
  @Inject
  SearchManager         searchManager;
  @Inject
  AdobeTracker          adobeTracker;

  public static final String TAG                 =
      "LogoutDialogFragment";

  @BindView(R.id.dialog_title_no_yes_tv_title)
  TextView mTitleTextView;

  @BindView(R.id.dialog_title_no_yes_btn_no)
  Button mNoButton;

  @BindView(R.id.dialog_title_no_yes_btn_yes)
  Button mYesButton;

  @Override
  protected void initializeInjection() {
    this.getAuchanDirectComponent(getActivity()).inject(this);
  }

  public static LogoutDialogFragment newInstance() {
    return new LogoutDialogFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // STYLE_NO_TITLE drops the platform dialog title because the layout shows its own title text;
    // a theme of 0 keeps the default theme for that style.
    setStyle(STYLE_NO_TITLE, 0);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Add the alpha animation
    getDialog().getWindow().getAttributes().windowAnimations =
        R.style.Theme_AuchanDirect_DialogFragmentAnimationAlpha;
    // Dismiss when touching outside of the dialog
    getDialog().setCanceledOnTouchOutside(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           Bundle savedInstanceState) {

    // attachToRoot is false because the dialog fragment attaches the returned view itself.
    View view = inflater.inflate(R.layout.dialog_title_no_yes, container, false);

    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The session's title value decides which word goes into the heading: true picks the male
    // form, and any value isMale rejects gets the female form.
    boolean userGender =
        GenderUtils.isMale(getActivity().getApplicationContext(),
            mUserManager.getUserSession().getTitle());
    // logout_dialog_title is a format string whose placeholder receives that word.
    mTitleTextView.setText(String
        .format(getString(R.string.logout_dialog_title),
                getString(userGender ? R.string.male_singular_word : R.string.female_singular_word)));

    mYesButton.setText(R.string.logout_dialog_yes_button);
    mNoButton.setText(R.string.logout_dialog_no_button);

    mYesButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onClickYesButton();
      }
    });

    mNoButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onClickNoButton();
      }
    });
  }

  /**
   * These getters read back the text set on the bound views, so they return the final strings only
   * after onViewCreated has run.
   */
  @Override
  public String getTitle() {
    return mTitleTextView.getText().toString();
  }

  @Override
  public String getYesButtonTitle() {
    return mYesButton.getText().toString();
  }

  @Override
  public String getNoButtonTitle() {
    return mNoButton.getText().toString();
  }

  /**
   * In modification mode, the session is restored from the rollback values held by ordersManager
   * first, then the cart is cleared, and only then is the modification ended.
   */
  protected void onClickYesButton() {
    if (ordersManager.isModifyOrderModeOn()) {
      // The rollback shop id is converted with String.valueOf, and the address id and store mode
      // are cast to the types resetSessionInfos expects.
      mUserManager.resetSessionInfos((String) ordersManager.getRollBackAdressId(),
          String.valueOf(ordersManager.getRollBackShopId()),
          ordersManager.getRollBackZipCode(),
          (UserManager.StoreMode) ordersManager.getRollBackStoreMode());
      // remove order info from cart
      cartManager.clearCart(null);
      ordersManager.terminateOrderModification();
      // Shows a toast for 4000 ms telling the user the order modification was cancelled.
      SuperToast.create(getActivity(),
          getActivity().getString(R.string.cancel_order_modification),
          4000).show();
    }

    storeManager.resetBookedSlot();

    // The logged-in check is made before logout() is called. For a guest, the cart is saved as the
    // discover cart before clearLocal, so the saved copy still has its contents.
    if (!mUserManager.getUserSession().isLogged()) {
      // guest logout
      cartManager.saveDiscoverCart();
      cartManager.clearLocal();
    }

    // The cart, orders, top cart and search managers are passed in so logout can act on them along
    // with the session.
    mUserManager.logout(cartManager, ordersManager, topCartManager, searchManager);
    adobeTracker.sendTrackAction(AdobeTrackerGlobal.ACTION_LOGOUT);
    this.dismiss();
    // return to LoginActivity
    Intent intent = new Intent(getActivity(), LoginActivity.class);
    // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing LoginActivity in the task, and
    // finish() closes the current activity as well.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    getActivity().startActivity(intent);
    getActivity().finish();
  }

  /**
   * Leaves all session, cart and order state unchanged and only closes the dialog.
   */
  protected void onClickNoButton() {
    this.dismiss();
  }
}
