/*
 * Event that carries a shelve id, a ShelvesType from AppLinkManagerImpl and an alley flag. All
 * three are set at construction and read through getters, with no setters.
 */
package com.lanlevio.edrive.manager.appLinking.events;

import com.lanlevio.edrive.manager.appLinking.AppLinkManagerImpl;

public class OnShelvesAppLinkEvent {
    private String shelveId;
    private AppLinkManagerImpl.ShelvesType shelvesType;
    /**
     * Stays false when the two-argument constructor is used; only the three-argument constructor
     * can set it.
     */
    private boolean isAlley = false;

    public OnShelvesAppLinkEvent(String shelveId, AppLinkManagerImpl.ShelvesType shelvesType){
        this.shelveId = shelveId;
        this.shelvesType = shelvesType;
    }

    public OnShelvesAppLinkEvent(String shelveId, AppLinkManagerImpl.ShelvesType shelvesType, boolean isAlley){
        this.shelveId = shelveId;
        this.shelvesType = shelvesType;
        this.isAlley = isAlley;
    }

    public String getShelveId() {
        return shelveId;
    }

    public AppLinkManagerImpl.ShelvesType getShelvesType() {
        return shelvesType;
    }

    public boolean isAlley() {
        return isAlley;
    }
}
