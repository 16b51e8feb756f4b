/*
 * One-button dialog that shows a title and body text passed to newInstance. The text is stored in
 * the fragment arguments so it survives re-creation. onViewCreated reads it back into the views,
 * and the OK button dismisses the dialog.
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

public class YesDialog extends BaseDialogFragment {

    public static final String TAG = "YesDialog";

    /**
     * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads them.
     */
    private static final String PARAM_TITLE = "YesDialog.TITLE";
    private static final String PARAM_CONTENT = "YesDialog.CONTENT";

    @BindView(R.id.dialog_yes_title)
    TextView mTvTitle;
    @BindView(R.id.dialog_yes_content)
    TextView mTvContent;
    @BindView(R.id.dialog_yes_btn_ok)
    Button mBtnOk;

    public YesDialog() {
    }

    /**
     * Create new instance for dialog with parameters
     *
     * @param title   Title
     * @param content Content
     * @return New dialog
     */
    public static YesDialog newInstance(String title, String content) {
        // Create dialogs through this factory; one built with the bare constructor has no
        // arguments bundle, and onViewCreated calls getString on that bundle.
        YesDialog yesDialog = new YesDialog();
        Bundle args = new Bundle();
        args.putString(PARAM_TITLE, title);
        args.putString(PARAM_CONTENT, content);
        yesDialog.setArguments(args);
        return yesDialog;
    }

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog title area, since the layout carries its own title view.
        setStyle(YesDialog.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_yes, container, false);

        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views were bound in onCreateView, which runs before this method.
        mTvTitle.setText(getArguments().getString(PARAM_TITLE));
        mTvContent.setText(getArguments().getString(PARAM_CONTENT));

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is the button's only action; no result is passed back to the caller.
                dismiss();
            }
        });
    }
}
