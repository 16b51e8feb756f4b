/*
 * WebView base that adds login result handling and the navigation to address screens that follows
 * a successful login. As an ActionDelegateOld it receives onSuccess or onError from a login
 * action. On success it opens the address chooser when addresses are stored locally; otherwise it
 * fetches them from the server and opens either the chooser or the creation screen. On error it
 * maps the exception message to a toast or to the RCW convergence screen.
 */
package com.lanlevio.auchandirect.launch.webs;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.launch.address.create.CreateAddressActivity;
import com.lanlevio.auchandirect.launch.convergencercw.ConvergenceRcwActivity;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.addresses.model.Address;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.ws.parsers.LoginResultType;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.ActionDelegateOld;
import com.lanlevio.edrive.utils.WsDelegate;

import java.util.List;

import javax.inject.Inject;

public abstract class AbstractWebViewSecuredFragment extends AbstractWebViewFragment implements ActionDelegateOld<Void> {
    /**
     * Intent extra keys for the id and token taken from an RCW error message and passed to
     * ConvergenceRcwActivity.
     */
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_TOKEN = "EXTRA_TOKEN";
    private static final String TAG = AbstractWebViewSecuredFragment.class.getSimpleName();
    @Inject
    protected UserManager userManager;
    @Inject
    protected AddressesManager addressesManager;
    @Inject
    protected WarnManager warnManager;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    @Override
    public void onSuccess(Void aVoid) {
        Activity activity = this.getActivity();
        // A null local list and an empty one both lead to the server fetch.
        if (addressesManager.getAddressesInDB() != null && !addressesManager.getAddressesInDB().isEmpty()) {
            Log.d(TAG, "On success on create CHOOSE ADDRESS");
            activity.startActivity(new Intent(activity, ChooseAddressActivity.class));
        } else {
            Log.d(TAG, "On success on create ADDRESS");
            getAddresses();
        }
    }

    @Override
    public void onError(Exception e) {
        // The exception message carries a LoginResultType name, and each known name picks its own
        // error string. Any unmatched or null message falls to the generic error toast.
        if (LoginResultType.AUTH_ERROR.name().equals(e.getMessage())) {

            warnManager.makeActivityToast(getActivity(), getString(R.string.error_login_auth), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);

        } else if (LoginResultType.BURNT_ACCOUNT_ERROR.name().equals(e.getMessage())) {

            warnManager.makeActivityToast(getActivity(), getString(R.string.error_login_locked_account), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);

        } else if (LoginResultType.PASSWORD_LOADING.name().equals(e.getMessage())) {

            warnManager.makeActivityToast(getActivity(), getString(R.string.error_login_password_loading), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);

        } else if (LoginResultType.UNKNOWN.name().equals(e.getMessage())) {
            warnManager.makeActivityToast(getActivity(), getString(R.string.error_login_email), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
        } else if (com.lanlevio.edrive.manager.user.ws.actions.LoginResultType.OFFLINE.name().equals(e.getMessage())) {
            warnManager.makeActivityToast(getActivity(), getString(R.string.error_login_network_unvailable), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
        } else if (e.getMessage() != null && e.getMessage().startsWith(LoginResultType.RCW.name())) {
            String[] rcwInfo = e.getMessage().split("_");
            Intent intent = new Intent(getActivity(), ConvergenceRcwActivity.class);
            intent.putExtra(EXTRA_ID, rcwInfo[1]);
            intent.putExtra(EXTRA_TOKEN, rcwInfo[2]);
            this.startActivity(intent);
        } else {
            warnManager.makeActivityToast(getActivity(), getString(R.string.error_login_undefined), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
        }
    }

    /**
     * Fetches addresses from the server, opens the creation screen when there are none and the
     * chooser otherwise, then finishes the activity so going back does not return here.
     */
    private void getAddresses() {
        addressesManager.getAddressesAction(new WsDelegate<List<Address>>() {
            @Override
            public void onSuccess(final List<Address> addressList) {
                Activity activity = getActivity();
                // Nothing happens if the fragment has lost its activity or no user session exists
                // when the answer arrives.
                if (activity != null && userManager.getUserSession() != null) {
                    if (addressList.isEmpty()) {
                        activity.startActivity(new Intent(activity, CreateAddressActivity.class));
                    } else {
                        activity.startActivity(new Intent(activity, ChooseAddressActivity.class));
                    }
                    activity.finish();
                }
            }

            @Override
            public void onError(List<WsError> wsErrorList) {
                // The toasts look up resources, which throws on a detached fragment, so errors
                // that arrive late are dropped.
                if (!isAdded()) {
                    return;
                }

                // One toast per error, showing the server's message.
                for (final WsError wsError : wsErrorList) {
                    warnManager.makeActivityToast(getActivity(), wsError.getMessage(), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
                }
            }
        });
    }
}
