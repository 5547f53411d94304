/*
 * Declares a suspending invoke that takes a string id and returns nothing.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

interface RetrieveProvisionedSitesForAccount {

    suspend operator fun invoke(id: String)
}
