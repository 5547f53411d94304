package com.atlassian.mobilekit.module.authentication.rest.bean

/**
 * Wraps the products to look up joinable sites for
 */
data class JoinableSitesRequest @JvmOverloads constructor(val products: List<String>)
