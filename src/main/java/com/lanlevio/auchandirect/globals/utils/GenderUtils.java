package com.lanlevio.auchandirect.globals.utils;

import android.content.Context;

import com.lanlevio.auchandirect.R;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;

/**
 * Gender of the user from the session title, which holds the civility: its key ("1" Mr, "2" Mme,
 * "3" Mlle) as the web services send it, or its name.
 */
public class GenderUtils {

    private static final String CIVILITY_MISTER_KEY = "1";
    private static final String CIVILITY_MISTER_NAME = "Mr";

    /**
     * Only the mister civility counts as male; any other title, null included, does not.
     */
    public static boolean isMale(Context context, String title) {
        return title != null && (CIVILITY_MISTER_KEY.equals(title.trim()) || CIVILITY_MISTER_NAME.equalsIgnoreCase(title.trim()));
    }

    /**
     * The word agreeing with the session user's gender: the singular word for a count of 1, the
     * plural (French "s" ending) for more.
     */
    public static String getAgrement(Context context, UserManager userManager, int count) {
        UserSession userSession = userManager.getUserSession();
        String title = userSession != null ? userSession.getTitle() : null;
        String word = context.getString(isMale(context, title) ? R.string.male_singular_word : R.string.female_singular_word);
        return count > 1 ? word + "s" : word;
    }
}
