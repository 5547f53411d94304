package com.brinolix.opsgenie.di.module.app.internal

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.data.remote.interceptor.DefaultErrorHandlerInterceptor
import com.brinolix.opsgenie.data.remote.interceptor.DefaultParamsInterceptor
import com.brinolix.opsgenie.domain.manager.CookieManager
import com.brinolix.opsgenie.util.ResourceProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

/**
 * The client used before sign-in. AuthenticatedNetworkModule copies it and swaps the default
 * params and error handler interceptors for the per-account ones.
 */
@Module
class OkHttpClientModule {

    @Provides
    @Singleton
    fun provideDefaultParamsInterceptor(): DefaultParamsInterceptor = DefaultParamsInterceptor()

    /**
     * Nobody is signed in yet, so errors go to the app-wide logger.
     */
    @Provides
    @Singleton
    fun provideErrorHandlerInterceptor(resourceProvider: ResourceProvider): DefaultErrorHandlerInterceptor =
        DefaultErrorHandlerInterceptor(resourceProvider, ErrorEventLogger)

    /**
     * The error handler comes first, so it sees every response after the params were added.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        defaultParamsInterceptor: DefaultParamsInterceptor,
        errorHandlerInterceptor: DefaultErrorHandlerInterceptor,
        cookieManager: CookieManager,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(errorHandlerInterceptor)
        .addInterceptor(defaultParamsInterceptor)
        .cookieJar(cookieManager.getCookieJar())
        .build()
}
