/*
 * Builds UpdateTokensForSignedInAccountImpl objects for Dagger from three providers: the auth
 * StoreApi over AuthState and AccountAction, the StorageActions, and an RxJava Scheduler. get()
 * reads the three providers in that order and hands the values to newInstance, which calls the
 * constructor; create does the same setup as the constructor.
 */
package com.atlassian.mobilekit.module.authentication.tokens;

import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState;
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi;
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class UpdateTokensForSignedInAccountImpl_Factory implements Factory<UpdateTokensForSignedInAccountImpl> {
    private final Provider<StoreApi<AuthState, AccountAction>> storeProvider;
    private final Provider<StorageActions> storageProvider;
    /**
     * Only the Scheduler type is checked here, so whether the scheduler is single-threaded depends
     * on which Scheduler binding is wired to this provider.
     */
    private final Provider<Scheduler> singleThreadedStoreUpdateSchedulerProvider;

    public UpdateTokensForSignedInAccountImpl_Factory(Provider<StoreApi<AuthState, AccountAction>> storeProvider,
            Provider<StorageActions> storageProvider,
            Provider<Scheduler> singleThreadedStoreUpdateSchedulerProvider) {
        this.storeProvider = storeProvider;
        this.storageProvider = storageProvider;
        this.singleThreadedStoreUpdateSchedulerProvider = singleThreadedStoreUpdateSchedulerProvider;
    }

    @Override
    public UpdateTokensForSignedInAccountImpl get() {
        // Each call returns a new instance, and no state is kept between calls.
        return newInstance(
                storeProvider.get(),
                storageProvider.get(),
                singleThreadedStoreUpdateSchedulerProvider.get()
        );
    }

    public static UpdateTokensForSignedInAccountImpl_Factory create(
            Provider<StoreApi<AuthState, AccountAction>> storeProvider, Provider<StorageActions> storageProvider,
            Provider<Scheduler> singleThreadedStoreUpdateSchedulerProvider) {
        return new UpdateTokensForSignedInAccountImpl_Factory(storeProvider, storageProvider,
                singleThreadedStoreUpdateSchedulerProvider);
    }

    /**
     * The store keeps its full generic type, so a store over other state or action types will not
     * compile here.
     */
    public static UpdateTokensForSignedInAccountImpl newInstance(
            StoreApi<AuthState, AccountAction> store, StorageActions storage,
            Scheduler singleThreadedStoreUpdateScheduler) {
        return new UpdateTokensForSignedInAccountImpl(store, storage, singleThreadedStoreUpdateScheduler);
    }
}
