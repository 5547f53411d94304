/*
 * Dagger module that binds the consent interfaces to their implementations, builds one shared
 * OkHttpClient, and adds one Retrofit per AuthEnvironment into a map keyed by EnvironmentKey. Each
 * Retrofit uses that client and takes its base URL from the AuthConfig domain entry for its
 * environment, so a consumer picks the instance for the active environment from the map.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.consent.ConsentHubServiceApi
import com.atlassian.mobilekit.module.authentication.consent.ConsentHubServiceApiFactory
import com.atlassian.mobilekit.module.authentication.consent.GetConsentFormConfiguration
import com.atlassian.mobilekit.module.authentication.rest.IdResponseBodyConverterFactory
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoMap
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
open class ConsentModule {

    @Provides
    @Reusable
    open fun provideConsentHubServiceApiFactory(factory: ConsentHubServiceApiFactory): ConsentHubServiceApi.Factory = factory

    @Provides
    open fun provideGetConsentFormConfiguration(impl: GetConsentFormConfigurationImpl): GetConsentFormConfiguration = impl

    /**
     * The client follows redirects, including HTTP to HTTPS hops, and the same client backs all
     * three Retrofit instances.
     */
    @Provides
    @Reusable
    open fun provideOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .build()

    /**
     * Adds the PROD entry to the injected Map<AuthEnvironment, Retrofit>; the DEV and STG
     * providers below do the same for their keys.
     */
    @EnvironmentKey(AuthEnvironment.PROD)
    @Provides
    @Reusable
    @IntoMap
    open fun provideProdRetrofit(client: OkHttpClient, authConfig: AuthConfig): Retrofit =
        newRetrofit(client, authConfig, AuthEnvironment.PROD)

    @EnvironmentKey(AuthEnvironment.DEV)
    @Provides
    @Reusable
    @IntoMap
    open fun provideDevRetrofit(client: OkHttpClient, authConfig: AuthConfig): Retrofit =
        newRetrofit(client, authConfig, AuthEnvironment.DEV)

    @EnvironmentKey(AuthEnvironment.STG)
    @Provides
    @Reusable
    @IntoMap
    open fun provideStgRetrofit(client: OkHttpClient, authConfig: AuthConfig): Retrofit =
        newRetrofit(client, authConfig, AuthEnvironment.STG)

    private fun newRetrofit(client: OkHttpClient, authConfig: AuthConfig, env: AuthEnvironment): Retrofit {
        // Only the first domain entry for env is used, so any duplicates are ignored, and building
        // this environment's map entry throws when AuthConfig has no entry for it.
        val entry = authConfig.domains.firstOrNull { it.authEnvironment == env }
            ?: throw IllegalArgumentException("No domain entry found for env: $env")
        return Retrofit.Builder()
            .client(client)
            .baseUrl(entry.apiPrivateHostname)
            .addConverterFactory(IdResponseBodyConverterFactory())
            .build()
    }
}
