/*
 * Shows the address-creation web form for the logged-in user and acts on the anchors the page
 * navigates to. getUrl fills the configured template with the session ID and token. onResume
 * reports the page view to both trackers. handleAnchors turns a valid "#addresscreated_" anchor
 * into a user-detail request followed by the address chooser, and closes the screen on "#retour".
 * The loader is shown through a StartLoadingEvent on the default EventBus, which the hosting
 * activity handles.
 */
package com.lanlevio.auchandirect.launch.address.create;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerDimension;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewSecuredFragment;
import com.lanlevio.edrive.manager.user.ws.responses.UserDetailResponse;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.utils.WsDelegate;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateAddressFragment extends AbstractWebViewSecuredFragment {

    public static final String TAG = CreateAddressFragment.class.getSimpleName();

    /**
     * Minimum number of "_"-separated parts that a created-address anchor must have.
     */
    private static final int MIN_LENGTH_ANCHOR = 4;
    /**
     * Index of the part that must be all digits.
     */
    private static final int INDEX_BACK = 2;

    @Inject
    TrackerManager trackerManager;
    @Inject
    AdobeTracker adobeTracker;
    @Inject
    WsManager wsManager;

    /**
     * Returns a new instance of this fragment.
     * @return The fragment to use.
     */
    public static Fragment newInstance() {
        return new CreateAddressFragment();
    }

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    @Override
    protected String getUrl() {
        // Without a logged-in session the URL is an empty string. Otherwise the template receives
        // the session ID first and the token second.
        return userManager.getUserSession() != null && userManager.getUserSession().isLogged()
                ? String.format(config.getCreateAddressURL(),
                        userManager.getUserSession().getID(),
                        userManager.getUserSession().getToken())
                : "";
    }

    @Override
    public void onResume() {
        super.onResume();

        // The same page path is sent to both trackers, each in its own format.
        trackerManager.sendTrackPageView("/compte/creation-adresse-livraison", new TrackerDimension[]{new TrackerDimension(1, "Mon Compte identification")});

        adobeTracker.setPageData("compte", "/compte/creation-adresse-livraison", "compte", "creation adresse livraison", "")
                .sendTrackState(AdobeTrackerGlobal.STATE_CREATE_ADRESS);
    }

    @Override
    protected void handleAnchors(String url) {
        // A null url matches neither branch, so nothing happens.
        if (url != null && url.startsWith("#addresscreated_")) {
            String[] split = url.split("_");
            // Example: "#addresscreated_12_345_x" splits into 4 parts, and part 2 is "345", which
            // is all digits, so the anchor is accepted. "#addresscreated_12_ab" has only 3 parts
            // and goes to the error branch. String.split drops trailing empty parts, so
            // "#addresscreated_1_2_" also gives only 3 parts.
            if (split.length >= MIN_LENGTH_ANCHOR && split[INDEX_BACK].matches("^\\p{Digit}+$")) {
                // The loader is shown before the request so that it covers the wait. The host
                // activity hides it again only on its next resume.
                EventBus.getDefault().post(new StartLoadingEvent());
                // This request authenticates with getWsToken, not with the token placed in the
                // page URL.
                wsManager.getUserService().getUserDetailInfo(userManager.getUserSession().getID(), userManager.getUserSession().getWsToken())
                        .enqueue(new Callback<UserDetailResponse>() {
                            @Override
                            public void onResponse(Call<UserDetailResponse> call, Response<UserDetailResponse> response) {
                                // Retrofit calls onResponse for any HTTP response, including error
                                // statuses. The body is not read, and the chooser starts in every
                                // case.
                                Log.d(TAG, "Address create.");

                                // On success the chooser activity opens and the host finishes, so
                                // going back does not return to this form. On error, one long
                                // toast is shown per error.
                                addressesManager.startAddressChooser(new WsDelegate<Boolean>() {

                                    @Override
                                    public void onSuccess(Boolean param) {
                                        startActivity(new Intent(getActivity(), ChooseAddressActivity.class));
                                        getActivity().finish();
                                    }

                                    @Override
                                    public void onError(List<WsError> errors) {
                                        for (WsError error : errors) {
                                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(Call<UserDetailResponse> call, Throwable t) {
                                // String.valueOf keeps the log message non-null when the throwable
                                // has no message.
                                Log.e(TAG, String.valueOf(t.getMessage()), t);
                                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                                // A failed request pops the back stack and also closes the host
                                // activity.
                                getFragmentManager().popBackStack();
                                getActivity().finish();
                            }
                        });
            } else {
                // A malformed anchor shows a short toast and pops the back stack but leaves the
                // activity running.
                Toast.makeText(getContext(), "Erreur de saisie", Toast.LENGTH_SHORT).show();
                getFragmentManager().popBackStack();
            }
        } else if ("#retour".equalsIgnoreCase(url)) {
            // "#retour" is compared case-insensitively.
            getFragmentManager().popBackStack();
            getActivity().finish();
        }
    }
}
