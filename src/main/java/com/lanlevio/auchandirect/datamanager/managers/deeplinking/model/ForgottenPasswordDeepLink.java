package com.lanlevio.auchandirect.datamanager.managers.deeplinking.model;

/**
 * Produced for a modify-password link; it holds the user id and the reset token.
 */
public class ForgottenPasswordDeepLink implements DeepLink {

    private final String id;
    private final String token;

    public ForgottenPasswordDeepLink(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
