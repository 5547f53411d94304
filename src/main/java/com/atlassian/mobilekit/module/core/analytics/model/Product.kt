package com.atlassian.mobilekit.module.core.analytics.model

/**
 * Describes the product in which the analytics are logged.
 *
 * @property name name of the product
 * @property subProductName name of the sub-product, if any
 * @property version version name of the product
 * @property tenant identifies the tenant in which the analytics are logged
 * @property gasv3TenantIdentifier data use policy identifier of the tenant for GASv3
 */
data class Product @JvmOverloads constructor(
    val name: String,
    val subProductName: String?,
    val version: String,
    val tenant: String? = null,
    val gasv3TenantIdentifier: GASv3TenantIdentifier? = null
) {
    /** @return new Product with specified [tenant] and [gasv3TenantIdentifier] */
    fun updateProductWithTenant(tenant: String?, gasV3TenantIdentifier: GASv3TenantIdentifier?) =
        Product(name, subProductName, version, tenant, gasV3TenantIdentifier)

    /** @return new Product with specified [tenant] while keeping the same [gasv3TenantIdentifier] */
    fun updateProductWithTenant(tenant: String?) = Product(name, subProductName, version, tenant, gasv3TenantIdentifier)

    /**
     * @param newSubProductName Name of the new subproduct to set.
     * @return new product with specified [newSubProductName]
     */
    fun replacingSubProductName(newSubProductName: String?) =
        Product(name, newSubProductName, version, tenant, gasv3TenantIdentifier)
}
