package com.lanlevio.edrive.manager.rex;

import java.util.List;

/**
 * Status value 2 marks a Rex that is open but has no available slots.
 */
public interface RexManager {

    /**
     * Opened Rex without available slots
     */
    int REX_STATUS_OPENED_WITHOUT_AVAILABLE_SLOTS = 2;

    /**
     * Get opened Rex.
     *
     * @return A list of Rex.
     */
    List<Rex> getOpenedRexs();

    /**
     * Get from user location, if there is any REX which provides products.
     * Callback OnIsEligible.onIsEligible() : if at least one Rex is matching these criteria.
     *
     * @param onIsEligible Callback.
     */
    void isEligibleRex(OnIsEligible onIsEligible);

    /**
     * Set user location from his postal code.
     */
    void setUserLocationForRex();

    Rex get(String id);

    /**
     * Callback on GetEligibleRexZipCode.
     */
    interface OnIsEligible {
        void onIsEligible(boolean isEligible);
    }
}
