/*
 * Builds workspace ARI strings from a product id and a cloud id, and parses them back into those
 * two ids.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

private val UNREGISTERED_WORKSPACE_ARI_REGEX = Regex("ari:cloud:(.*)::workspace/(.*)")

fun UnregisteredWorkspaceARI(productId: String, cloudId: String): UnregisteredWorkspaceARI {
    return UnregisteredWorkspaceARI(
        "ari:cloud:$productId::workspace/$cloudId",
    )
}

fun UnregisteredWorkspaceARI.getIdentifiers(): Pair<ProductId, CloudId> {
    val match = UNREGISTERED_WORKSPACE_ARI_REGEX.find(ari)
    // A string that does not match throws IllegalArgumentException; ari:cloud:p1::workspace/c1
    // gives p1 and c1.
    val destructured = requireNotNull(match?.destructured) { "Auth workspace created with illegal ARI: $ari" }

    return ProductId(destructured.component1()) to CloudId(destructured.component2())
}
