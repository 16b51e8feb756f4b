package com.lanlevio.edrive.manager.user.ws.responses;

/**
 * Enumeration of the available results for a forgotten password request.
 *
 */
public enum ForgottenPasswordResultType {
    UNKNOWN_ERROR,
    OK,
    NOT_EXISTING_ACCOUNT_ERROR,
    CONTACT_ACCOUNT_ERROR,
    BURNT_ACCOUNT_ERROR,
    TECHNICAL_PROBLEM_ERROR
}
