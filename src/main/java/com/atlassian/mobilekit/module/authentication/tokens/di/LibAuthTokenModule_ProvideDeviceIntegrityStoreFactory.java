/*
 * Dagger factory that builds a DeviceIntegrityStore by passing a Context, resolved from its
 * provider, to LibAuthTokenModule's provider method.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;

import com.atlassian.mobilekit.module.authentication.tokens.security.DeviceIntegrityStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LibAuthTokenModule_ProvideDeviceIntegrityStoreFactory implements Factory<DeviceIntegrityStore> {
  private final LibAuthTokenModule module;

  // Resolved on each get(), so the store receives whatever Context the provider returns at that
  // time.
  private final Provider<Context> contextProvider;

  public LibAuthTokenModule_ProvideDeviceIntegrityStoreFactory(LibAuthTokenModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceIntegrityStore get() {
    return provideDeviceIntegrityStore(module, contextProvider.get());
  }

  public static LibAuthTokenModule_ProvideDeviceIntegrityStoreFactory create(
      LibAuthTokenModule module, Provider<Context> contextProvider) {
    return new LibAuthTokenModule_ProvideDeviceIntegrityStoreFactory(module, contextProvider);
  }

  public static DeviceIntegrityStore provideDeviceIntegrityStore(LibAuthTokenModule instance,
      Context context) {
    // The module method receives the context as its argument. A null store throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDeviceIntegrityStore(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
