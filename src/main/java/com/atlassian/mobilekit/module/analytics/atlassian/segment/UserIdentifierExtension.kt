/*
 * Extension members that turn a user identifier or a product into flat string maps of Segment
 * properties, and check identifier types. The user id type string comes from the identifier's
 * concrete class.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import com.atlassian.mobilekit.module.core.analytics.model.CustomNonPIIAccountId
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.module.core.analytics.model.StatuspageAccountId
import com.atlassian.mobilekit.module.core.analytics.model.TrelloAccountId

/**
 * The map always holds exactly one entry, the user id type.
 */
val UserIdentifier.segmentProperties: Map<String, String>
    get() {
        return hashMapOf<String, String>().also {
            it[SegmentPropertyKeys.USERID_TYPE] = segmentUserIdType
        }
    }

val UserIdentifier.segmentUserIdType: String
    get() {
        // The custom identifier type supplies its own string, and any unlisted identifier class
        // maps to "unknown".
        return when (this) {
            is AtlassianAccountId -> "atlassianAccount"
            is TrelloAccountId -> "trello"
            is StatuspageAccountId -> "statuspage"
            is CustomNonPIIAccountId -> this.userIdType
            else -> "unknown"
        }
    }

/**
 * Whether the user identifier is one of the types supported for Segment.
 */
fun UserIdentifier.isSupportedSegmentUserIdentifier() =
    this is AtlassianAccountId ||
        this is StatuspageAccountId ||
        this is TrelloAccountId ||
        this is CustomNonPIIAccountId

/**
 * Check if the user is trello user.
 */
fun UserIdentifier.isTrelloAccount(): Boolean = this is TrelloAccountId

val Product.segmentProperties: Map<String, String>
    get() {
        return hashMapOf<String, String>().also { properties ->
            properties[SegmentPropertyKeys.PRODUCT] = name
            // A missing sub-product becomes an empty string, so that key is always present.
            properties[SegmentPropertyKeys.SUB_PRODUCT] = subProductName.orEmpty()
            properties[SegmentPropertyKeys.VERSION] = version
            // Tenant keys are added only for non-null values. For example, a tenant with an id but
            // no type yields product, subproduct, version and tenantId.
            gasv3TenantIdentifier?.let { tenantIdentifier ->
                tenantIdentifier.identifierIfExists?.let {
                    properties[SegmentPropertyKeys.TENANT_ID] = it
                }
                tenantIdentifier.tenantIdType?.let {
                    properties[SegmentPropertyKeys.TENANT_ID_TYPE] = it
                }
            }
        }
    }
