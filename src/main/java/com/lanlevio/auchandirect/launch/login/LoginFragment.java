/*
 * Shows the login screen: an email and password form, a password visibility toggle, a
 * forgot-password dialog and a link to account creation. The fields start from the email passed in
 * the arguments or from the stored session login, and saved instance state overrides both. On
 * connect, userManager.loginAction runs asynchronously, then addressesManager.startAddressChooser
 * picks the next activity and the host activity is finished. A remote log event goes through
 * userManager.getSplunkResponses on both outcomes. Every asynchronous callback checks isAdded()
 * before touching views or resources, because results can arrive after the fragment has detached.
 */
package com.lanlevio.auchandirect.launch.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.base.Strings;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TorvariaTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerDimension;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.utils.KeyboardUtils;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.launch.address.create.CreateAddressActivity;
import com.lanlevio.auchandirect.launch.createaccount.CreateAccountActivity;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.splunk_response.Splunk_Model.Event;
import com.lanlevio.edrive.manager.splunk_response.Splunk_Model.Metadata;
import com.lanlevio.edrive.manager.splunk_response.Splunk_Model.SplunkBody;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.ws.requests.ReinitPasswordRequestBody;
import com.lanlevio.edrive.manager.user.ws.responses.ResetPasswordResponse;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.WsDelegate;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.EOFException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends BaseFragment {

    /**
     * Used as the Logcat tag by the forgot-password callbacks.
     */
    public static final String TAG = "LoginFragment";

    /**
     * Bundle key for the email field's text. It is written in onSaveInstanceState and read back in
     * onViewCreated.
     */
    private static final String STATE_LOGIN = "refreshLogin";
    /**
     * Bundle key for the password field's text, paired with STATE_LOGIN on both save and restore.
     */
    private static final String STATE_PASSWORD = "password";

    @Inject
    protected WarnManager warnManager;

    @Inject
    protected UserManager userManager;

    @Inject
    protected AddressesManager addressesManager;

    @Inject
    TrackerManager trackerManager;

    @Inject
    TorvariaTracker torvariaTracker;

    @Inject
    AdobeTracker adobeTracker;

    @Inject
    protected Config config;

    @Inject
    WsManager wsManager;

    @BindView(R.id.fragment_login_et_mail)
    TextInputEditText etMail;

    @BindView(R.id.input_fragment_login_et_mail)
    TextInputLayout inputEtMail;

    @BindView(R.id.fragment_login_et_password)
    TextInputEditText etPassword;

    @BindView(R.id.input_fragment_login_et_password)
    TextInputLayout inputEtPassword;

    @BindView(R.id.fragment_login_btn_show_password)
    Button btnShowPassword;

    @BindView(R.id.fragment_login_btn_connection)
    Button btnConnection;

    @BindView(R.id.fragment_login_btn_forgot_password)
    Button btnForgotPassword;

    @BindView(R.id.fragment_login_btn_new_user)
    Button btnNewUser;

    @BindView(R.id.fragment_login_fl_loading)
    FrameLayout flLoading;

    TextView tvInfo;

    /**
     * Prefill email for the login field, read from the arguments in onCreate. The forgot-password
     * dialog later overwrites it with the address it submitted, and the reset callbacks read it
     * back to store it.
     */
    private String emailUser;
    /**
     * Name of the private SharedPreferences file where a successful reset request records its
     * email under the key "forgottenPasswordEmail".
     */
    public static final String PREF_NAME = "shared_preferences_app_password_forgoten";
    /**
     * Argument key used by newInstance and read in onCreate.
     */
    public static final String EMAIL_FORGOTEN_PASSWORD = "EMAIL_FORGOTEN_PASSWORD";

    @Override
    protected void initializeInjection() {
        // Fills the @Inject fields from the component for the host activity. Until this runs, the
        // managers and trackers are null.
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Factory that carries the prefill email through the fragment arguments, so it survives the
     * fragment being recreated. A null or empty email makes onViewCreated fall back to the session
     * login.
     */
    public static LoginFragment newInstance(String email) {
        LoginFragment fragmentLogin = new LoginFragment();
        Bundle args = new Bundle();
        args.putString(EMAIL_FORGOTEN_PASSWORD, email);
        fragmentLogin.setArguments(args);
        return fragmentLogin;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance. In that case
        // emailUser stays null.
        if (getArguments() != null) {
            emailUser = getArguments().getString(EMAIL_FORGOTEN_PASSWORD);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the view
        // itself.
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        // Injection binds
        ButterKnife.bind(this, view);

        // Uses a plain lookup, which returns null instead of failing when the id is absent from
        // the layout. The required @BindView bindings above would fail instead.
        tvInfo = (TextView) view.findViewById(R.id.fragment_login_tv_info);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The info text is HTML markup from a string resource, so it is rendered through
        // Html.fromHtml.
        if (tvInfo != null) {
            tvInfo.setText(Html.fromHtml(getActivity().getString(R.string.fragment_login_connection_multi_account)));
        }

        // Applies the font and rounded background before any text is set. setTypeFace dereferences
        // every bound view except tvInfo.
        setTypeFace();
        setRoundedDrawable(getContext(), btnConnection);

        if (!Strings.isNullOrEmpty(emailUser)) {
            etMail.setText(emailUser);
        } else {
            etMail.setText(userManager.getUserSession().getLogin());
        }

        // Listeners are attached after the initial setText, so the prefill does not run the
        // watcher. The restore below does run it, but it only clears errors, and none exist yet.
        etMail.addTextChangedListener(etTextWatcher);

        etPassword.addTextChangedListener(etTextWatcher);
        btnShowPassword.setOnClickListener(btnShowPasswordClickListener);
        btnConnection.setOnClickListener(btnConnectionClickListener);
        btnForgotPassword.setOnClickListener(btnForgotPasswordClickListener);
        btnNewUser.setOnClickListener(btnNewUserClickListener);

        // Restored text is applied last, so after a rotation it replaces both the argument email
        // and the session login. A missing key sets null, which leaves the field empty.
        if (savedInstanceState != null) {
            etMail.setText(savedInstanceState.getString(STATE_LOGIN));
            etPassword.setText(savedInstanceState.getString(STATE_PASSWORD));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // ======================= Tracking ======================
        trackerManager.sendTrackPageView("/compte/identification", new TrackerDimension[]{new TrackerDimension(1, "Mon Compte identification")});
        // Runs on every resume, so coming back from another activity sends the page view and the
        // state again.
        adobeTracker.setPageData("identification", "/connexion/identification",
                "connexion", "identification", "")
                .sendTrackState(AdobeTrackerGlobal.STATE_CONNEXION);
        // ======================= Fin Tracking ======================

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Both field texts are saved so that onViewCreated can restore them when the fragment is
        // recreated.
        outState.putString(STATE_LOGIN, etMail.getText().toString());
        outState.putString(STATE_PASSWORD, etPassword.getText().toString());
    }

    // ==============================================================
    // Listeners
    // ==============================================================

    /**
     * TextWatcher listener on EditTexts
     */
    private TextWatcher etTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Any edit in either field clears the errors on both layouts and resets their hint style
        // to the no-text appearance. The error styling set by the login error handler therefore
        // lasts only until the next keystroke.
        @Override
        public void afterTextChanged(Editable editable) {
            // Si besoin, on supprime les erreurs à la saisie de texte
            if (inputEtMail.getError() != null && !inputEtMail.getError().toString().isEmpty()) {
                inputEtMail.setError(null);
                inputEtMail.setHintTextAppearance(R.style.TextFloatLabelAppearanceNoText);
            }
            if (inputEtPassword.getError() != null && !inputEtPassword.getError().toString().isEmpty()) {
                inputEtPassword.setError(null);
                inputEtPassword.setHintTextAppearance(R.style.TextFloatLabelAppearanceNoText);
            }
        }
    };

    /**
     * Listener click on the Button to show password
     */
    private View.OnClickListener btnShowPasswordClickListener = new View.OnClickListener() {
        // A null transformation method means the password is currently shown in clear. Each branch
        // switches the state, sets the button text and accessibility description to match the new
        // state, and tracks "masque" or "visible".
        @Override
        public void onClick(View view) {
            // On sauvegarde le curseur avant le switch
            int selectionPosition = etPassword.getSelectionEnd();

            // Holds the tracking label chosen by the branch below, sent once after the switch.
            String onEventAction;

            // On change le type d'affichage du mot de passe
            if (etPassword.getTransformationMethod() == null) {
                // The button label names the action now available. After masking, it offers to
                // show the password again.
                btnShowPassword.setText(R.string.login_see_password);
                // Replacing the transformation method resets the cursor. The selection saved above
                // is restored after the branch so typing continues where it was.
                etPassword.setTransformationMethod(new PasswordTransformationMethod());
                onEventAction = "masque";

                // The content description is set to match the button's new label.
                btnShowPassword.setContentDescription(getString(R.string.fragment_login_btn_show_password_accessibility));
            } else {
                // Clearing the transformation shows the text in clear, so the button now offers to
                // hide it.
                btnShowPassword.setText(R.string.login_hide_password);
                etPassword.setTransformationMethod(null);
                onEventAction = "visible";

                btnShowPassword.setContentDescription(getString(R.string.fragment_login_btn_hide_password_accessibility));
            }

            // On remet le curseur à sa position initiale (après le switch)
            etPassword.setSelection(selectionPosition);

            // On track
            trackerManager.sendTrackEvent("Connexion", "Visibilite mdp", onEventAction);
        }
    };

    /**
     * Listener click on the Button to connect
     */
    private View.OnClickListener btnConnectionClickListener = new View.OnClickListener() {
        // Shows the loading overlay, then calls loginAction with the raw field texts (not trimmed)
        // and a delegate. The overlay is hidden in both delegate branches, but only while the
        // fragment is still added.
        @Override
        public void onClick(View view) {
            // On track
            trackerManager.sendTrackEvent("Connexion", "Se connecter", "mail");

            // Splunk
            final String deviceName = Build.MANUFACTURER+" "+Build.MODEL;
            // Built once per click and captured by both delegate branches, so the success and
            // error events carry the same device and OS description.
            final Metadata metadata = new Metadata("2.7.0", "Android "+Build.VERSION.RELEASE, deviceName);

            // On lance les animations
            flLoading.setVisibility(View.VISIBLE);

            // On tente la connexion
            userManager.loginAction(etMail.getText().toString(), etPassword.getText().toString(), true, new WsDelegate<Void>() {
                @Override
                public void onSuccess(Void data) {
                    // A success arriving after detach is dropped entirely. No logging and no
                    // navigation happen.
                    if (!isAdded()) {
                        return;
                    }
                    // On stoppe les animations
                    flLoading.setVisibility(View.GONE);

                    // Splunk
                    final Event model = new Event(metadata, "info", getString(R.string.splunk_success_user_name), getString(R.string.splunk_success_message), userManager.getUserSession().getLogin());
                    // The success event names the login from the refreshed user session, not the
                    // typed text. The error event further down uses the typed email.
                    final SplunkBody responses = new SplunkBody(model,getString(R.string.source_splunk_application));
                    // The log send happens before the address lookup starts and does not block it.
                    userManager.getSplunkResponses(config.getSplunkToken(), responses, wsManager);

                    // The Boolean result chooses the next screen. That handling is described on
                    // its onSuccess.
                    addressesManager.startAddressChooser(new WsDelegate<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {
                            // The delegate can return after the fragment is detached. Torvaria is
                            // told and activities are only started while it is added. true leads
                            // to address creation, false to address choice, and either way the
                            // host activity is finished.
                            if (isAdded()) {
                                // Sending values to Torvaria
                                torvariaTracker.sendLogin(getContext());

                                if (data) {
                                    startActivity(new Intent(getActivity(), CreateAddressActivity.class));
                                } else {
                                    startActivity(new Intent(getActivity(), ChooseAddressActivity.class));
                                }

                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onError(List<WsError> errors) {
                            // Address lookup errors leave the user on the login screen. Each error
                            // becomes its own toast.
                            if (!isAdded()) {
                                return;
                            }
                            // Pour chaque erreur, on affiche un toast
                            for (WsError wsError : errors) {
                                // One error toast per WsError, all using the normal toast duration
                                // from resources.
                                warnManager.makeActivityToast(getActivity(), wsError.getMessage(), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
                            }
                        }
                    });
                }

                @Override
                public void onError(List<WsError> errors) {
                    // The overlay is hidden and the errors are shown only while the fragment is
                    // attached. Otherwise the error is not logged either.
                    if (isAdded()) {
                        // On stoppe les animations
                        flLoading.setVisibility(View.GONE);
                        // Default text for the error log event. Each handled error except
                        // "network" replaces it, so the last such error wins. For example, the
                        // list [email, network] logs the email error's message.
                        String message = getString(R.string.error_splunk_message);

                        if (getActivity() != null && isAdded()) {
                            // Pour chaque erreur, on va traiter chacune suivant leur type
                            for (WsError wsError : errors) {
                                // Errors are routed by type. Email and password types mark their
                                // own input layout, "network" shows the connectivity toast, and
                                // any other type becomes a toast.
                                switch (wsError.getType()) {
                                    case "RCW_WEBACCOUNT_EMAIL_UNKNOWN":
                                    case "email":
                                        inputEtMail.setError(wsError.getMessage());
                                        inputEtMail.setHintTextAppearance(R.style.TextFloatLabelAppearanceError);
                                        // The email field takes focus on an email error whatever
                                        // the order of the errors. A password error only takes
                                        // focus when the email field does not hold it.
                                        inputEtMail.requestFocus();
                                        message = wsError.getMessage();
                                        break;
                                    case "password":
                                    case "wrong_password":
                                    case "wrong_password_format":
                                    case "RCW_INVALID_PWD":
                                        inputEtPassword.setError(wsError.getMessage());
                                        inputEtPassword.setHintTextAppearance(R.style.TextFloatLabelAppearanceError);
                                        // If the list holds a password error and then an email
                                        // error, the password field focuses first and the email
                                        // field then takes focus. The email field ends up focused
                                        // in either order.
                                        if (!inputEtMail.hasFocus()) {
                                            inputEtPassword.requestFocus();
                                        }
                                        message = wsError.getMessage();
                                        break;
                                    case "network":
                                        // A network error does not change message, so the logged
                                        // text stays the default or a previous error's message.
                                        showNoConnectionToast();
                                        break;
                                    default:
                                        // Unrecognised types are shown as a toast instead of a
                                        // field error.
                                        warnManager.makeActivityToast(getActivity(), wsError.getMessage(), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
                                        message = wsError.getMessage();
                                        break;
                                }
                            }
                        }
                        // Splunk
                        final Event modelError = new Event(metadata, "error", getString(R.string.splunk_error_user_name), message, etMail.getText().toString());
                        // Sent after all errors have been processed, carrying the typed email and
                        // the chosen message.
                        final SplunkBody responsesError = new SplunkBody(modelError,getString(R.string.source_splunk_application));
                        userManager.getSplunkResponses(config.getSplunkToken(), responsesError, wsManager);
                    }
                }
            }, wsManager);
        }
    };

    /**
     * Listener click on the Button to reset password
     */
    private View.OnClickListener btnForgotPasswordClickListener = new View.OnClickListener() {
        // Tracks the dialog opening with three trackers, then builds the reset dialog. After it is
        // shown, the dialog's email field is prefilled from the login field.
        @Override
        public void onClick(View view) {
            // ======================= Tracking ======================
            adobeTracker.setPageData("identification", "/connexion/demande-reinit-mdp",
                    "connexion", "mdp oublie", "")
                    .sendTrackState(AdobeTrackerGlobal.STATE_CHANGEMDP);
            trackerManager.sendTrackEvent("Connexion", "Mot de passe oublie");
            trackerManager.sendTrackPageView("/connexion/demande-reinit-mdp");
            // ======================= Fin Tracking ======================

            String positiveText = getString(R.string.forgot_password_dialog_btn_send_email);
            String negativeText = getString(R.string.forgot_password_dialog_btn_cancel);

            // autoDismiss(false) keeps the dialog open when a button is pressed. The positive
            // branch can then show validation errors in place, and every other path calls
            // dismiss() itself.
            final MaterialDialog forgotPasswordDialog = new MaterialDialog.Builder(getActivity())
                    .title(getString(R.string.forgot_password_dialog_title))
                    .customView(R.layout.dialog_forgot_password, false)
                    .positiveText(positiveText)
                    .negativeText(negativeText)
                    .autoDismiss(false)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(final MaterialDialog dialog) {
                            // Tracking forgot password
                            adobeTracker.sendTrackAction(AdobeTrackerGlobal.ACTION_REINITIATEPWD);

                            // Without connectivity the dialog closes and a toast explains why. No
                            // request is sent.
                            if (NetworkUtils.isConnected(getActivity())) {
                                final MaterialEditText dialogEmail = (MaterialEditText) dialog.findViewById(R.id.dialog_forgot_password_et_email);
                                String userEmail = dialogEmail.getText().toString().trim();

                                // An empty entry and a badly formed entry get different error
                                // texts, and the dialog stays open for correction.
                                if (userEmail.isEmpty()) {
                                    dialogEmail.setError(getResources().getString(R.string.error_forgot_password_dialog_email_not_filled));
                                } else if (!isValidEmail(userEmail)) {
                                    dialogEmail.setError(getResources().getString(R.string.error_forgot_password_dialog_email_not_valid));
                                } else {
                                    // While the request runs, the dialog shows the loading view in
                                    // place of the email field. The dialog is dismissed when
                                    // either callback ends.
                                    dialog.findViewById(R.id.dialog_forgot_password_loading).setVisibility(View.VISIBLE);
                                    dialogEmail.setVisibility(View.GONE);
                                    // Stored in the field so the callbacks can persist it. The
                                    // callbacks read emailUser, not this local value.
                                    emailUser = userEmail;
                                    // forget password request
                                    Call<ResetPasswordResponse> resetPasswordCall = wsManager.getUserService().reinitPassword(new ReinitPasswordRequestBody(userEmail));

                                    // Retrofit's enqueue runs the request asynchronously and
                                    // delivers onResponse or onFailure on the Android main thread,
                                    // so the callbacks may touch views.
                                    resetPasswordCall.enqueue(new Callback<ResetPasswordResponse>() {

                                        @Override
                                        public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                                            // Retrofit gives a null body for non-2xx responses.
                                            // Such a response is only logged, with no toast and
                                            // nothing stored.
                                            if (isAdded() && response != null && response.body() != null) {
                                                warnManager.makeActivityToast(getActivity(), response.body().getAlertMessage(), R.style.NormalWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
                                                SharedPreferences resetPasswordPreference = getActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = resetPasswordPreference.edit();
                                                // Records the address the reset was requested for in
                                                // the PREF_NAME preferences. commit() writes
                                                // synchronously.
                                                editor.putString("forgottenPasswordEmail", emailUser);
                                                editor.commit();
                                            } else {
                                                // Also reached when the fragment has detached,
                                                // because the isAdded check shares this condition.
                                                Log.e(TAG, "Unable to read resetPasswordCall answer");
                                            }
                                            // Dismissed on every outcome, whether the body was
                                            // read or not.
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                                            // After detach, the dialog is still closed but no
                                            // toast or preference write happens.
                                            if (!isAdded()) {
                                                dialog.dismiss();
                                                return;
                                            }
                                            // An empty body is treated as a success
                                            if (EOFException.class.isInstance(t)) {
                                                // Shows the generic success text, because there is
                                                // no body to read an alert message from. The email
                                                // is stored the same way as in onResponse.
                                                warnManager.makeActivityToast(getActivity(), getResources().getString(R.string.forgot_password_dialog_success), R.style.NormalWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
                                                SharedPreferences resetPasswordPreference = getActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = resetPasswordPreference.edit();
                                                editor.putString("forgottenPasswordEmail", emailUser);
                                                editor.commit();
                                            } else {
                                                Log.e(TAG, "resetPasswordCall failure", t);
                                                // Other failures show the throwable's message when
                                                // it has one. A null or empty message falls back to
                                                // a generic reset error.
                                                if (t.getMessage() != null && !t.getMessage().isEmpty()) {
                                                    warnManager.makeActivityToast(getActivity(), t.getMessage(), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
                                                } else {
                                                    warnManager.makeActivityToast(getActivity(), getString(R.string.error_forgot_password_undefined), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
                                                }

                                            }
                                            // Dismissed after both the success path and the error
                                            // path.
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            } else {
                                // Dismissed before the toast, so the warning is not shown over the
                                // dialog.
                                dialog.dismiss();
                                warnManager.makeActivityToast(getActivity(), getString(R.string.error_forgot_password_network_unvailable), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
                            }
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Dismissing the dialog hides the soft keyboard and clears the
                            // activity's focused view, so no field keeps focus with its keyboard
                            // open.
                            KeyboardUtils.hideSoftKeyboard(getActivity());
                            View view = getActivity().getCurrentFocus();
                            if (view != null) {
                                view.clearFocus();
                            }
                        }
                    })
                    .cancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling the dialog (back key or touch outside) does the same
                            // cleanup as dismissing it.
                            KeyboardUtils.hideSoftKeyboard(getActivity());
                            View v = getActivity().getCurrentFocus();
                            if (v != null) {
                                v.clearFocus();
                            }
                        }
                    })
                    .show();

            // The custom view exists once show() has returned, because the builder was given a
            // custom layout. The null check guards the cast and lookup below.
            if (forgotPasswordDialog.getCustomView() != null) {
                EditText dialogEmail = (EditText) forgotPasswordDialog.getCustomView().findViewById(R.id.dialog_forgot_password_et_email);

                // On affiche le mail saisi
                if (isValidEmail(etMail.getText().toString())) {
                    // The dialog is prefilled only when the login field holds a well-formed
                    // address. "jean@" leaves the dialog field empty.
                    dialogEmail.setText(etMail.getText());
                }
            }
        }
    };

    /**
     * Listener click on the Button to create an account
     */
    private View.OnClickListener btnNewUserClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both trackers record the tap before the connectivity check, so it is tracked even
            // when offline.
            adobeTracker.sendTrackAction(AdobeTrackerGlobal.ACTION_CREATEACCOUNT);
            // On track
            trackerManager.sendTrackEvent("Connexion", "Creation nouveau compte");

            // On regarde si le réseau est disponible
            if (NetworkUtils.isConnected(getActivity())) {
                // The account creation screen is started by the host activity. This screen stays
                // in the back stack, unlike after a login.
                getActivity().startActivity(new Intent(getActivity(), CreateAccountActivity.class));
            } else {
                showNoConnectionToast();
            }
        }
    };

    /**
     * Check is the email is valid
     *
     * @param target
     * @return Email valid or not
     */
    private boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Show a warn with a message indicating an network issue
     */
    private void showNoConnectionToast() {
        // Guards against a detached fragment, because the login error delegate can call this after
        // an asynchronous result.
        if (getActivity() != null && isAdded()) {
            warnManager.makeActivityToast(getActivity(), getString(R.string.error_login_network_unvailable), R.style.ErrorWarm,
                    getResources().getInteger(R.integer.toast_normal_duration), null);
        }
    }

    /**
     * Static, so it needs an explicit Context to read the colour resource. The view's existing
     * background is replaced.
     */
    public static void setRoundedDrawable(Context context, View rootView) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // GradientDrawable takes the radius in pixels, so the rounding looks smaller on denser
        // screens.
        shape.setCornerRadius(20F);
        shape.setColor(context.getResources().getColor(R.color.login_btn_connect));
        rootView.setBackgroundDrawable(shape);
    }

    private void setTypeFace() {
        // Loads the font from the assets on every call and applies it to all the form's text
        // views. The activity must be attached, because its AssetManager is used.
        Typeface semiBoldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        if (tvInfo != null) {
            tvInfo.setTypeface(semiBoldTypeface);
        }
        // These bound views are required by ButterKnife, so they are used without null checks.
        // Only tvInfo needs one.
        etMail.setTypeface(semiBoldTypeface);
        inputEtMail.setTypeface(semiBoldTypeface);
        etPassword.setTypeface(semiBoldTypeface);
        inputEtPassword.setTypeface(semiBoldTypeface);
        btnShowPassword.setTypeface(semiBoldTypeface);
        btnConnection.setTypeface(semiBoldTypeface);
        btnForgotPassword.setTypeface(semiBoldTypeface);
        btnNewUser.setTypeface(semiBoldTypeface);
    }
}
