/*
 * Lists fifteen outcomes of a personal-information update: OK, a general KO, and thirteen more
 * specific failures.
 */
package com.lanlevio.edrive.manager.user.ws.parsers;

public enum UpdatePersonalInformationsResultType {

    KO,
    OK,
    UNKNOW_CIVILITY,
    KO_CIVILITY,
    KO_CORPORATE_BODY_TYPE,
    KO_LASTNAME,
    KO_FIRSTNAME,
    KO_PHONE,
    KO_MOBILE,
    EMPTY_PHONE_MOBILE,
    KO_SMS,
    KO_AUCHAN,
    KO_PARTNER,
    KO_BIRTHDATE,
    KO_FAMILY_NUMBER
}
