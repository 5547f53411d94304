/*
 * Dagger module that builds three interceptor objects from dependencies already in the graph.
 * Every provider is marked AuthenticatedScope, so a component of that scope reuses one instance of
 * each interceptor instead of building a new one per injection. The class and its methods are
 * open, so a subclass can override any single provider.
 */
package com.brinolix.opsgenie.di.module.authenticated.internal

import com.brinolix.opsgenie.authentication.AuthenticationDelegate
import com.brinolix.opsgenie.authentication.UserRealmStore
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.data.remote.interceptor.AuthenticatedErrorHandlerInterceptor
import com.brinolix.opsgenie.data.remote.interceptor.AuthenticatedParamsInterceptor
import com.brinolix.opsgenie.data.remote.interceptor.ouath.OAuthTokenErrorHandler
import com.brinolix.opsgenie.data.remote.interceptor.ouath.OAuthTokenErrorHandlerInterceptor
import com.brinolix.opsgenie.domain.interactor.login.LoginInteractor
import com.brinolix.opsgenie.util.ResourceProvider
import dagger.Module
import dagger.Provides

@Module
open class AuthenticatedOkHttpClientModule {

    /**
     * Builds the interceptor from the injected Account and UserRealmStore, so both must be bound
     * in the same graph as this module.
     */
    @AuthenticatedScope
    @Provides
    open fun provideAuthenticatedParamsInterceptor(
        account: Account,
        userRealmStore: UserRealmStore
    ): AuthenticatedParamsInterceptor {
        return AuthenticatedParamsInterceptor(account, userRealmStore)
    }

    @AuthenticatedScope
    @Provides
    open fun provideAuthenticatedErrorHandlerInterceptor(
        accountProvider: AccountProvider,
        resourceProvider: ResourceProvider,
        authenticationDelegate: AuthenticationDelegate,
        loginInteractor: LoginInteractor,
        errorEventLogger: ErrorEventLogger,
        userRealmStore: UserRealmStore
    ): AuthenticatedErrorHandlerInterceptor {
        // Arguments follow the constructor's order, which differs from the parameter order above:
        // errorEventLogger goes third, ahead of authenticationDelegate and loginInteractor.
        return AuthenticatedErrorHandlerInterceptor(
            accountProvider,
            resourceProvider,
            errorEventLogger,
            authenticationDelegate,
            loginInteractor,
            userRealmStore
        )
    }

    /**
     * The method name and the returned type differ, so search for
     * OAuthTokenErrorHandlerInterceptor to find where the injected handler, resources and logger
     * end up.
     */
    @AuthenticatedScope
    @Provides
    open fun provideOAuthTokenInterceptor(
        resourceProvider: ResourceProvider,
        errorEventLogger: ErrorEventLogger,
        oAuthTokenErrorHandler: OAuthTokenErrorHandler
    ) : OAuthTokenErrorHandlerInterceptor {
        return OAuthTokenErrorHandlerInterceptor(resourceProvider, errorEventLogger, oAuthTokenErrorHandler)
    }
}
