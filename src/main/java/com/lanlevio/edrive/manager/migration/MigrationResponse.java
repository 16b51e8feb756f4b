/*
 * Gson reads a shop's migration data: a has_migrate flag, display texts, a redirect_to_app flag
 * and two redirection strings. The class has no setters or constructors, so only Gson reflection
 * fills it, and callers only read it. Missing boolean keys read as false and missing strings as
 * null. toString lists every field for logging.
 */
package com.lanlevio.edrive.manager.migration;

import com.google.gson.annotations.SerializedName;

public class MigrationResponse {

    /**
     * False both when the JSON says false and when the key is absent.
     */
    @SerializedName("has_migrate")
    private boolean has_migrate;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("button_label")
    private String button_label;

    /**
     * Defaults to false when the key is missing, like has_migrate.
     */
    @SerializedName("redirect_to_app")
    private boolean redirect_to_app;

    @SerializedName("android_app_redirection")
    private String android_app_redirection;

    @SerializedName("site_redirection")
    private String site_redirection;

    public boolean isHas_migrate() {
        return has_migrate;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButton_label() {
        return button_label;
    }

    public boolean isRedirect_to_app() {
        return redirect_to_app;
    }

    public String getAndroid_app_redirection() {
        return android_app_redirection;
    }

    public String getSite_redirection() {
        return site_redirection;
    }

    @Override
    public String toString() {
        return "MigrationResponse{" +
                "has_migrate=" + has_migrate +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", button_label='" + button_label + '\'' +
                ", redirect_to_app=" + redirect_to_app +
                ", android_app_redirection='" + android_app_redirection + '\'' +
                ", site_redirection='" + site_redirection + '\'' +
                '}';
    }
}
