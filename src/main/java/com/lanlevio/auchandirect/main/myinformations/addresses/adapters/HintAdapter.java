package com.lanlevio.auchandirect.main.myinformations.addresses.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter whose last item is a hint: it can be selected (and is then shown in the
 * spinner) but it is left out of the drop-down list.
 */
public class HintAdapter extends ArrayAdapter<String> {

    public HintAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }

    @Override
    public int getCount() {
        // The hint stays reachable by position, so selecting index getCount() shows it.
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }
}
