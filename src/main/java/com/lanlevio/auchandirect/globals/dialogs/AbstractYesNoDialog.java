/*
 * Base dialog fragment showing a title and up to two buttons, with labels supplied by subclasses
 * through AbstractYesNoDialogInterface. onCreate removes the window title, onCreateView inflates
 * the layout and binds the views, and onViewCreated fills the text and hides a button whose label
 * is null. onResume sizes the window to its content. Both clicks go to overridable hooks that
 * dismiss by default.
 */
package com.lanlevio.auchandirect.globals.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;

public abstract class AbstractYesNoDialog extends BaseDialogFragment implements AbstractYesNoDialogInterface {
    /**
     * The three view fields are null until ButterKnife.bind in onCreateView fills them.
     */
    @BindView(R.id.dialog_title_no_yes_btn_no)
    Button mNoButton;
    @BindView(R.id.dialog_title_no_yes_tv_title)
    TextView mTitleTextView;
    @BindView(R.id.dialog_title_no_yes_btn_yes)
    Button mYesButton;

    /**
     * The framework re-creates fragments through this no-argument constructor.
     */
    public AbstractYesNoDialog() {
        // Default constructor required
    }

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme and only drops the title area.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_title_no_yes, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTitleTextView.setText(getTitle());
        // Yes button visibility
        if (getYesButtonTitle() == null) {
            mYesButton.setVisibility(View.GONE);
        } else {
            mYesButton.setText(getYesButtonTitle());
        }
        // No button visibility
        if (getNoButtonTitle() == null) {
            mNoButton.setVisibility(View.GONE);
        } else {
            mNoButton.setText(getNoButtonTitle());
        }
        mNoButton.setText(getNoButtonTitle());
        mYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickYesButton();
            }
        });
        mNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickNoButton();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog is null when the fragment is shown as an embedded view rather than as a
        // dialog.
        if (getDialog() != null) {
            // The window attributes are edited in place on every resume so the dialog wraps its
            // content.
            getDialog().getWindow().getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Event raised on yes button clicked
     */
    protected void onClickYesButton() {
        // Subclasses that override this hook must call super or dismiss themselves, or the dialog
        // stays open.
        dismiss();
    }

    /**
     * Event raised on no button clicked
     */
    protected void onClickNoButton() {
        dismiss();
    }


}
