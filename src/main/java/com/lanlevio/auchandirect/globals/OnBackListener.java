/*
 * Declares a single back-press callback whose implementations return a boolean result.
 */
package com.lanlevio.auchandirect.globals;

public interface OnBackListener {

    public boolean onBackPressed();
}
