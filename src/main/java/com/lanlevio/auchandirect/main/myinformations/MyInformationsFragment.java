/*
 * Shows the menu of the "my informations" section, with one entry for personal informations and
 * one for addresses, and turns each tap into an EventBus event. The container registered on the
 * bus decides which screen to show. On tablets it also keeps the tapped entry highlighted, and it
 * sends a tracking state each time it resumes.
 */
package com.lanlevio.auchandirect.main.myinformations;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.main.myinformations.event.OnAddressesClickedEvent;
import com.lanlevio.auchandirect.main.myinformations.event.OnPersonalInformationsClickedEvent;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MyInformationsFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "MyInformationsFragment";

    @BindView(R.id.fragment_my_informations_tv_personal_informations)
    TextView tvPersonalInformations;
    @BindView(R.id.fragment_my_informations_tv_addresses)
    TextView tvAddresses;

    /**
     * Holds both menu entries so onClick can clear the selection of every entry except the tapped
     * one. It is built in onViewCreated, after binding.
     */
    private List<TextView> tvList;

    @Inject AdobeTracker adobeTracker;

    /**
     * Initialize dagger dependencies.
     */
    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Create a new instance of this fragment.
     *
     * @return a new instance of MyInformationsFragment
     */
    public static MyInformationsFragment newInstance() {
        return new MyInformationsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // We update the header title.
        ActionBar supportActionBar = ((BaseActivity) getActivity()).getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setTitle(R.string.main_action_my_informations);
            // The subtitle is cleared so that one left by a previous screen is not shown under
            // this title.
            supportActionBar.setSubtitle(null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_informations, container, false);

        // Binding must run before onViewCreated, which reads the bound TextViews.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvList = Arrays.asList(tvPersonalInformations, tvAddresses);

        tvPersonalInformations.setOnClickListener(this);
        tvAddresses.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The tracking state is sent on every resume, not only the first time, so returning to the
        // menu is recorded again.
        adobeTracker.setPageData("compte",
            "/compte",
            "compte",
            "accueil compte", "")
            .setAccountData("1")
            .sendTrackState(AdobeTrackerGlobal.STATE_ACCOUNT);
    }

    @Override
    public void onClick(View view) {
        // Only the two bound ids post an event; any other view id falls through without posting.
        switch (view.getId()) {
            case R.id.fragment_my_informations_tv_personal_informations:
                EventBus.getDefault().post(new OnPersonalInformationsClickedEvent());
                break;

            case R.id.fragment_my_informations_tv_addresses:
                EventBus.getDefault().post(new OnAddressesClickedEvent());
                break;
        }

        // Selection is managed only on tablets, where the details panel sits next to the menu. For
        // example, tapping Addresses selects it and deselects Personal informations, so exactly
        // one entry stays highlighted.
        if (ScreenUtils.isTablet(getActivity())) {
            view.setSelected(true);

            for (TextView tvCurrent : tvList) {
                if (view.getId() != tvCurrent.getId()) {
                    tvCurrent.setSelected(false);
                }
            }
        }
    }
}
