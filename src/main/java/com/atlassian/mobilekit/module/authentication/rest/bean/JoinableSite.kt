/*
 * Holds one joinable site and derives a display name, falling back to the URL's host, then to the
 * raw URL.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

import java.net.URL

/**
 * A single site that can be joined
 */
data class JoinableSite @JvmOverloads constructor(
    val cloudId: String,
    val products: List<String>,
    val url: String,
    val displayName: String?,
    val avatarUrl: String?
){
    fun validDisplayName(): String {
        return displayName ?: try {
            URL(url).host ?: url
        }catch (ex: Exception){
            url
        }
    }
}
