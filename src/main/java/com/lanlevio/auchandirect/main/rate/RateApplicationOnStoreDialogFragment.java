/*
 * The rate button first records an opt-out in RatingManager, then opens this app's page in a store
 * app. If no app can open that URI, it opens the store's web page instead, and then it closes the
 * dialog. The other button only closes the dialog. The dialog window is built without a title, and
 * the layout is inflated and bound with ButterKnife. The click listeners are set in onViewCreated,
 * after binding, so the buttons are never read while still null.
 */
package com.lanlevio.auchandirect.main.rate;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.lanlevio.rating.RatingManager;

import javax.inject.Inject;

/**
 * Dialog shown after a "yes" in SatisfactionDialogFragment. It offers to rate the application on
 * the store or a plain dismiss.
 */
public class RateApplicationOnStoreDialogFragment extends BaseDialogFragment {

    @BindView(R.id.btn_rate_app_on_store)
    Button mRateAppOnStoreBtn;
    @BindView(R.id.btn_no_thanks)
    Button mNoThanksBtn;

    @Inject
    Context context;
    @Inject
    RatingManager ratingManager;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    public static RateApplicationOnStoreDialogFragment newInstance() {
        return new RateApplicationOnStoreDialogFragment();
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        // The no-title feature has to be requested on the window before any content is set, so it
        // is done here, before onCreateView's view is attached.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Getting rid of dialog title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rate_app_on_store, container, false);
        // Fills mRateAppOnStoreBtn and mNoThanksBtn; onViewCreated uses them right after, and
        // without this step they would be null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRateAppOnStoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickRateAppOnStoreBtn();
            }
        });

        mNoThanksBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The opt-out is stored before the store is opened, so it stays set even when neither store
     * URI can be launched.
     */
    private void onClickRateAppOnStoreBtn() {
        // Once the user went to the store, the rating dialogs are not offered again.
        ratingManager.setOptOut(context, true);

        final String appPackageName = context.getPackageName();
        // The market URI resolves only if some app handles it. Otherwise startActivity throws
        // ActivityNotFoundException, and the web page for the same package name is opened.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        // Reached after either launch succeeds. An exception from the web fallback is not caught,
        // so in that case dismiss does not run.
        dismiss();
    }
}
