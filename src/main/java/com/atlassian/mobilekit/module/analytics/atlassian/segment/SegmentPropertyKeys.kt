/*
 * Collects the key strings for Segment traits and properties, plus a cap of 25 and a marker string
 * for enterprise id lists.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

internal object SegmentPropertyKeys {

    const val ALIASES = "aliases"
    const val ENV = "env"
    const val GROUPS = "groups"
    const val ORG_ID = "orgId"
    const val ORIGIN = "origin"
    const val PLATFORM = "platform"
    const val PRODUCT = "product"
    const val SUB_PRODUCT = "subproduct"
    const val TENANT_ID = "tenantId"
    const val TENANT_ID_TYPE = "tenantIdType"
    const val USERID_TYPE = "userIdType"
    const val VERSION = "version"
    const val WORKSPACE_ID = "workspaceId"
    const val TRELLO_ENTERPRISE_IDS = "trelloEnterpriseIds"
    const val TRELLO_ENTERPRISE_IDS_LIMIT = 25
    const val TRELLO_ENTERPRISE_IDS_TERMINATION = "ADDITIONAL_IDS_TRUNCATED"
}
