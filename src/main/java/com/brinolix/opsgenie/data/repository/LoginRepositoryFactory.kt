package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.domain.repository.LoginRepository

/**
 * Makes a LoginRepository that talks to the given base URL (the app-wide one when it is null).
 */
interface LoginRepositoryFactory {
    fun create(baseUrl: String?): LoginRepository
}
