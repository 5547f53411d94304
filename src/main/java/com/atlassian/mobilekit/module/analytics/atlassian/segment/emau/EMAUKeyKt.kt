/*
 * Builds the product part of EMAUKey.uniqueKey from name, sub-product and tenant identifier,
 * writing null parts as null.
 */
@file:JvmName("EMAUKeyKt")

package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

import com.atlassian.mobilekit.module.core.analytics.model.Product

internal fun Product.uniqueKey(): String {
    return "${this.name}-${this.subProductName}" + "-CloudId(${this.gasv3TenantIdentifier?.identifier})"
}
