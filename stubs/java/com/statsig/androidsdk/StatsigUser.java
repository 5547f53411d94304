// Stand-in for the Statsig Android SDK (not served): only the members this project calls.
package com.statsig.androidsdk;

import java.util.Map;

/** The user gates and experiments are evaluated for. */
public class StatsigUser {
    private String userID;
    private String appVersion;
    private Map<String, String> customIDs;
    private Map<String, Object> custom;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public Map<String, String> getCustomIDs() {
        return customIDs;
    }

    public void setCustomIDs(Map<String, String> customIDs) {
        this.customIDs = customIDs;
    }

    public Map<String, Object> getCustom() {
        return custom;
    }

    public void setCustom(Map<String, Object> custom) {
        this.custom = custom;
    }
}
