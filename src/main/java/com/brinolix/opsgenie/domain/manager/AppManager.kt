/*
 * Declares one call that reports the application's package name.
 */
package com.brinolix.opsgenie.domain.manager

interface AppManager {
    fun getPackageName(): String
}
