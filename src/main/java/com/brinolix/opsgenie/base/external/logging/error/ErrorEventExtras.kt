package com.brinolix.opsgenie.base.external.logging.error

/**
 * All of the extra data types that we save in Sentry events.
 */
object ErrorEventExtras {
    const val GOOGLE_PLAY_SERVICES_VERSION = "GOOGLE_PLAY_SERVICES_VERSION"

    const val INSTALLER_PACKAGE = "INSTALLER_PACKAGE"

    /**
     * This is a tag value, not a key. It stands in for the version when Google Play services is
     * absent.
     */
    const val PLAY_SERVICES_NOT_FOUND = "NOT_FOUND"

    const val USER_ID = "user_id"
    const val CUSTOMER_ID = "customer_id"
}
