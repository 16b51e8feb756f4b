/*
 * Holds a single display text string, set in the constructor and read back through its getter.
 */
package com.lanlevio.edrive.synchro.events;

public class OnDisplayUpdateDialog {

    private String displayText;

    public OnDisplayUpdateDialog(String displayText) {
        this.displayText = displayText;
    }

    public String getDisplayText() {
        return displayText;
    }
}
