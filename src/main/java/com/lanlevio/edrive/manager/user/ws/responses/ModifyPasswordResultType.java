package com.lanlevio.edrive.manager.user.ws.responses;

/**
 * Enumeration of the available results for a modifying password request.
 */
public enum ModifyPasswordResultType {
    UNKNOWN_ERROR,
    OK,
    INCORRECT_DATA_ERROR,
    OLD_PASSWORD_ERROR,
    NONEXISTENT_ACCOUNT_ERROR,
    BLOCKED_ACCOUNT_ERROR,
    FORMAT_NEW_PASSWORD_ERROR,
    TECHNICAL_ERROR;
}
