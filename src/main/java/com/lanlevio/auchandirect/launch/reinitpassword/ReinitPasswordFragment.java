/*
 * Shows the password reset page in the shared WebView fragment and reacts to the anchors that page
 * reaches. newInstance stores the reset id and token as arguments, and getUrl reads them back into
 * the configured URL. handleAnchors, called from the parent's WebViewClient, either opens the
 * login screen with the remembered email or closes the activity.
 */
package com.lanlevio.auchandirect.launch.reinitpassword;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewSecuredFragment;
import com.lanlevio.edrive.manager.ws.WsManager;

import javax.inject.Inject;

public class ReinitPasswordFragment extends AbstractWebViewSecuredFragment {

    public static final String TAG = "ReinitPasswordFragment";
    @Inject
    WsManager wsManager;
    /**
     * Keeps the login screen from being opened twice, since a later page finish can report a
     * success anchor again.
     */
    boolean alreadyCalledRefreshToken = false;

    public static Fragment newInstance(String forgottenPasswordId, String forgottenPasswordToken) {
        ReinitPasswordFragment reinitPasswordFragment = new ReinitPasswordFragment();

        Bundle arguments = new Bundle();
        arguments.putString("forgottenPasswordId", forgottenPasswordId);
        arguments.putString("forgottenPasswordToken", forgottenPasswordToken);
        reinitPasswordFragment.setArguments(arguments);

        return reinitPasswordFragment;
    }

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    @Override
    protected String getUrl() {
        String forgottenPasswordId = getArguments().getString("forgottenPasswordId");
        String forgottenPasswordToken = getArguments().getString("forgottenPasswordToken");

        // The config value is a format string: its first placeholder receives the id and its
        // second the token, in that order.
        return String.format(config.getREINIT_PASSWORD(), forgottenPasswordId, forgottenPasswordToken);
    }

    @Override
    protected void handleAnchors(String anchor) {
        // Both spellings of the success anchor are matched by prefix, so text after the word still
        // counts.
        if (anchor != null &&
                !alreadyCalledRefreshToken &&
                (anchor.startsWith("#success") || anchor.startsWith("#sucess"))) {
            alreadyCalledRefreshToken = true;
            // The saved email is read and then removed with a synchronous commit, so it reaches
            // LoginActivity only once; a missing value gives an empty string.
            String email = getActivity().getSharedPreferences("shared_preferences_app_password_forgoten", Context.MODE_PRIVATE).getString("forgottenPasswordEmail", "");
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("shared_preferences_app_password_forgoten", Context.MODE_PRIVATE).edit();
            editor.remove("forgottenPasswordEmail");
            editor.commit();
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("EMAIL_FORGOTEN_PASSWORD", email);
            startActivity(intent);
        } else if ("#retour".equalsIgnoreCase(anchor) && getActivity() != null) {
            getActivity().finish();
        }
    }
}
