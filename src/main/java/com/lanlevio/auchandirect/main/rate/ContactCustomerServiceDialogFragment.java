/*
 * Shows a titleless dialog that offers to email customer service or to decline. The mail button
 * first records a rating opt-out. It then builds a send intent whose subject is a format resource
 * filled with the session user ID and the installed version name, and launches it through a
 * chooser. The host activity's component fills the @Inject fields in initializeInjection,
 * onCreateView binds the two buttons, and onViewCreated attaches their listeners. If no app can
 * take the mail, a long error toast appears and the dialog stays open.
 */
package com.lanlevio.auchandirect.main.rate;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.rating.RatingManager;

import javax.inject.Inject;

public class ContactCustomerServiceDialogFragment extends BaseDialogFragment {

    /**
     * Log tag for the two failure paths in the mail handler.
     */
    private static final String TAG = "ContactCustomerServiceDialogFragment";
    /**
     * The only recipient put into EXTRA_EMAIL.
     */
    private static final String CONTACT_MAIL = "help@shop.example";

    @BindView(R.id.btn_contact_service_via_mail)
    Button mContactServiceViaMailBtn;
    @BindView(R.id.btn_no_thanks)
    Button mNoThanksBtn;

    @Inject
    Context context;
    @Inject
    RatingManager ratingManager;
    @Inject
    WarnManager warnManager;
    @Inject
    UserManager userManager;
    @Inject
    StoreManager storeManager;

    @Override
    protected void initializeInjection() {
        // Fills the @Inject fields through the component reached from the host activity, so
        // getActivity() must be non-null when this runs.
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    public static ContactCustomerServiceDialogFragment newInstance() {
        return new ContactCustomerServiceDialogFragment();
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Getting rid of dialog title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_customer_service, container, false);
        // Assigns both @BindView buttons from the inflated view; onViewCreated dereferences them
        // right after, so binding must happen here before returning.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContactServiceViaMailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickContactServiceViaMailBtn();
            }
        });

        mNoThanksBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickNoThanksBtn();
            }
        });
    }


    private void onClickContactServiceViaMailBtn() {
        // The opt-out is stored before any mail attempt, so it holds even when no mail client is
        // found and the dialog stays open.
        ratingManager.setOptOut(context, true);

        String userId = userManager.getUserSession().getID();
        // Kept in the subject when the package lookup fails, so the format always gets a
        // non-exception value for its second slot.
        String appVersion = "-";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to apps that handle mail.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{CONTACT_MAIL});
        // The format resource receives userId first and appVersion second; for user "42" and
        // version "3.1", those two strings replace the placeholders in that order.
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, String.format(context.getResources().getString(R.string.contact_mail_subject),
                userId,
                appVersion));

        try {
            // The chooser makes the system show a picker every time; if nothing can handle the
            // intent, ActivityNotFoundException goes to the catch below.
            startActivity(
                    Intent.createChooser(
                            emailIntent,
                            context.getString(R.string.contact_mail_choose)
                    )
            );
            // Dismissal only happens once the chooser has started; on failure the dialog stays so
            // the user still sees it.
            dismiss();
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, e.getMessage());
            // Error toast with the ErrorWarm style and the long-duration integer resource; the
            // final null is passed straight to makeToast.
            warnManager.makeToast(getActivity(),
                    context.getString(R.string.contact_mail_client_not_available),
                    R.style.ErrorWarm,
                    context.getResources().getInteger(R.integer.toast_long_duration),
                    null);
        }
    }

    private void onClickNoThanksBtn() {
        dismiss();
    }
}
