package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.data.util.rebuild
import com.brinolix.opsgenie.di.qualifier.AppRetrofit
import com.brinolix.opsgenie.domain.repository.LoginRepository
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import retrofit2.Retrofit

@ContributesBinding(AppScope::class)
class DefaultLoginRepositoryFactory @Inject constructor(
    @AppRetrofit private val retrofit: Retrofit
) : LoginRepositoryFactory {

    override fun create(baseUrl: String?): LoginRepository {
        // Falls back to the app-wide Retrofit when no base URL is given or it cannot be rebuilt
        val finalRetrofit = baseUrl?.let { retrofit.rebuild(it) } ?: retrofit
        return LoginDataRepository(finalRetrofit)
    }
}
