/*
 * Data use policy identifier that holds an organization id string, with equality based on value.
 */
package com.atlassian.mobilekit.module.core.analytics.model

public data class OrgId(val value: String) : DataUsePolicyIdentifier()
