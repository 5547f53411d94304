/*
 * Supplies a Timeouts object to Dagger by calling the shared LibAuthTokenModule instance on each
 * get(); it takes no inputs and rejects a null result.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.utils.Timeouts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthTokenModule_ProvideTimeoutsFactory implements Factory<Timeouts> {
    @Override
    public Timeouts get() {
        return provideTimeouts();
    }

    /**
     * Returns the one lazily created factory; it keeps no state, so every caller can share it.
     */
    public static LibAuthTokenModule_ProvideTimeoutsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Timeouts provideTimeouts() {
        return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideTimeouts());
    }

    private static final class InstanceHolder {
        private static final LibAuthTokenModule_ProvideTimeoutsFactory INSTANCE = new LibAuthTokenModule_ProvideTimeoutsFactory();
    }
}
