/*
 * Reply to site creation, giving the new site's cloud id and a progress URI.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

data class COFSSiteCreationResponse(
    val cloudId: String,
    val progressUri: String
)
