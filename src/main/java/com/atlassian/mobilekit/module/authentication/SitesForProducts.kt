/*
 * Passes a product list, together with the raw values of the configured ProductIds, to
 * AuthInternal.getAuthSitesList and returns its result.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.ProductId

internal class SitesForProducts(
    private val authInternal: AuthInternal,
    private val productIds: List<ProductId>
) : (List<AuthProductV2>) -> List<AuthProductV2> {
    /**
     * The ProductId values are unwrapped again on every invoke.
     */
    override fun invoke(allProducts: List<AuthProductV2>) = authInternal.getAuthSitesList(allProducts, productIds.map(ProductId::value))
}
