/*
 * Request body holding two string lists: product ids and permission ids.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

data class AccessibleProductsRequest(
    val productIds: List<String>,
    val permissionIds: List<String>
)
