/*
 * Reports the current build flavor, which is fixed at PROD here, and maps each flavor to its
 * authentication environment.
 */
@file:JvmName("BuildFlavorKt")

package com.brinolix.opsgenie.util

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

fun getFlavorType(): BuildFlavor {
    return BuildFlavor.PROD
}

fun BuildFlavor.toAuthEnvironment(): AuthEnvironment {
    // The when has no else branch, so adding a BuildFlavor constant stops compilation until it
    // gets a branch here.
    return when (this) {
        BuildFlavor.PROD -> AuthEnvironment.PROD
        BuildFlavor.DEV -> AuthEnvironment.DEV
        BuildFlavor.STG -> AuthEnvironment.STG
    }
}
