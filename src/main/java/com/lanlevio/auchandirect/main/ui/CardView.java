/*
 * Shows a payment card number inside an inner DataView, masking all but its last four characters,
 * and adds the expiry date as the DataView's complement text.
 */
package com.lanlevio.auchandirect.main.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlevio.auchandirect.R;

public class CardView extends LinearLayout {

    private static final int CARDNUMBER_NUMBER_OF_VISIBLE_CHAR = 4;

    private DataView dvCardNumber;
    private ImageView ivDelete;

    public CardView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_card, this);
        dvCardNumber = (DataView) findViewById(R.id.view_card_dv_card_number);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_card, this);
        dvCardNumber = (DataView) findViewById(R.id.view_card_dv_card_number);
    }

    public void setCardNumber(String cardNumber) {
        // Masking runs only for strings longer than four characters; null, empty or shorter values
        // are shown as given.
        if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() > CARDNUMBER_NUMBER_OF_VISIBLE_CHAR) {
            String tmpString = cardNumber.substring(0, cardNumber.length() - CARDNUMBER_NUMBER_OF_VISIBLE_CHAR);
            int count = 0;
            StringBuffer stringBuffer = new StringBuffer();
            // Every character, spaces included, advances count. Each non-space becomes '*', and a
            // space follows every fourth counted character unless it is the last. Example:
            // "1234567890123456" gives a 12-character prefix masked as "**** **** ****", and the
            // line after the loop appends " 3456".
            for (char i : tmpString.toCharArray()) {
                count++;
                if (' ' == i) {
                    stringBuffer.append(i);
                } else {
                    stringBuffer.append('*');
                    if (count % 4 == 0 && count < tmpString.length()) {
                        stringBuffer.append(' ');
                    }
                }
            }
            stringBuffer.append(' ').append(cardNumber.substring(cardNumber.length() - CARDNUMBER_NUMBER_OF_VISIBLE_CHAR));
            dvCardNumber.setData(stringBuffer.toString());
        } else {
            dvCardNumber.setData(cardNumber);
        }

    }

    public void setCardExpDate(String cardExpDate) {
        // The prefix is added here, and setDataComplement also makes the complement visible.
        dvCardNumber.setDataComplement("| Exp:" + cardExpDate);
    }

    /**
     * Returns the delete icon of the inner DataView.
     */
    public ImageView getIvDelete() {
        return dvCardNumber.getIvDelete();
    }
}
