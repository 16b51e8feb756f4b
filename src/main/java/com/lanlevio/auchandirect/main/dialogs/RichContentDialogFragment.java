package com.lanlevio.auchandirect.main.dialogs;

import com.lanlevio.auchandirect.base.BaseDialogFragment;

/**
 * Dialog for rich content. It has no injected fields; the component's inject for it does nothing.
 */
public class RichContentDialogFragment extends BaseDialogFragment {

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }
}
