/*
 * Mutable holder for one cart alert: its type, status text and message, plus the cart's weight,
 * bag count and painfulness.
 */
package com.lanlevio.edrive.manager.cart;

public class CartAlert {
    private String mStatus;
    /**
     * Starts as NO_ALERT, so an alert built with the no-argument constructor reports no alert
     * until a type is set.
     */
    private ECartAlertType mType = ECartAlertType.NO_ALERT;
    /**
     * A value of -1 marks this field, the bag count and the painfulness as unset; reset puts that
     * marker back.
     */
    private double mCartWeight = -1;
    private int mNbBags = -1;
    private int mPainfulness = -1;
    private String mMessage;

    public CartAlert() {
    }

    public CartAlert(ECartAlertType type, String message) {
        mType = type;
        mMessage = message;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public ECartAlertType getType() {
        return mType;
    }

    public void setType(ECartAlertType type) {
        mType = type;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public double getCartWeight() {
        return mCartWeight;
    }

    public void setCartWeight(double cartWeight) {
        mCartWeight = cartWeight;
    }

    public int getNbBags() {
        return mNbBags;
    }

    public void setNbBags(int nbBags) {
        mNbBags = nbBags;
    }

    public int getPainfulness() {
        return mPainfulness;
    }

    public void setPainfulness(int painfulness) {
        mPainfulness = painfulness;
    }

    /**
     * Clears only the three measurements and the message; the type and status keep their values,
     * so a caller wanting a fresh alert must also set those.
     */
    public void reset() {
        mCartWeight = -1;
        mNbBags = -1;
        mPainfulness = -1;
        mMessage = null;
    }
}
