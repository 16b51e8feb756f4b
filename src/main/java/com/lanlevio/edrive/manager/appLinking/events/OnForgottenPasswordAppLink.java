package com.lanlevio.edrive.manager.appLinking.events;

/**
 * Carries the user id and token of a forgotten password app link, stored as passed.
 */
public class OnForgottenPasswordAppLink {
    private String id;
    private String token;

    public OnForgottenPasswordAppLink(String id, String token) {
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
