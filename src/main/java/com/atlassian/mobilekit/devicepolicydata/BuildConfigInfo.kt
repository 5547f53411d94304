package com.atlassian.mobilekit.devicepolicydata

/**
 * To retrieve BuildConfig information
 */
public interface BuildConfigInfo {

    /**
     * To check if MobilePack is built as debug / release
     *
     * @return True if debug build
     */
    public val isDebug: Boolean
}
