/*
 * Shows a web page for account convergence and logs the user in from an anchor the page emits.
 * newInstance stores the ID and token as arguments, onCreate copies them into fields, and getUrl
 * formats them into the configured URL. handleAnchors parses "#convergenceRCW_<id>_<token>", sends
 * the login request with those two values, and on a successful response with a body saves the new
 * session and continues through onSuccess.
 */
package com.lanlevio.auchandirect.launch.convergencercw;

import android.os.Bundle;
import android.util.Log;
import android.support.v4.app.Fragment;

import com.lanlevio.auchandirect.launch.webs.AbstractWebViewSecuredFragment;
import com.lanlevio.edrive.manager.user.ws.responses.LogResponse;
import com.lanlevio.edrive.manager.ws.WsManager;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConvergenceRcwFragment extends AbstractWebViewSecuredFragment {
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String KEY_USER_ID = "ConvergenceRcw.KEY_USER_ID";
    private static final String KEY_TOKEN = "ConvergenceRcw.KEY_TOKEN";

    public static final String TAG = "ConvergenceRcw";

    private String userId;

    private String token;

    @Inject WsManager wsManager;

    /**
     * Returns a new instance of this fragment for the given user id and token.
     * @return The fragment to use.
     */
    public static Fragment newInstance(String userId, String token) {
        ConvergenceRcwFragment fragment = new ConvergenceRcwFragment();
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, userId);
        args.putString(KEY_TOKEN, token);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both fields stay null.
        if (getArguments() != null) {
            userId = getArguments().getString(KEY_USER_ID);
            token = getArguments().getString(KEY_TOKEN);
        }
    }

    @Override
    protected String getUrl() {
        // The template receives the user ID first and the token second.
        return String.format(config.getConvergenceRcw(), userId, token);
    }

    @Override
    protected void handleAnchors(String url) {
        if (url != null && url.startsWith("#convergenceRCW_")) {
            // Example: "#convergenceRCW_42_abc" splits into ["#convergenceRCW", "42", "abc"].
            // Fewer than 3 parts returns silently and sends no request. Parts after the third are
            // ignored, so a token that contains "_" is cut at its first underscore.
            final String[] split = url.split("_");
            if (split.length < 3) {
                return;
            }
            // These locals hide the fields, so the login uses the values from the anchor, not the
            // ones from the arguments.
            final String userId = split[1];
            final String token = split[2];

            wsManager.getUserService().actionLogin(userId, token).enqueue(new Callback<LogResponse>() {
                @Override
                public void onResponse(Call<LogResponse> call, Response<LogResponse> response) {
                    // Only a successful response with a body saves the session and routes on as a
                    // login does. Error responses and failures leave the current session untouched.
                    if (response.isSuccessful() && response.body() != null) {
                        userManager.saveNewUserSession(response.body(), userId);
                        onSuccess(null);
                    }
                }

                @Override
                public void onFailure(Call<LogResponse> call, Throwable t) {
                    // A failure is only logged. The user stays on the page and sees no message.
                    Log.e(TAG, "Convergence login request failed", t);
                }
            });

        } else if ("#retour".equalsIgnoreCase(url)) {
            // Finishes the host without popping the back stack.
            getActivity().finish();
        }
    }
}
