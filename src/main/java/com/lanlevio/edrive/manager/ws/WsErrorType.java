package com.lanlevio.edrive.manager.ws;

/**
 * Contains the definitions for the standard type of errors returned by the mobile Web Services.
 */
public interface WsErrorType {

    String UNKNOWN = "unknown";
    String TOKEN_EXPIRED = "token_expired";

    String UNKNOWN_EMAIL = "RCW_WEBACCOUNT_EMAIL_UNKNOWN";


    String INVALID_PASSWORD_RCW = "RCW_INVALID_PWD";

    String WRONG_PASS = "wrong_password";
    String WRONG_PASS_FORMAT = "wrong_password_format";
    String WRONG_BIRTHDAY_FORMAT = "birthday";

    String INVALID_STREET_NUMBER = "street_number";
    String INVALID_INTERNAL_STREET = "internal_street";
    String INVALID_LAST_NAME = "last_name";
    String INVALID_EMAIL = "email";
    String INVALID_ZIP_CODE = "zip_code";
    String INVALID_PASSWORD = "password";

    String ARTICLES_DO_NOT_EXIST = "article_not_exist";

    // A network (I/O) failure occurred.
    String NETWORK = "network";

    String SLOT_NOT_AVAILABLE = "slot_not_available";
}
