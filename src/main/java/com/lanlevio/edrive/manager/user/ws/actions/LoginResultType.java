package com.lanlevio.edrive.manager.user.ws.actions;

/**
 * Enum containing the different logging errors.
 *
 */
public enum LoginResultType {

    /**
     * Authentication error.
     */
    AUTH_ERROR,

    /**
     * Burnt account error.
     */
    BURNT_ACCOUNT_ERROR,

    /**
     * LoginParser uses this for any result code it does not map.
     */
    UNDEFINED_ERROR,

    /**
     * No connection.
     */
    OFFLINE

}
