package com.lanlevio.edrive.globals;

/**
 * This is a static interface class.
 * This class contains the entity keys linked with the e-drive specification.
 *
 */
public interface KeysSpecificField {
    /**
     * The key in the user entity.
     */
    interface User {
        /**
         * User keys all carry the USER. prefix and store keys STORE., so both groups can share one
         * key space without clashing. Keep that prefix on new keys.
         */
        String PARTNER = "USER.PARTNER";
        String USER_EMAIL = "USER.USER_EMAIL";
        String END_DATE_PREGNANCY = "USER.END_DATE_PREGNANCY";
        String START_DATE_PREGNANCY = "USER.START_DATE_PREGNANCY";
        String PREGNANT_FLAG = "USER.PREGNANT_FLAG";
        String RED_LIST_FLAG = "USER.RED_LIST_FLAG";
        String ZIPCODE = "USER.ZIPCODE";
        String SMS = "USER.SMS";
        String STORE_MODE = "USER.STORE_MODE";
        String ADDRESS_ID = "USER.ADDRESS_ID";
        String LOGIN_IS_REX = "USER.LOGIN_IS_REX";
        String IS_ELIGIBLE_REX = "USER.IS_ELIGIBLE_REX";
        String BIRTH_DATE = "USER.BIRTH_DATE";
        String AUCHAN_NEWS = "USER.AUCHAN_NEWS";
        String FAMILY_CARD_NUMBER = "USER.FAMILY_CARD_NUMBER";
        String ADDRESSES = "USER.ADDRESSES";
    }

    /**
     * The key in the store entity.
     */
    interface Store {
        /**
         * Same prefix rule as the user keys.
         */
        String CONTACTCRM = "STORE.CONTACTCRM";
    }
}
