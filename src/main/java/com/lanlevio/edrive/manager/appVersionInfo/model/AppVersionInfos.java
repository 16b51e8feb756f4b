package com.lanlevio.edrive.manager.appVersionInfo.model;

/**
 * Row of the AppVersionInfo table. lastVersion holds the version as the text of an int
 * (a*1000000 + b*1000 + c).
 */
public class AppVersionInfos {
    private String platform;
    private String osVersion;
    private String lastVersion;
    private String displayText;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }
}
