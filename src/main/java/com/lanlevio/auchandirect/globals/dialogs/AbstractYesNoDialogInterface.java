package com.lanlevio.auchandirect.globals.dialogs;

/**
 * AbstractYesNoDialog interface
 */
public interface AbstractYesNoDialogInterface {
    /**
     * Method that allows retrieving the title of the dialog
     *
     * @return Title
     */
    String getTitle();

    /**
     * Method that allows retrieving the label of the yes button
     *
     * @return Yes button label
     */
    String getYesButtonTitle();

    /**
     * Method that allows retrieving the label of the no button
     *
     * @return No button label
     */
    String getNoButtonTitle();
}
