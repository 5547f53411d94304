package com.brinolix.opsgenie.di.module.app

import com.brinolix.opsgenie.base.internal.account.Account

import retrofit2.Retrofit

/**
 * Creates the authenticated [Retrofit] instance for the given [Account].
 */
fun interface AuthenticatedRetrofitFactory {
    /**
     * A fun interface, so a lambda can implement it, as AuthenticatedElevationModule does.
     */
    fun create(account: Account): Retrofit
}
