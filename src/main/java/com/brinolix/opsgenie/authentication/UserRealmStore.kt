/*
 * Contract for storing, reading and removing a realm for each user and customer pair.
 */
package com.brinolix.opsgenie.authentication

interface UserRealmStore {

    fun getUserRealm(userId: String, customerId: String): String?

    fun setUserRealm(userId: String, customerId: String, realm: String)

    fun removeUserRealm(userId: String, customerId: String)
}
