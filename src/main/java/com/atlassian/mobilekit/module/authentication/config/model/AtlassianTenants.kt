/*
 * Lists three tenant kinds; AuthConfig takes one as atlassianTenantsType, defaulting to
 * AtlassianTenantsOnly.
 */
package com.atlassian.mobilekit.module.authentication.config.model

enum class AtlassianTenants {
    AtlassianTenantsOnly,
    SomeAtlassianTenants,
    NoAtlassianTenants
}
