/*
 * Shows the account-creation web page and reacts to the anchors it sends back. A
 * "#connexiontoken_" anchor carries an id and token that refreshLogin exchanges for a session. On
 * success the session is saved, discover mode is turned off and the address list is fetched to
 * pick the next screen: create-address when the list is empty, choose-address otherwise. The host
 * activity then finishes. "#retour" simply closes the host.
 */
package com.lanlevio.auchandirect.launch.createaccount;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerDimension;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.launch.address.create.CreateAddressActivity;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewSecuredFragment;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.addresses.model.Address;
import com.lanlevio.edrive.manager.user.ws.responses.LogResponse;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.utils.WsDelegate;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateAccountFragment extends AbstractWebViewSecuredFragment {

    public static final String TAG = "CreateAccountFragment";

    @Inject
    TrackerManager trackerManager;
    @Inject
    AdobeTracker adobeTracker;
    @Inject
    AddressesManager addressesManager;
    @Inject
    WarnManager   warnManager;
    @Inject
    WsManager     wsManager;

    public static Fragment newInstance() {
        return new CreateAccountFragment();
    }

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Page views go to both trackers on each resume, so returning to this screen from another
     * activity counts again.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Tracking

        trackerManager.sendTrackPageView("/compte/creation-compte", new TrackerDimension[]{new TrackerDimension(1, "Mon Compte identification")});

        adobeTracker.setPageData("identification", "/connexion/creation-compte", "connexion", "creation compte", "")
                .sendTrackState(AdobeTrackerGlobal.STATE_CREATE_ACCOUNT);

        Log.v(TAG, "On Resume");
    }

    @Override
    protected String getUrl() {
        return config.getCREATE_ACCOUNT();
    }

    @Override
    protected void handleAnchors(String anchor) {
        Log.d(TAG, "ANCHOR received");
        if (anchor != null && anchor.startsWith("#connexiontoken_")) {
            // For "#connexiontoken_42_abc" the regex yields id "42", which may hold no underscore
            // or dot, and token "abc". The token keeps later underscores, so "_42_a_b" gives
            // "a_b". If the pattern does not match, replaceAll returns the whole anchor for both
            // values.
            String id = anchor.replaceAll("(#connexiontoken_)([^_.]*)_(.*)", "$2");
            String token = anchor.replaceAll("(#connexiontoken_)([^_.]*)_(.*)", "$3");

            Call<LogResponse> logResponseCall = wsManager.getUserService().refreshLogin(id, token);

            logResponseCall.enqueue(new Callback<LogResponse>() {
                @Override
                public void onResponse(Call<LogResponse> call, Response<LogResponse> response) {
                    // Only an exact 200 status counts as success. Any other code, including other
                    // 2xx, is only logged and the user stays on the web page.
                    if (response.code() != 200) {
                        Log.e(TAG, "Error ws refreshLogin secure");
                    } else {
                        // The session is saved before getAddresses because that method's success
                        // path only navigates when getUserSession() is non-null.
                        userManager.saveNewUserSession(response.body(), null);
                        userManager.setDiscoverMode(false);
                        getAddresses();

                    }
                }

                @Override
                public void onFailure(Call<LogResponse> call, Throwable t) {
                    Log.e(TAG, "Error ws refreshLogin secure", t);
                }
            });
        } else if ("#retour".equalsIgnoreCase(anchor)) {
            getActivity().finish();
        }
    }

    private void getAddresses() {
        addressesManager.getAddressesAction(new WsDelegate<List<Address>>() {
            @Override
            public void onSuccess(List<Address> data) {
                // The result arrives asynchronously and the fragment may have been detached by
                // then. A null activity means the result is dropped without navigation.
                Activity activity = getActivity();
                if (activity != null && userManager.getUserSession() != null) {
                    if (data.isEmpty()) {
                        activity.startActivity(new Intent(activity, CreateAddressActivity.class));
                    } else {
                        activity.startActivity(new Intent(activity, ChooseAddressActivity.class));
                    }
                    activity.finish();
                }
            }

            @Override
            public void onError(List<WsError> errors) {
                // isAdded guards the later getResources and getActivity calls, which fail or
                // return null once the fragment is detached. Each error then gets its own toast.
                if (!isAdded()) {
                    return;
                }
                for (WsError error : errors) {
                    warnManager.makeActivityToast(getActivity(), error.getMessage(), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
                }
            }
        });


    }


}
