/*
 * Holds a site creation request: site name, requester details and products, with country, state
 * and timezone defaulting to null.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

data class COFSSiteCreationRequest(
    val cloudName: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val products: List<Product>,
    val country: String? = null,
    val state: String? = null,
    val timezone: String? = null
) {
    data class Product(
        val product: String,
        val edition: String
    )
}
