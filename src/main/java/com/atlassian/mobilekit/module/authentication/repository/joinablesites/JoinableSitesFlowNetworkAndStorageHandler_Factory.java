/*
 * Builds JoinableSitesFlowNetworkAndStorageHandler instances for Dagger from seven Providers held
 * in fields. The constructor and create only store the Providers. Each get() resolves them and
 * passes the values to newInstance, which calls the handler constructor, so every call returns a
 * new handler.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class JoinableSitesFlowNetworkAndStorageHandler_Factory implements Factory<JoinableSitesFlowNetworkAndStorageHandler> {
    private final Provider<AuthConfig> authConfigProvider;
    private final Provider<AuthInternalApi> authInternalProvider;
    private final Provider<AuthAnalytics> authAnalyticsProvider;
    /**
     * Three Providers share the type Scheduler. In the constructor, create, get() and newInstance
     * they sit in the last three positions as io, then main, then computation. That order must
     * stay aligned across all four, or the handler receives the wrong scheduler with no compile
     * error.
     */
    private final Provider<Scheduler> computationSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<LoginUseCase> loginUseCaseProvider;

    /**
     * Parameters arrive in a different order than the fields are declared. Assignment is by name,
     * so field order does not matter, but create and newInstance mirror this parameter order.
     */
    public JoinableSitesFlowNetworkAndStorageHandler_Factory(Provider<AuthInternalApi> authInternalProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
        this.authInternalProvider = authInternalProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.authConfigProvider = authConfigProvider;
        this.authAnalyticsProvider = authAnalyticsProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
    }

    /**
     * Resolves the seven Providers left to right in the constructor's parameter order. A Provider
     * that throws stops the build before any handler exists, and a null value is forwarded
     * unchecked.
     */
    public JoinableSitesFlowNetworkAndStorageHandler get() {
        return newInstance(this.authInternalProvider.get(), this.loginUseCaseProvider.get(), this.authConfigProvider.get(), this.authAnalyticsProvider.get(), this.ioSchedulerProvider.get(), this.mainSchedulerProvider.get(), this.computationSchedulerProvider.get());
    }

    public static JoinableSitesFlowNetworkAndStorageHandler_Factory create(Provider<AuthInternalApi> authInternalProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
        return new JoinableSitesFlowNetworkAndStorageHandler_Factory(authInternalProvider, loginUseCaseProvider, authConfigProvider, authAnalyticsProvider, ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider);
    }

    public static JoinableSitesFlowNetworkAndStorageHandler newInstance(AuthInternalApi authInternal, LoginUseCase loginUseCase, AuthConfig authConfig, AuthAnalytics authAnalytics, Scheduler ioScheduler, Scheduler mainScheduler, Scheduler computationScheduler) {
        return new JoinableSitesFlowNetworkAndStorageHandler(authInternal, loginUseCase, authConfig, authAnalytics, ioScheduler, mainScheduler, computationScheduler);
    }
}
