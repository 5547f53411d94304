package com.atlassian.mobilekit.module.featureflags

/**
 * Represents a set of configurable feature flag data filters.
 */
enum class DeviceDetail {

    /**
     * The app id this session belongs to e.g. confluence
     */
    APP_ID,
    /**
     * The version of this app e.g. 2.30.81
     */
    APP_VERSION,

    /**
     * The version code of this app e.g. 17
     */
    APP_VERSION_CODE,

    /**
     * The primary language code (as described in bcp47) e.g. en, en-US, de for which apps are localised by
     */
    LANGUAGE,

    /**
     * The client type e.g. mobile or tablet
     */
    DEVICE_TYPE,

    /**
     * The device info e.g. iPhone X, Samsung s9
     */
    DEVICE_INFO,

    /**
     * The version of the host operating system e.g. 5.1
     */
    OS_VERSION,

    /**
     * The ISO_3166 country code for which apps are localised by
     */
    COUNTRY

}
