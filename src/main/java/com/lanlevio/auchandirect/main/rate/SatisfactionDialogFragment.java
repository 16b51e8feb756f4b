/*
 * Asks whether the user is satisfied and routes the answer: the no button opens
 * ContactCustomerServiceDialogFragment, and the yes button opens
 * RateApplicationOnStoreDialogFragment. Both buttons then dismiss this dialog. Creating the dialog
 * resets the rating manager's launch count. Creating the view sends one tracked action, and each
 * button sends the same action again under its own name. Fields come from the activity component
 * through initializeInjection; onCreateView binds the buttons before onViewCreated attaches the
 * listeners.
 */
package com.lanlevio.auchandirect.main.rate;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.rating.RatingManager;

import javax.inject.Inject;

public class SatisfactionDialogFragment extends BaseDialogFragment {

    @BindView(R.id.btn_no)
    Button mNoBtn;
    @BindView(R.id.btn_yes)
    Button mYesBtn;

    @Inject
    RatingManager ratingManager;
    @Inject
    AdobeTracker adobeTracker;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    public static SatisfactionDialogFragment newInstance() {
        return new SatisfactionDialogFragment();
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Getting rid of dialog title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Reset the launch counter to one
        ratingManager.clearLaunchTimes(getActivity());
        // Runs every time the dialog is created, including recreation from savedInstanceState, so
        // the count is reset again then.
        ratingManager.incrementLaunchTimes(getActivity());

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_are_you_satisfied, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mNoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickNoButton();
            }
        });

        mYesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickYesButton();
            }
        });

        // Sent once per view creation, before either button is pressed, and without an action name
        // set here.
        adobeTracker.sendTrackAction(
                AdobeTrackerGlobal.ACTION_RECOMMAND
        );
    }

    private void onClickNoButton() {
        // setNameAction returns the tracker, so the name "non" is attached to the send that
        // follows in the same chain.
        adobeTracker
                .setNameAction("non")
                .sendTrackAction(
                        AdobeTrackerGlobal.ACTION_RECOMMAND
                );
        // Shown through the activity's fragment manager rather than this fragment's, so the new
        // dialog outlives this one's dismissal; getActivity() must still be non-null here.
        ContactCustomerServiceDialogFragment.newInstance()
                .show(getActivity().getSupportFragmentManager(),
                        "contactCustomerServiceDialogFragment");
        // Dismissed after show, so the follow-up dialog is already requested when this one goes.
        dismiss();
    }

    private void onClickYesButton() {

        // Same chain as the no branch, with the action name "oui".
        adobeTracker
                .setNameAction("oui")
                .sendTrackAction(
                        AdobeTrackerGlobal.ACTION_RECOMMAND
                );

        // Added under its own tag, by which it can be found in the activity's fragment manager.
        RateApplicationOnStoreDialogFragment.newInstance()
                .show(getActivity().getSupportFragmentManager(),
                        "rateApplicationOnStoreDialogFragment");
        dismiss();
    }
}
