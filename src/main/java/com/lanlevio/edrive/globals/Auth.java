/*
 * The login and password are set only by the constructor and are exposed through getters, with no
 * setters.
 */
package com.lanlevio.edrive.globals;

/**
 * Basic authentication credentials of the web server.
 */
public class Auth {
    private String login;
    private String password;

    public Auth(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
