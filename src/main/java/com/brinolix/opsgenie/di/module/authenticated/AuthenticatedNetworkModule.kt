/*
 * Derives the authenticated Retrofit from the app-wide Retrofit and OkHttp client. It swaps the
 * default params and error-handling interceptors for authenticated ones and points requests at the
 * account's base URL. Whether OAuth token handling is installed is decided once, when this scoped
 * Retrofit is created, from the account's local auth id and the stored OAuth flag.
 */
package com.brinolix.opsgenie.di.module.authenticated

import com.atlassian.mobilekit.module.authentication.AuthApi
import com.brinolix.opsgenie.authentication.OAuthStateStore
import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.data.remote.interceptor.AuthenticatedErrorHandlerInterceptor
import com.brinolix.opsgenie.data.remote.interceptor.AuthenticatedParamsInterceptor
import com.brinolix.opsgenie.data.remote.interceptor.DefaultErrorHandlerInterceptor
import com.brinolix.opsgenie.data.remote.interceptor.DefaultParamsInterceptor
import com.brinolix.opsgenie.data.remote.interceptor.ouath.OAuthTokenErrorHandler
import com.brinolix.opsgenie.data.remote.interceptor.ouath.OAuthTokenErrorHandlerInterceptor
import com.brinolix.opsgenie.data.remote.interceptor.ouath.OAuthTokenInterceptor
import com.brinolix.opsgenie.di.module.authenticated.internal.AuthenticatedOkHttpClientModule
import com.brinolix.opsgenie.di.qualifier.AppRetrofit
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.util.extentions.addSlashIfNotEndWith
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module(
    includes = [
        AuthenticatedOkHttpClientModule::class
    ]
)
@ContributesTo(AuthScope::class)
class AuthenticatedNetworkModule {
    @Provides
    @AuthenticatedScope
    @AuthenticatedRetrofit
    fun provideRetrofit(
        account: Account,
        okHttpClient: OkHttpClient,
        authApi: AuthApi,
        @AppRetrofit retrofit: Retrofit,
        errorEventLogger: ErrorEventLogger,
        oAuthStateStore: OAuthStateStore,
        oAuthTokenErrorHandler: OAuthTokenErrorHandler,
        authenticatedParamsInterceptor: AuthenticatedParamsInterceptor,
        oAuthTokenErrorHandlerInterceptor: OAuthTokenErrorHandlerInterceptor,
        authenticatedErrorHandlerInterceptor: AuthenticatedErrorHandlerInterceptor
    ): Retrofit {
        // newBuilder keeps the base client's settings and interceptor list, so the default
        // interceptors must be removed here or they would run alongside the authenticated ones.
        val builder = okHttpClient.newBuilder()
        val interceptors = builder.interceptors()
        interceptors.removeAll { interceptor -> interceptor is DefaultParamsInterceptor }
        interceptors.removeAll { interceptor -> interceptor is DefaultErrorHandlerInterceptor }
        val atlassianLocalAuthId = account.atlassianLocalAuthId
        val oAuthEnabled = oAuthStateStore.isOAuthEnabled(account.userId)
        // Both a non-null local auth id and the OAuth flag are required; a missing id falls back
        // to the non-OAuth error handler even when OAuth is enabled.
        if (atlassianLocalAuthId != null && oAuthEnabled) {
            interceptors.add(
                OAuthTokenInterceptor(
                    atlassianLocalAuthId = atlassianLocalAuthId,
                    authApi = authApi,
                    errorEventLogger = errorEventLogger,
                    oAuthTokenErrorHandler = oAuthTokenErrorHandler
                )
            )
            // Order matters: the error handler goes to index 0 and the params interceptor to index
            // 1 below. This gives [OAuth error handler, params, remaining base interceptors, OAuth
            // token interceptor], and without OAuth the list is [authenticated error handler,
            // params, remaining base interceptors].
            interceptors.add(0, oAuthTokenErrorHandlerInterceptor)
        } else {
            interceptors.add(0, authenticatedErrorHandlerInterceptor)
        }
        interceptors.add(1, authenticatedParamsInterceptor)

        val okHttpClient = builder.build()
        // Retrofit rejects a base URL whose path does not end in a slash, hence the appended
        // slash.
        val baseUrl = account.customer.baseUrl.addSlashIfNotEndWith()
        return retrofit.newBuilder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .build()
    }
}
