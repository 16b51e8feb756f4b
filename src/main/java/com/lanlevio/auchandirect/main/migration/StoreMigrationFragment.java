/*
 * Full-screen dialog telling the user the store has moved, with title, text and button label taken
 * from its arguments. The button either opens an app's store page or opens a web address,
 * depending on a flag chosen at creation. Window size and system UI flags are applied in onStart.
 * When the dialog is destroyed while hosted by MainActivity, that activity is finished too.
 */
package com.lanlevio.auchandirect.main.migration;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;
import com.lanlevio.auchandirect.main.MainActivity;

public class StoreMigrationFragment extends BaseDialogFragment {

  public static final String TAG = "StoreMigrationFragment";

  /**
   * Argument keys written by newInstance and read back in onViewCreated and in the button click.
   */
  private static final String MIGRATION_TITLE = "MIGRATION_TITLE";
  private static final String MIGRATION_DESCRIPTION = "MIGRATION_DESCRIPTION";
  private static final String MIGRATION_BTN_LABEL = "MIGRATION_BTN_LABEL";
  private static final String MIGRATION_REDIRECTION_TO_APP = "MIGRATION_REDIRECTION_TO_APP";
  private static final String MIGRATION_URL_APP_REDIRECTION = "MIGRATION_URL_APP_REDIRECTION";
  private static final String MIGRATION_URL_SITE_REDIRECTION = "MIGRATION_URL_SITE_REDIRECTION";

  @BindView(R.id.migration_title_tv)
  TextView migrationTitleTv;
  @BindView(R.id.migration_description_tv)
  TextView migrationDescriptionTv;
  @BindView(R.id.migration_redirect_btn)
  Button migrationRedirectBtn;


  /**
   * redirectionToApp decides which of the last two arguments is used: the package name when true,
   * the site URL when false; the other is ignored.
   */
  public static StoreMigrationFragment newInstance(String migrationTitle,
                                                   String migrationDescription,
                                                   String migrationBtnLabel,
                                                   boolean redirectionToApp,
                                                   String respectiveAppPackage,
                                                   String migrationUrl) {

    Bundle bundle = new Bundle();
    bundle.putString(MIGRATION_TITLE, migrationTitle);
    bundle.putString(MIGRATION_DESCRIPTION, migrationDescription);
    bundle.putString(MIGRATION_BTN_LABEL, migrationBtnLabel);
    bundle.putBoolean(MIGRATION_REDIRECTION_TO_APP, redirectionToApp);
    bundle.putString(MIGRATION_URL_APP_REDIRECTION, respectiveAppPackage);
    bundle.putString(MIGRATION_URL_SITE_REDIRECTION, migrationUrl);

    StoreMigrationFragment fragment = new StoreMigrationFragment();
    fragment.setArguments(bundle);
    return fragment;
  }


  @Override
  protected void initializeInjection() {
    getAuchanDirectComponent(getActivity()).inject(this);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // No frame, so the layout fills the whole window once setFullScreen sizes it.
    setStyle(DialogFragment.STYLE_NO_FRAME, 0);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_store_migration, container, false);
    // Binding must happen here, before onViewCreated sets the texts on the bound fields.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    migrationTitleTv.setText(getArguments().getString(MIGRATION_TITLE));
    migrationDescriptionTv.setText(getArguments().getString(MIGRATION_DESCRIPTION));
    migrationRedirectBtn.setText(getArguments().getString(MIGRATION_BTN_LABEL));

    //Set redirection btn action
    migrationRedirectBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Arguments are read when the button is clicked, not captured when the view is created.
        if (getArguments().getBoolean(MIGRATION_REDIRECTION_TO_APP)) {
          final String appPackageName = getArguments().getString(MIGRATION_URL_APP_REDIRECTION);
          try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
          } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
          }

        } else {
          // The site URL is parsed as given, with no scheme added.
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getArguments().getString(MIGRATION_URL_SITE_REDIRECTION))));
        }
      }
    });
  }

  /**
   * Runs in onStart because the dialog window exists only after the dialog is created; it
   * reapplies every time the dialog restarts.
   */
  @Override
  public void onStart() {
    super.onStart();
    setFullScreen();
    hideStatusBar();
  }

  /**
   * Both dimensions are set to match_parent, and the transparent background lets the layout's own
   * background show to the edges.
   */
  private void setFullScreen() {
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams windowParams = window.getAttributes();
    windowParams.windowAnimations = R.style.DialogAnimation;
    windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  private void hideStatusBar() {
    View decorView = getDialog().getWindow().getDecorView();
    // Hide the status bar.
    int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
    uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    decorView.setSystemUiVisibility(uiOptions);
  }

  @Override
  public void onDestroy() {
    // With MainActivity as host, closing this dialog also closes the app screen behind it; other
    // hosts stay open.
    if(getActivity() instanceof MainActivity) {
      getActivity().finish();
    }
    super.onDestroy();
  }
}
