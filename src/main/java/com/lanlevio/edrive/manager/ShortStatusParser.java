package com.lanlevio.edrive.manager;

/**
 * Use to check the status from the response of the webservice
 * when the whole response is the status, like :
 * ok
 *
 */
public class ShortStatusParser implements Parser<Void> {
    
    public static final String NAME = "ShortStatusParser";

    @Override
    public Void parse(String response) throws Exception {
        // The whole body must equal ok, ignoring case. Surrounding whitespace or a null response
        // throws.
        if (!"ok".equalsIgnoreCase(response)) {
            throw new Exception("Response of the webservice didn't "
                    + "return ok status.");
        }
        return null;
    }
}
