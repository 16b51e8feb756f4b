/*
 * Turns a login JSON reply into a UserSession. A numeric result code is checked first: any value
 * other than 1 ends in an exception named after the actions-package LoginResultType. On success,
 * the token and a positional "infos" array build the session, and the email is added when present.
 */
package com.lanlevio.edrive.manager.user.ws.parsers;

import android.util.Log;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.manager.user.ws.actions.LoginResultType;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parser to request a user.
 *
 */
public class LoginParser implements Parser<UserSession> {

    /** Name of the parser. */
    public static final String NAME = "LoginParser";

    @Override
    public UserSession parse(final String response) throws Exception {
        // The response holds the session token, so it is not logged.
        Log.d(NAME, "Parsing login response");

        JSONArray jsonArray;
        final JSONObject jsonObject = new JSONObject(response);
        // getInt throws if the key is missing or not numeric, so such replies fail before the code
        // check.
        final int resultLogin = jsonObject.getInt("actionRefreshLogin");
        // No user.
        if (resultLogin != 1) {
            // Error.
            Exception exception = new Exception(LoginResultType.UNDEFINED_ERROR.name());
            // Code 2 gives AUTH_ERROR, 3 gives BURNT_ACCOUNT_ERROR and 4 gives OFFLINE; any other
            // non-1 code, such as 0 or 5, keeps UNDEFINED_ERROR.
            switch (resultLogin) {
                case 3:
                    exception = new Exception(LoginResultType.BURNT_ACCOUNT_ERROR.name());
                    break;

                case 4:
                    exception = new Exception(LoginResultType.OFFLINE.name());
                    break;

                case 2:
                    exception = new Exception(LoginResultType.AUTH_ERROR.name());
                    break;
                default:
                    // Nothing to do
                    break;
            }

            // Callers tell the cases apart only by the message, for example "AUTH_ERROR".
            throw exception;
        }

        // Token.
        final String token = jsonObject.getString("token");

        // Infos.
        jsonArray = jsonObject.getJSONArray("infos");

        // Indexes 0 to 3 hold id, number, name and first name; getString throws if the array is
        // shorter.
        String id = jsonArray.getString(0);
        String number = jsonArray.getString(1);
        String name = jsonArray.getString(2);
        String firstName = jsonArray.getString(3);
        // The shop id is optional: if index 4 is missing or not a number, it becomes -1.
        int shopID = jsonArray.optInt(4, -1);

        // The user is valid.
        final UserSession userSession = new UserSession(id, firstName,
                        name, number, shopID,
                        token, "");
        // Without this key, the email stays as the constructor left it.
        if (jsonObject.has("email")) {
            userSession.setEmail(jsonObject.getString("email"));
        }

        return userSession;
    }

}
