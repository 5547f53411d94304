package com.atlassian.mobilekit.module.authentication.rest.bean

/**
 * @property availability [SiteAvailability] situation
 * @property hasErrors true if an error
 * @property details error description (if has any)
 */
data class CNASResponse(
    val availability: SiteAvailability,
    val hasErrors: Boolean,
    val details: String?
) {
    /**
     * Four outcomes of the cloud name check; ERROR is kept separate from INVALID.
     */
    enum class SiteAvailability {
        AVAILABLE,
        TAKEN,
        INVALID,
        ERROR
    }
}
