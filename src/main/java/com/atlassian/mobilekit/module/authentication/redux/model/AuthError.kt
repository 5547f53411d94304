/*
 * Pairs an error type with optional metadata and compares instances by both values.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import com.atlassian.mobilekit.module.authentication.AuthErrorType

class AuthError(
    @JvmField val type: AuthErrorType
) {
    /**
     * This field is mutable and is used in equals and hashCode, so changing it after the error is
     * stored in a hash set or used as a map key changes its hash.
     */
    var metaData: Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as AuthError
        if (type != other.type) {
            return false
        }
        if (metaData != other.metaData) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (metaData?.hashCode() ?: 0)
        return result
    }
}
