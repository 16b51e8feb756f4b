/*
 * Builds one onboarding page whose icon, headline and subline come from resource ids that
 * newInstance stores in the fragment's arguments. onCreateView inflates the page layout and binds
 * the three views; onViewCreated then reads the arguments and fills those views.
 */
package com.lanlevio.auchandirect.launch.onboarding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;

/**
 * Factory of OnboardingPage Fragments.
 *
 */

public class OnboardingPageFragment extends BaseFragment {

    private static final String PARAMETER_ICON_ID = "PARAMETER_ICON_ID";
    private static final String PARAMETER_HEADLINE_TEXT_ID = "PARAMETER_HEADLINE_TEXT_ID";
    private static final String PARAMETER_SUBLINE_TEXT_ID = "PARAMETER_SUBLINE_TEXT_ID";

    @BindView(R.id.fragment_onboarding_page_iv_icon)
    ImageView ivIcon;
    @BindView(R.id.fragment_onboarding_page_tv_headline)
    TextView tvHeadline;
    @BindView(R.id.fragment_onboarding_page_tv_subline)
    TextView tvSubline;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Arguments are used because the Bundle is kept when the system recreates the fragment through
     * its no-argument constructor.
     */
    public static Fragment newInstance(int iconId, int headlineTextId, int sublineTextId) {
        Bundle arguments = new Bundle();
        arguments.putInt(PARAMETER_ICON_ID, iconId);
        arguments.putInt(PARAMETER_HEADLINE_TEXT_ID, headlineTextId);
        arguments.putInt(PARAMETER_SUBLINE_TEXT_ID, sublineTextId);
        OnboardingPageFragment fragment = new OnboardingPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_onboarding_page, container, false);
        // Binding must come before onViewCreated uses the views; the activity's page transformer
        // also finds these views by the same ids.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // Requires the arguments set by newInstance; the ints are resource ids, so setText loads
        // the string resource rather than showing the number.
        ivIcon.setImageResource(getArguments().getInt(PARAMETER_ICON_ID));
        tvHeadline.setText(getArguments().getInt(PARAMETER_HEADLINE_TEXT_ID));
        tvSubline.setText(getArguments().getInt(PARAMETER_SUBLINE_TEXT_ID));
    }


}
