/*
 * Binds each @BindView field of OrderInProgressFragment to its view in the inflated layout, and
 * clears them on unbind. The constructor runs when ButterKnife.bind(this, view) is called in
 * onCreateView. It looks up every id under the source view and checks its type, failing at once
 * with a message naming the field if an id is absent or of the wrong class. unbind nulls the same
 * fields and the stored target, so the fragment no longer holds its views and a second unbind
 * throws.
 */
package com.lanlevio.auchandirect.main.orders.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class OrderInProgressFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null value is how a repeated unbind is
   * detected.
   */
  private OrderInProgressFragment target;
  
  /**
   * Marked for the main thread, where view lookups must run.
   */
  @UiThread
  public OrderInProgressFragment_ViewBinding(OrderInProgressFragment target, View source) {
    this.target = target;
    // Each lookup searches below source for the id and casts to the given class. The quoted field
    // description appears in the exception text when the view is missing or of another type.
    target.mIvBackground = Utils.<ImageView>findRequiredViewAsType(source, R.id.orders_viewpager_iv_background, "field 'mIvBackground'", ImageView.class);
    target.mOrderDateTxtv = Utils.<TextView>findRequiredViewAsType(source, R.id.date_order_txtv, "field 'mOrderDateTxtv'", TextView.class);
    target.mNbArticlesNAmountBtn = Utils.<TextView>findRequiredViewAsType(source, R.id.nb_articles_and_amount_txtv, "field 'mNbArticlesNAmountBtn'", TextView.class);
    target.mModifyOrderInfosTv = Utils.<TextView>findRequiredViewAsType(source, R.id.modify_order_infos_tv, "field 'mModifyOrderInfosTv'", TextView.class);
    target.mModifyOrderInfosCancelBt = Utils.<TextView>findRequiredViewAsType(source, R.id.modify_order_infos_cancel_bt, "field 'mModifyOrderInfosCancelBt'", TextView.class);
    target.mModifyOrderInfosContainer = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.modify_order_infos_ll_container, "field 'mModifyOrderInfosContainer'", LinearLayout.class);
    target.mModifyOrderContainer = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.modify_order_container, "field 'mModifyOrderContainer'", LinearLayout.class);
    target.mCancelOrderButton = Utils.<ImageButton>findRequiredViewAsType(source, R.id.fragment_viewpager_orders_btn_cancel_order, "field 'mCancelOrderButton'", ImageButton.class);
    target.mModifySlotButton = Utils.<Button>findRequiredViewAsType(source, R.id.modify_slot_btn, "field 'mModifySlotButton'", Button.class);
    target.mModifyCartButton = Utils.<Button>findRequiredViewAsType(source, R.id.modify_cart_btn, "field 'mModifyCartButton'", Button.class);
    target.mCancelOrderContainer = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.contact_cancel_order_container, "field 'mCancelOrderContainer'", LinearLayout.class);
    target.mCallCustomerServiceButton = Utils.<Button>findRequiredViewAsType(source, R.id.call_customer_service_btn, "field 'mCallCustomerServiceButton'", Button.class);
    target.mRexAddress = Utils.<TextView>findRequiredViewAsType(source, R.id.order_rex_address, "field 'mRexAddress'", TextView.class);
    target.mInformationTextView = Utils.<TextView>findRequiredViewAsType(source, R.id.information_modify_tv, "field 'mInformationTextView'", TextView.class);
    target.mInformationTextViewContact = Utils.<TextView>findRequiredViewAsType(source, R.id.information_modify_tv_contact, "field 'mInformationTextViewContact'", TextView.class);
    target.mTextType = Utils.<TextView>findRequiredViewAsType(source, R.id.orders_type_text_explain, "field 'mTextType'", TextView.class);
    // These ids must match the ones in the fragment's @BindView annotations; renaming a view in
    // the layout means changing both.
    target.mLlViewPagerOrders = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.ll_viewpager_orders, "field 'mLlViewPagerOrders'", LinearLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so this.target can be cleared before the fragment's fields
    // are nulled through the local.
    OrderInProgressFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    // Nulls every bound field, releasing the view tree. Fragment code that touches these fields
    // after unbind sees null.
    target.mIvBackground = null;
    target.mOrderDateTxtv = null;
    target.mNbArticlesNAmountBtn = null;
    target.mModifyOrderInfosTv = null;
    target.mModifyOrderInfosCancelBt = null;
    target.mModifyOrderInfosContainer = null;
    target.mModifyOrderContainer = null;
    target.mCancelOrderButton = null;
    target.mModifySlotButton = null;
    target.mModifyCartButton = null;
    target.mCancelOrderContainer = null;
    target.mCallCustomerServiceButton = null;
    target.mRexAddress = null;
    target.mInformationTextView = null;
    target.mInformationTextViewContact = null;
    target.mTextType = null;
    target.mLlViewPagerOrders = null;
  }
}
