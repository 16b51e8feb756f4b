/*
 * Shows a title-less dialog listing every SorterTypeEnum value. Tapping a row dismisses the dialog
 * and posts an OnSortEvent, carrying a FilterSort for the tapped value, on the bus given to
 * newInstance. The bus travels in the fragment arguments and is read back in onCreate. The dialog
 * must therefore be built through newInstance, because onCreate expects those arguments to be
 * present.
 */
package com.lanlevio.auchandirect.main.product.filter.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.datamanager.managers.filter.model.FilterSort;
import com.lanlevio.auchandirect.datamanager.managers.filter.model.SorterTypeEnum;
import com.lanlevio.auchandirect.main.product.filter.adapters.SortFilterAdapter;
import com.lanlevio.bus.ParcelableBus;

public class SortDialog extends DialogFragment {

    // Static
    public static final String TAG = "SortDialog";

    // Request
    private static final String PARAMETER_BUS = "SortDialog.PARAMETER_BUS";

    // Member
    private ParcelableBus mParentBus;

    /**
     * Creates a sort dialog posting its events on the given bus
     *
     * @return the sort dialog
     */
    public static SortDialog newInstance(final ParcelableBus parentBus) {
        SortDialog f = new SortDialog();

        // Supply bus
        Bundle args = new Bundle();
        // Keeping the bus in the arguments rather than a field lets the framework hand it back
        // when it recreates the fragment.
        args.putParcelable(PARAMETER_BUS, parentBus);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A theme of 0 keeps the default dialog theme and only removes the title.
        setStyle(STYLE_NO_TITLE, 0);

        // Get the bus
        mParentBus = getArguments().getParcelable(PARAMETER_BUS);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_base_listview, container, false);

        ListView listView = (ListView) v.findViewById(R.id.dialog_listview_lv);

        // The adapter gets values() in declaration order, and the click handler maps a row back
        // with values()[position]; both must keep that order. For example, tapping row 0 always
        // sorts by the first declared constant.
        SortFilterAdapter adapter = new SortFilterAdapter(getActivity(), SorterTypeEnum.values());

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Dismiss
                SortDialog.this.dismiss();

                // Send message
                mParentBus.post(new OnSortEvent(new FilterSort(SorterTypeEnum.values()[position])));
            }
        });

        return v;
    }

    /**
     * Event
     */
    public static class OnSortEvent {

        /**
         * Fixed at construction; listeners read it through getFilterSort.
         */
        private final FilterSort filterSort;

        /**
         * Event
         *
         * @param filterSort filterSort
         */
        public OnSortEvent(final FilterSort filterSort) {
            this.filterSort = filterSort;
        }

        public FilterSort getFilterSort() {
            return filterSort;
        }
    }
}
