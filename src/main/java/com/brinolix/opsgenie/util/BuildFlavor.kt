/*
 * Lists the build variants that toAuthEnvironment maps to authentication environments.
 */
package com.brinolix.opsgenie.util

enum class BuildFlavor {
    PROD,
    STG,
    DEV,
}
