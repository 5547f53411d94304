/*
 * Identifies one user and product pair for EMAU tracking. uniqueKey builds the string that names
 * the pair's stored timestamp, and equals/hashCode compare id, id type and product fields, so keys
 * work in hash-based collections.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

/**
 * @param userID            - userIdentifier object containing id and userIdType
 * @param product           - Product with its name, sub product name and cloudIdentifier(GASv3TenantIdentifier)
 */
class EMAUKey(
    val userID: UserIdentifier,
    val product: Product
) {
    internal fun uniqueKey(): String {
        // A null subProductName or tenant appears as the text null, so such keys still form a
        // fixed string.
        return "${userID.id}-${userID.userIdType}" + "-${product.uniqueKey()}"
    }

    override fun equals(other: Any?): Boolean {
        if (other is EMAUKey
            && this.userID.id == other.userID.id
            && this.userID.userIdType == other.userID.userIdType
            && this.product.name == other.product.name
            && this.product.subProductName == other.product.subProductName
            && this.product.gasv3TenantIdentifier == other.product.gasv3TenantIdentifier
        ) {
            return true
        }
        return false
    }

    /**
     * Hashes a subset of the fields that equals compares, omitting userIdType, so equal keys still
     * hash alike; null optional fields are skipped.
     */
    override fun hashCode(): Int {
        var result = userID.id.hashCode()
        result = 31 * result + product.name.hashCode()
        product.subProductName?.let {
            result = 31 * result + it.hashCode()
        }
        product.gasv3TenantIdentifier?.let {
            result = 31 * result + it.hashCode()
        }
        return result
    }
}
