// Stand-in for the Statsig Android SDK (not served): only the members this project calls.
package com.statsig.androidsdk;

/** Client options: the environment tier and an optional stable id to use instead of a generated one. */
public class StatsigOptions {
    private Tier tier;
    private String overrideStableID;

    public Tier getTier() {
        return tier;
    }

    public void setTier(Tier tier) {
        this.tier = tier;
    }

    public String getOverrideStableID() {
        return overrideStableID;
    }

    public void setOverrideStableID(String overrideStableID) {
        this.overrideStableID = overrideStableID;
    }
}
