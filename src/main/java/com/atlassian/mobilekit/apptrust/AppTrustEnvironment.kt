/*
 * Names the three environments a token request can be made against.
 */
package com.atlassian.mobilekit.apptrust

enum class AppTrustEnvironment { PROD, STG, DEV }
