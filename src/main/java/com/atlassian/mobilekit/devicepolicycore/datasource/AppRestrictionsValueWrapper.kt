package com.atlassian.mobilekit.devicepolicycore.datasource

/**
 * Values used when the managed configuration leaves an app restriction unset.
 */
class AppRestrictionsValueWrapper {
    /**
     * The app restrictions xml gives the login account no default, so none is enforced.
     */
    fun getLoginAccountRestrictionDefaultValue(): String? = null
}
