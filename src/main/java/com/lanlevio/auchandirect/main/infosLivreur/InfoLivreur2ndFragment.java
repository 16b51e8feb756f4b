/*
 * Shows a second dialog step with three buttons: back, RAS and complete address. All their clicks
 * go to the parent InfosLivreurDialogFragment. Its only other work is sending a page state to the
 * injected tracker each time it resumes.
 */
package com.lanlevio.auchandirect.main.infosLivreur;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link InfoLivreur2ndFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class InfoLivreur2ndFragment extends BaseFragment
{
    public static final String TAG = "InfoLivreur2ndFragment";

    @Inject
    AdobeTracker adobeTracker;

    @BindView(R.id.screen2_back_btn)
    ImageView mBackBtn;
    @BindView(R.id.screen2_RAS_btn)
    TextView mRASBtn;
    @BindView(R.id.screen2_complete_btn)
    Button mCompleteAdressBtn;

    @Override
    protected void initializeInjection()
    {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Takes no arguments, so the fragment carries no state of its own.
     */
    public static InfoLivreur2ndFragment newInstance()
    {
        InfoLivreur2ndFragment fragment = new InfoLivreur2ndFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_info_livreur_2nd, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // These casts need the parent fragment to be an InfosLivreurDialogFragment; any other
        // parent throws a ClassCastException here.
        mBackBtn.setOnClickListener((InfosLivreurDialogFragment)getParentFragment());
        mRASBtn.setOnClickListener((InfosLivreurDialogFragment)getParentFragment());
        mCompleteAdressBtn.setOnClickListener((InfosLivreurDialogFragment)getParentFragment());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, not just once, so coming back to this step sends the page state
        // again. The tracker field must already be injected by then, and the last page argument is
        // left empty.
        adobeTracker.setPageData("informations de livraison",
                "/informations-de-livraison/pop-in-informations-livreur",
                "informations de livraison",
                "pop-in informations livreur",
                "")
                .sendTrackState(AdobeTrackerGlobal.STATE_DELIVERY_INFO_POPUP);
    }
}
