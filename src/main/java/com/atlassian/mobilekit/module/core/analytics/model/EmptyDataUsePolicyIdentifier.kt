/*
 * Single shared instance marking an event that carries no data use policy.
 */
package com.atlassian.mobilekit.module.core.analytics.model

public data object EmptyDataUsePolicyIdentifier : DataUsePolicyIdentifier()
