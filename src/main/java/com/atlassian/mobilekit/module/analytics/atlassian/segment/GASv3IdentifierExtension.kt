/*
 * Adds two read-only extension properties on GASv3TenantIdentifier: a label for the tenant's type,
 * and its identifier value, which is dropped for NONE.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier

val GASv3TenantIdentifier.tenantIdType: String?
    get() {
        when (this) {
            is GASv3TenantIdentifier.CloudIDType -> {
                return "cloudId"
            }
            is GASv3TenantIdentifier.OrgIDType -> {
                return "orgId"
            }
            is GASv3TenantIdentifier.Custom -> {
                // Custom carries its own type label, which is returned as it stands.
                return customTenantIdType
            }
            GASv3TenantIdentifier.NONE -> {
                return "none"
            }
            else -> {
                // Any other subtype has no label here and yields null.
                return null
            }
        }
    }

val GASv3TenantIdentifier.identifierIfExists: String?
    get() {
        // NONE yields null rather than whatever its identifier holds.
        return if (this == GASv3TenantIdentifier.NONE) {
            null
        } else {
            identifier
        }
    }
