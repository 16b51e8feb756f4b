/*
 * Builds and shows a password change dialog with previous, new and confirmation fields, show or
 * hide toggles for each, and a strength indicator for the new password. build shows the dialog
 * configured by builderFactory, then attaches text watchers that keep the save button enabled only
 * while all three fields hold non-blank text and checkPassword rates the new password 4. The save
 * callback from callBackFactory checks connectivity and that the new password equals its
 * confirmation, then calls userManager.modifyPasswordAction. On success it shows a toast and
 * dismisses the dialog. Each returned WsError is turned into a field error or a warning toast.
 * Because automatic dismissal is off, the dialog closes only through cancel, success or outside
 * dismissal, and every dismissal hides the soft keyboard.
 */
package com.lanlevio.auchandirect.main.myinformations.personalinformations;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.utils.KeyboardUtils;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.WsDelegate;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class PasswordModificationDialogFactory {

    /**
     * Every member is static, and the private constructor prevents instances.
     */
    private PasswordModificationDialogFactory() {
    }

    /**
     * Configures the title, the custom layout, both buttons and the save and cancel callback, but
     * does not show the dialog; build does that.
     */
    private static MaterialDialog.Builder builderFactory(final Activity activity,
                                                         final UserManager userManager,
                                                         final WsManager wsManager,
                                                         final WarnManager warnManager) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title(activity.getString(R.string.fragment_personal_informations_dialog_modify_password_title));
        builder.customView(R.layout.dialog_modify_password, true);
        builder.positiveText(activity.getString(R.string.modify_password_dialog_btn_save_new_password));
        builder.negativeText(activity.getString(R.string.modify_password_dialog_btn_cancel));
        // With automatic dismissal off, pressing save does not close the dialog, so it stays open
        // after a mismatch, an offline check or a server error, and callBackFactory dismisses it
        // itself.
        builder.autoDismiss(false);
        builder.callback(callBackFactory(activity, userManager, wsManager, warnManager));
        // Hides the soft keyboard on every kind of dismissal, whether cancel, success or any other
        // way the dialog is closed.
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                KeyboardUtils.hideSoftKeyboard(activity);
            }
        });
        return builder;
    }

    /**
     * Returns a dialog that is already showing; its views exist only after show(), which is why
     * the lookups and watchers come afterwards.
     */
    public static MaterialDialog build(final Activity activity,
                                       final UserManager userManager,
                                       final WsManager wsManager,
                                       final WarnManager warnManager) {
        final MaterialDialog passwordModificationDialog =
                builderFactory(activity, userManager, wsManager, warnManager).show();
        // All fields start empty, so save begins disabled until the watchers enable it.
        passwordModificationDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
        // Without a custom view no lookups, toggles or watchers are set up, and the dialog is
        // returned with save still disabled.
        if (passwordModificationDialog.getCustomView() != null) {
            // The three fields that enableValidateButtonDialog checks for non-blank text.
            final List<MaterialEditText> materialEditTextList = new ArrayList<>();

            final MaterialEditText etPreviousPassword = (MaterialEditText) passwordModificationDialog.findViewById(R.id.dialog_modify_password_et_previous_password);
            final MaterialEditText etNewPassword = (MaterialEditText) passwordModificationDialog.findViewById(R.id.dialog_modify_password_et_new_password);
            final MaterialEditText etNewPasswordConfirmation = (MaterialEditText) passwordModificationDialog.findViewById(R.id.dialog_modify_password_et_new_password_confirmation);
            final TextView commentTv = (TextView) passwordModificationDialog.findViewById(R.id.dialog_modify_password_rules);

            final ImageButton btnShowPreviousPassword = (ImageButton) passwordModificationDialog.getCustomView().findViewById(R.id.dialog_modify_password_btn_show_previous_password);
            final ImageButton btnShowNewPassword = (ImageButton) passwordModificationDialog.getCustomView().findViewById(R.id.dialog_modify_password_btn_show_new_password);
            final ImageButton btnShowNewPasswordConfirmation = (ImageButton) passwordModificationDialog.getCustomView().findViewById(R.id.dialog_modify_password_btn_show_new_password_confirmation);

            final ImageView ivPb = (ImageView) passwordModificationDialog.getCustomView().findViewById(R.id.dialog_modify_password_iv_pb);

            materialEditTextList.add(etPreviousPassword);
            materialEditTextList.add(etNewPassword);
            materialEditTextList.add(etNewPasswordConfirmation);

            // Shared by the previous-password and confirmation fields. It applies the non-blank
            // rule and the new-password strength level.
            TextWatcher passwordFieldsWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // unused
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // For example, previous "a", new "Abcdef1!" and confirmation "x" are all
                    // non-blank, and the new password has 8 chars with all four classes, so save
                    // is enabled. The confirmation does not have to match here, because onPositive
                    // checks that.
                    passwordModificationDialog.getActionButton(DialogAction.POSITIVE).setEnabled(enableValidateButtonDialog(materialEditTextList)
                            && checkPassword(etNewPassword.getText().toString()) == 4);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // unused
                }
            };

            // Each toggle switches only its own field between masked and clear text.
            btnShowPreviousPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePasswordVisibility(etPreviousPassword, btnShowPreviousPassword);
                }
            });
            btnShowNewPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePasswordVisibility(etNewPassword, btnShowNewPassword);
                }
            });
            btnShowNewPasswordConfirmation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePasswordVisibility(etNewPasswordConfirmation, btnShowNewPasswordConfirmation);
                }
            });

            etPreviousPassword.addTextChangedListener(passwordFieldsWatcher);
            etNewPasswordConfirmation.addTextChangedListener(passwordFieldsWatcher);
            // The new-password field has its own watcher because, besides the button state, it
            // updates the rule text and the strength image.
            etNewPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // unused
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int textStart, int textBefore,
                                          int textCount) {
                    passwordModificationDialog.getActionButton(DialogAction.POSITIVE).setEnabled(enableValidateButtonDialog(materialEditTextList));
                    // Each branch below sets the save button state itself, so the level decides
                    // the final state; only level 4 can leave save enabled.
                    switch (checkPassword(charSequence + "")) {
                        // Empty text: the strength image is hidden.
                        case 0:
                            commentTv.setText(R.string.modify_password_level_0);
                            passwordModificationDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                            ivPb.setVisibility(View.GONE);
                            break;
                        // Level 1 means fewer than 8 chars, or 8 or more chars that match no
                        // class, e.g. "________", since the underscore is neither a letter, a
                        // digit nor \W.
                        case 1:
                            commentTv.setText(R.string.modify_password_level_1);
                            passwordModificationDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                            ivPb.setImageResource(R.drawable.pwd_low);
                            ivPb.setVisibility(View.VISIBLE);
                            break;
                        // Level 2 is 8 or more chars from exactly one class, e.g. "abcdefgh".
                        case 2:
                            commentTv.setText(R.string.modify_password_level_2);
                            passwordModificationDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                            ivPb.setImageResource(R.drawable.pwd_low);
                            ivPb.setVisibility(View.VISIBLE);
                            break;
                        // Level 3 is 8 or more chars from two or three classes, e.g. "abcdefg1"
                        // (lower and digit).
                        case 3:
                            commentTv.setText(R.string.modify_password_level_3);
                            passwordModificationDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                            ivPb.setImageResource(R.drawable.pwd_medium);
                            ivPb.setVisibility(View.VISIBLE);
                            break;
                        // Level 4 needs all four classes, and save then still depends on every
                        // field being non-blank.
                        case 4:
                            commentTv.setText(R.string.modify_password_level_4);
                            ivPb.setImageResource(R.drawable.pwd_high);
                            passwordModificationDialog.getActionButton(DialogAction.POSITIVE).setEnabled(enableValidateButtonDialog(materialEditTextList));
                            break;
                        // Any other value falls back to the empty-password display with save
                        // disabled.
                        default:
                            commentTv.setText(R.string.modify_password_level_0);
                            passwordModificationDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                            ivPb.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // unused
                }
            });
            // Opens the keyboard once the dialog is showing and wired.
            KeyboardUtils.showSoftKeyboard(activity);
        }
        return passwordModificationDialog;
    }

    private static MaterialDialog.ButtonCallback callBackFactory(final Activity activity,
                                                                 final UserManager userManager,
                                                                 final WsManager wsManager,
                                                                 final WarnManager warnManager) {
        // The callback is built before the dialog's views exist, so onPositive looks the fields up
        // again from the dialog it receives.
        return new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(final MaterialDialog dialog) {
                // Offline, nothing is sent, a warning toast is shown and the dialog stays open.
                if (NetworkUtils.isConnected(activity)) {
                    final MaterialEditText etPreviousPassword = (MaterialEditText) dialog.findViewById(R.id.dialog_modify_password_et_previous_password);
                    final MaterialEditText etNewPassword = (MaterialEditText) dialog.findViewById(R.id.dialog_modify_password_et_new_password);
                    final MaterialEditText etNewPasswordConfirmation = (MaterialEditText) dialog.findViewById(R.id.dialog_modify_password_et_new_password_confirmation);
                    final String previousPassword = etPreviousPassword.getText().toString();
                    final String newPassword = etNewPassword.getText().toString();
                    // A mismatch only marks the confirmation field; no request is made and the
                    // dialog remains open for correction.
                    if (!newPassword.equals(etNewPasswordConfirmation.getText().toString())) {
                        etNewPasswordConfirmation.setError(activity.getResources().getString(R.string.dialog_modify_password_new_password_are_different));
                    } else {
                        // Hides the keyboard before the request so that the toast or the field
                        // errors it may produce are not covered.
                        KeyboardUtils.hideSoftKeyboard(activity);

                        // The result comes back through the WsDelegate, which either shows the
                        // success toast and closes the dialog or maps the errors.
                        userManager.modifyPasswordAction(previousPassword, newPassword, new WsDelegate<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.password_successfully_updated),
                                        Toast.LENGTH_LONG).show();
                                // Only success closes the dialog, and that also fires the dismiss
                                // listener that hides the keyboard.
                                dialog.dismiss();
                            }

                            @Override
                            public void onError(List<WsError> errors) {
                                // Every error in the list is handled, so one response can mark
                                // several fields and show several toasts.
                                for (WsError error : errors) {
                                    switch (error.getType()) {
                                        // A format error is shown on both the new and the
                                        // confirmation fields, since both hold the same value at
                                        // this point.
                                        case "wrong_password_format":
                                            etNewPassword.setError(error.getMessage());
                                            etNewPasswordConfirmation.setError(error.getMessage());
                                            break;
                                        // A rejected current password marks only the
                                        // previous-password field.
                                        case "wrong_password":
                                            etPreviousPassword.setError(error.getMessage());

                                            break;
                                        // Network errors show the message carried by the error
                                        // itself.
                                        case "network":
                                            warnManager.makeActivityToast(
                                                    activity,
                                                    error.getMessage(),
                                                    R.style.ErrorWarm,
                                                    activity.getResources().getInteger(R.integer.toast_normal_duration),
                                                    null);
                                            break;
                                        // Any other error type shows a generic failure message
                                        // instead of the server's text.
                                        default:
                                            warnManager.makeActivityToast(
                                                    activity,
                                                    activity.getString(R.string.modify_password_error),
                                                    R.style.ErrorWarm,
                                                    activity.getResources().getInteger(R.integer.toast_normal_duration),
                                                    null);
                                    }
                                }
                            }
                        }, wsManager);
                    }
                } else {
                    warnManager.makeActivityToast(
                            activity,
                            activity.getString(R.string.modify_password_error_network_unvailable),
                            R.style.ErrorWarm,
                            activity.getResources().getInteger(R.integer.toast_normal_duration),
                            null);
                }
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                // Dismissal has to be explicit here because automatic dismissal is off.
                dialog.dismiss();
            }
        };
    }


    /**
     * Check password security level between 0 and 4
     *
     * @param password The password to check
     * @return a value between 0 and 4
     */
    private static int checkPassword(String password) {
        // Returns 0 for null or empty, 1 below 8 chars, and otherwise a score based on how many of
        // the four classes occur. The mapping is 0 classes to 1, one class to 2, two or three
        // classes to 3, and four classes to 4.
        final Pattern lower;
        final Pattern upper;
        final Pattern digit;
        final Pattern special;
        lower = Pattern.compile("[a-z]");
        upper = Pattern.compile("[A-Z]");
        digit = Pattern.compile("[0-9]");
        // \W matches any char that is not an ASCII letter, a digit or an underscore, such as "!"
        // or a space.
        special = Pattern.compile("[\\W]");
        int value = 0;
        if (TextUtils.isEmpty(password))
            return 0;
        else if (password.length() < 8)
            return 1;
        else {
            // Each class adds at most 1 however many times it occurs, e.g. "Password1" counts
            // lower, upper and digit for 3 and so returns 3, while "Password1!" scores 4.
            if (lower.matcher(password).find())
                value++;
            if (upper.matcher(password).find())
                value++;
            if (digit.matcher(password).find())
                value++;
            if (special.matcher(password).find())
                value++;
            if (value < 1)
                return 1;
            else if (value < 2)
                return 2;
            else if (value <= 3)
                return 3;
            else
                return 4;
        }
    }

    /**
     * Shows or hides the password and updates the toggle button icon
     */
    private static void togglePasswordVisibility(EditText editText, ImageButton btnView) {
        // A null transformation means the text is shown in clear, so this branch masks it and
        // swaps the icon, and the else branch shows the text again.
        if (editText.getTransformationMethod() == null) {
            btnView.setImageResource(R.drawable.img_mdp_invisible);
            editText.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            btnView.setImageResource(R.drawable.img_mdp_visible);
            editText.setTransformationMethod(null);
        }
    }

    /**
     * Returns true only when every field holds text beyond whitespace, e.g. "   " trims to length
     * 0 and disables save. An empty list returns true.
     */
    private static boolean enableValidateButtonDialog(List<MaterialEditText> materialEditTextList) {
        boolean enable = true;
        for (MaterialEditText edt : materialEditTextList) {
            if (edt.getText().toString().trim().length() == 0) {
                enable = false;
            }
        }

        return enable;
    }
}
