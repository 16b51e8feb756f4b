package com.lanlevio.edrive.manager;

import org.json.JSONObject;

/**
 * Use to get the status from the response of the webservice
 * that is like :
 * {"status":"ok"}
 */
public class StatusParser implements Parser<Void> {
    
    public static final String NAME = "StatusParser";

    @Override
    public Void parse(String response) throws Exception {
        JSONObject jsonRead = new JSONObject(response);
        // Malformed JSON or a missing status throws JSONException. The value is trimmed first, so
        // " OK " passes.
        String status = jsonRead.getString("status").trim();
        
        if (!"ok".equalsIgnoreCase(status)) {
            throw new Exception("Response of the webservice didn't "
                    + "return ok status.");
        }
        return null;
    }
}
