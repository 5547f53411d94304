/*
 * Gives the graph contributed to AuthScope its ErrorEventLogger by returning the injected
 * UserErrorEventLogger under the interface type.
 */
package com.brinolix.opsgenie.di.module.authenticated

import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.error.UserErrorEventLogger
import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

@Module
@ContributesTo(scope = AuthScope::class)
class AuthenticatedLoggingModule {
    /**
     * AuthenticatedScope keeps the returned logger, so every ErrorEventLogger request within one
     * authenticated component gets the same instance.
     */
    @AuthenticatedScope
    @Provides
    fun provideUserErrorEventLogger(
        userErrorEventLogger: UserErrorEventLogger
    ): ErrorEventLogger = userErrorEventLogger
}
