package com.atlassian.mobilekit.module.authentication.rest.bean

import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.OrgId
import com.atlassian.mobilekit.module.authentication.redux.model.ProductId
import com.atlassian.mobilekit.module.authentication.redux.model.RegisteredWorkspaceARI
import com.atlassian.mobilekit.module.authentication.redux.model.StepUpInfo
import com.google.gson.annotations.SerializedName

data class AccessibleProductsResponse(
    val data: AccessibleProductsData
) {
    fun getProducts() = data.products

    /**
     * Builds products and their workspaces in response order; an empty products list gives an
     * empty result, and a product with no workspaces gets an empty workspaces list.
     */
    fun toDomainModel(): List<AuthProductV2> {
        val domainProducts = mutableListOf<AuthProductV2>()
        this.getProducts().forEach { authProductResponse ->
            val productId = ProductId(authProductResponse.productId)
            val productDisplayName = authProductResponse.productDisplayName
            val workspaces = authProductResponse.workspaces
            val domainWorkspaces = mutableListOf<AuthWorkspace>()
            // Each workspace takes its productId from the enclosing product, since the workspace
            // response has none; e.g. product "p" with two workspaces yields two AuthWorkspace
            // entries, both with ProductId("p").
            workspaces.forEach { workspace ->
                val domainWorkspace = AuthWorkspace(
                    orgId = OrgId(workspace.orgId),
                    productId = ProductId(authProductResponse.productId),
                    cloudId = CloudId(workspace.cloudId),
                    cloudUrl = workspace.cloudUrl,
                    registeredWorkspaceAri = RegisteredWorkspaceARI(workspace.productWorkspaceAri),
                    workspaceUrl = workspace.workspaceUrl,
                    workspacePermissionIds = workspace.workspacePermissionIds,
                    workspaceDisplayName = workspace.workspaceDisplayName,
                    workspaceAvatarUrl = workspace.workspaceAvatarUrl,
                    stepUpInfo = workspace.stepUpInfo
                )
                domainWorkspaces.add(domainWorkspace)
            }

            // Added only after all its workspaces are converted, so each AuthProductV2 holds its
            // full workspace list.
            domainProducts.add(
                AuthProductV2(
                    productId = productId,
                    productDisplayName = productDisplayName,
                    workspaces = domainWorkspaces
                )
            )
        }

        return domainProducts
    }

    /**
     * @property products [AuthProductResponse] representing the
     * accessible products and their workspaces, if any.
     */
    data class AccessibleProductsData(
        val products: List<AuthProductResponse>
    )

    /**
     * @property productId product identifier
     * @property workspaces [AuthWorkspaceResponse] represents the product's workspace, if any.
     */
    data class AuthProductResponse(
        val productId: String,
        val productDisplayName: String,
        val workspaces: List<AuthWorkspaceResponse>
    )

    /**
     * @property cloudId workspace identifier
     * @property cloudUrl server friendly name
     */
    data class AuthWorkspaceResponse(
        val orgId: String,
        val cloudId: String,
        val cloudUrl: String,
        @SerializedName("workspaceAri") val productWorkspaceAri: String,
        val workspaceUrl: String,
        val workspacePermissionIds: List<String>,
        val workspaceDisplayName: String,
        val workspaceAvatarUrl: String,
        val stepUpInfo: StepUpInfo? = null
    )
}
