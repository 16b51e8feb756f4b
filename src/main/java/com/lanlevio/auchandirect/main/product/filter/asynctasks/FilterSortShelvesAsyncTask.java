/*
 * Runs the shelf dialog's filter setup off the main thread, then refreshes its list on the main
 * thread, so initShelvesFilter always finishes before updateShelvesFilterDisplay starts; a null
 * dialog makes both steps do nothing.
 */
package com.lanlevio.auchandirect.main.product.filter.asynctasks;

import android.os.AsyncTask;

import com.lanlevio.auchandirect.main.product.filter.dialog.ShelveDialog;

public class FilterSortShelvesAsyncTask extends AsyncTask<Void, Void, Void> {
    private ShelveDialog mShelvesDialog;

    public FilterSortShelvesAsyncTask(ShelveDialog dialog) { mShelvesDialog = dialog; }

    @Override
    protected Void doInBackground(Void... params) {
        if(mShelvesDialog != null) {
            mShelvesDialog.initShelvesFilter();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if(mShelvesDialog != null) {
            mShelvesDialog.updateShelvesFilterDisplay();
        }
    }
}
