/*
 * Upper-cases the first character using French locale rules and leaves the rest unchanged; null or
 * empty input is returned as is.
 */
package com.lanlevio.edrive.utils;

import java.util.Locale;

public class StringUtils {

    public static String capitalize(String string) {
        if((string == null) || (string.length()<1))
            return string;

        // For example, "école" becomes "École".
        return string.substring(0,1).toUpperCase(Locale.FRENCH) + string.substring(1);

    }

}
