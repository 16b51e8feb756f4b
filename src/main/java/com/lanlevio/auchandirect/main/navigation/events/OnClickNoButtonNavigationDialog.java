/*
 * Carries a radio button's view id, which NavigationHeaderFragment.onEvent uses to reset the
 * LAD/REX radio selection.
 */
package com.lanlevio.auchandirect.main.navigation.events;

public class OnClickNoButtonNavigationDialog {

    private int mIdRadioButton;

    public OnClickNoButtonNavigationDialog(int idRadioButton) {
        this.mIdRadioButton = idRadioButton;
    }

    public int getmIdRadioButton() {
        return mIdRadioButton;
    }
}
