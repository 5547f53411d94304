/*
 * Supplies an rx Scheduler to Dagger by asking the shared LibAuthTokenModule instance for it on
 * every get() call, and rejects a null result.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class LibAuthTokenModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
    @Override
    public Scheduler get() {
        return provideMainScheduler();
    }

    public static LibAuthTokenModule_ProvideMainSchedulerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Scheduler provideMainScheduler() {
        return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideMainScheduler());
    }

    /**
     * This nested holder defers building the single stateless factory until create() first touches
     * it, and JVM class initialization runs that step once.
     */
    private static final class InstanceHolder {
        private static final LibAuthTokenModule_ProvideMainSchedulerFactory INSTANCE = new LibAuthTokenModule_ProvideMainSchedulerFactory();
    }
}
