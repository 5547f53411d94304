/*
 * Builds the local-auth object graph from one LocalAuthDaggerModule and injects it into that
 * graph's consumers. The Builder requires the module, then the component wires one provider per
 * dependency in initialize, most wrapped so each value is made at most once per component and
 * shared by every consumer. Each inject overload fills one consumer type by calling that type's
 * static member setters with values from those shared providers. The Application and view model
 * providers are not cached, so each of their get() calls yields a fresh result.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import android.app.Application;
import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthCurrentStatus;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModule;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModule_MembersInjector;
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics;
import com.atlassian.mobilekit.module.authentication.localauth.overlay.LocalAuthSecureOverlay;
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo;
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo_MembersInjector;
import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings;
import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricPromptProvider;
import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricSystem;
import com.atlassian.mobilekit.module.authentication.localauth.system.KeyGuardSystem;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback_MembersInjector;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthMessenger;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthMessenger_MembersInjector;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalBiometricPromptInfo;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalBiometricPromptInfo_MembersInjector;
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity;
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity_MembersInjector;
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthViewModel;
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthViewModel_Factory;
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerLocalAuthComponent {
  private DaggerLocalAuthComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LocalAuthDaggerModule localAuthDaggerModule;

    private Builder() {
    }

    public Builder localAuthDaggerModule(LocalAuthDaggerModule localAuthDaggerModule) {
      // A null module fails here at once with a NullPointerException rather than later during
      // build.
      this.localAuthDaggerModule = Preconditions.checkNotNull(localAuthDaggerModule);
      return this;
    }

    public LocalAuthComponent build() {
      // Throws IllegalStateException naming LocalAuthDaggerModule if the module setter was never
      // called, since every provider built in initialize reads from that module.
      Preconditions.checkBuilderRequirement(localAuthDaggerModule, LocalAuthDaggerModule.class);
      return new LocalAuthComponentImpl(localAuthDaggerModule);
    }
  }

  private static final class LocalAuthComponentImpl implements LocalAuthComponent {
    private final LocalAuthComponentImpl localAuthComponentImpl = this;

    /**
     * Each provider field is assigned once, in initialize; the DoubleCheck-wrapped ones then give
     * the same instance to every consumer injected by this component.
     */
    private Provider<Context> contextProvider;

    private Provider<DevicePolicyApi> provideDevicePolicyProvider;

    private Provider<DispatcherProvider> coroutineDispatcherProvider;

    private Provider<LocalAuthSettings> localAuthSettingsProvider;

    private Provider<BiometricSystem> bioMetricSystemProvider;

    private Provider<KeyGuardSystem> keyguardSystemProvider;

    private Provider<LocalAuthSystem> localAuthSystemProvider;

    private Provider<LocalAuthCurrentStatus> currentStatusProvider;

    private Provider<LocalAuthAnalytics> localAuthAnalyticsProvider;

    private Provider<LocalAuthSecureOverlay> localAuthSecureOverlayProvider;

    private Provider<LocalAuthRepo> localAuthRepoProvider;

    private Provider<BiometricPromptProvider> providesBiometricPromptProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<LocalAuthViewModel> localAuthViewModelProvider;

    private LocalAuthComponentImpl(LocalAuthDaggerModule localAuthDaggerModuleParam) {

      // All wiring finishes here before build returns the component, so every inject method can
      // rely on each provider field being set.
      initialize(localAuthDaggerModuleParam);

    }

    private void initialize(final LocalAuthDaggerModule localAuthDaggerModuleParam) {
      // DoubleCheck makes the first get() call the module method and every later get() return that
      // same object, guarded for concurrent first calls.
      this.contextProvider = DoubleCheck.provider(LocalAuthDaggerModule_ContextFactory.create(localAuthDaggerModuleParam));
      this.provideDevicePolicyProvider = DoubleCheck.provider(LocalAuthDaggerModule_ProvideDevicePolicyFactory.create(localAuthDaggerModuleParam));
      this.coroutineDispatcherProvider = DoubleCheck.provider(LocalAuthDaggerModule_CoroutineDispatcherProviderFactory.create(localAuthDaggerModuleParam));
      // Must follow the context, device-policy and dispatcher assignments: those fields are passed
      // by reference now, and if this line moved above them the settings factory would capture
      // null instead of a provider.
      this.localAuthSettingsProvider = DoubleCheck.provider(LocalAuthDaggerModule_LocalAuthSettingsFactory.create(localAuthDaggerModuleParam, contextProvider, provideDevicePolicyProvider, coroutineDispatcherProvider));
      this.bioMetricSystemProvider = DoubleCheck.provider(LocalAuthDaggerModule_BioMetricSystemFactory.create(localAuthDaggerModuleParam));
      this.keyguardSystemProvider = DoubleCheck.provider(LocalAuthDaggerModule_KeyguardSystemFactory.create(localAuthDaggerModuleParam));
      // Same ordering rule as settings: the biometric and keyguard provider fields it takes are
      // assigned just above, so this line cannot move before them.
      this.localAuthSystemProvider = DoubleCheck.provider(LocalAuthDaggerModule_LocalAuthSystemFactory.create(localAuthDaggerModuleParam, bioMetricSystemProvider, keyguardSystemProvider));
      this.currentStatusProvider = DoubleCheck.provider(LocalAuthDaggerModule_CurrentStatusFactory.create(localAuthDaggerModuleParam));
      this.localAuthAnalyticsProvider = DoubleCheck.provider(LocalAuthDaggerModule_LocalAuthAnalyticsFactory.create(localAuthDaggerModuleParam));
      this.localAuthSecureOverlayProvider = DoubleCheck.provider(LocalAuthDaggerModule_LocalAuthSecureOverlayFactory.create(localAuthDaggerModuleParam));
      this.localAuthRepoProvider = DoubleCheck.provider(LocalAuthDaggerModule_LocalAuthRepoFactory.create(localAuthDaggerModuleParam));
      this.providesBiometricPromptProvider = DoubleCheck.provider(LocalAuthDaggerModule_ProvidesBiometricPromptFactory.create(localAuthDaggerModuleParam));
      // Not wrapped in DoubleCheck, so each get() calls the module's application method again.
      this.provideApplicationProvider = LocalAuthDaggerModule_ProvideApplicationFactory.create(localAuthDaggerModuleParam);
      // Also uncached: each get() builds a new LocalAuthViewModel, while the repo, status and
      // analytics it receives are the same cached instances every time.
      this.localAuthViewModelProvider = LocalAuthViewModel_Factory.create(provideApplicationProvider, localAuthRepoProvider, currentStatusProvider, localAuthAnalyticsProvider);
    }

    @Override
    public void inject(LocalAuthModule localAuthModule) {
      injectLocalAuthModule(localAuthModule);
    }

    @Override
    public void inject(LocalAuthViewModel localAuthViewModel) {
      injectLocalAuthViewModel(localAuthViewModel);
    }

    @Override
    public void inject(LocalBiometricPromptInfo localBiometricPromptInfo) {
      injectLocalBiometricPromptInfo(localBiometricPromptInfo);
    }

    @Override
    public void inject(LocalAuthRepo localAuthRepo) {
      injectLocalAuthRepo(localAuthRepo);
    }

    @Override
    public void inject(LocalAuthActivity localAuthActivity) {
      injectLocalAuthActivity(localAuthActivity);
    }

    @Override
    public void inject(LocalAuthMessenger localAuthMessenger) {
      injectLocalAuthMessenger(localAuthMessenger);
    }

    @Override
    public void inject(LocalAuthCallback localAuthCallback) {
      injectLocalAuthCallback(localAuthCallback);
    }

    /**
     * Uses the same static setters as LocalAuthModule_MembersInjector but reads this component's
     * cached providers, so every LocalAuthModule injected here shares one settings, system,
     * context, status, analytics and overlay object.
     */
    private LocalAuthModule injectLocalAuthModule(LocalAuthModule instance) {
      LocalAuthModule_MembersInjector.injectModuleSettings(instance, localAuthSettingsProvider.get());
      LocalAuthModule_MembersInjector.injectLocalAuthSystem(instance, localAuthSystemProvider.get());
      LocalAuthModule_MembersInjector.injectAppCtx(instance, contextProvider.get());
      LocalAuthModule_MembersInjector.injectCurrentStatus(instance, currentStatusProvider.get());
      LocalAuthModule_MembersInjector.injectAnalytics(instance, localAuthAnalyticsProvider.get());
      LocalAuthModule_MembersInjector.injectLocalAuthOverlay(instance, localAuthSecureOverlayProvider.get());
      return instance;
    }

    private LocalAuthViewModel injectLocalAuthViewModel(LocalAuthViewModel instance) {
      // These are the same cached repo, status and analytics providers handed to
      // LocalAuthViewModel_Factory, so a view model reached either way sees identical objects.
      LocalAuthViewModel_MembersInjector.injectRepo(instance, localAuthRepoProvider.get());
      LocalAuthViewModel_MembersInjector.injectCurrentStatus(instance, currentStatusProvider.get());
      LocalAuthViewModel_MembersInjector.injectAnalytics(instance, localAuthAnalyticsProvider.get());
      return instance;
    }

    private LocalBiometricPromptInfo injectLocalBiometricPromptInfo(LocalBiometricPromptInfo instance) {
      LocalBiometricPromptInfo_MembersInjector.injectBiometricSystem(instance, bioMetricSystemProvider.get());
      return instance;
    }

    private LocalAuthRepo injectLocalAuthRepo(LocalAuthRepo instance) {
      // The repo gets the same settings and system objects as LocalAuthModule, so any state held
      // in them is shared between the two.
      LocalAuthRepo_MembersInjector.injectSettings(instance, localAuthSettingsProvider.get());
      LocalAuthRepo_MembersInjector.injectLocalAuthSystem(instance, localAuthSystemProvider.get());
      return instance;
    }

    private LocalAuthActivity injectLocalAuthActivity(LocalAuthActivity instance) {
      // The biometric prompt provider is cached, so every activity injected by this component
      // receives the same instance.
      LocalAuthActivity_MembersInjector.injectBiometricPromptProvider(instance, providesBiometricPromptProvider.get());
      // Passes the provider itself rather than a value, so the activity chooses when to create a
      // view model and gets a new one on each get().
      LocalAuthActivity_MembersInjector.injectInject(instance, localAuthViewModelProvider);
      return instance;
    }

    private LocalAuthMessenger injectLocalAuthMessenger(LocalAuthMessenger instance) {
      LocalAuthMessenger_MembersInjector.injectCoroutineDispatcherProvider(instance, coroutineDispatcherProvider.get());
      return instance;
    }

    private LocalAuthCallback injectLocalAuthCallback(LocalAuthCallback instance) {
      // The analytics object here is the cached one also given to the module, repo-backed view
      // model and activity path, so all events go through one instance.
      LocalAuthCallback_MembersInjector.injectAnalytics(instance, localAuthAnalyticsProvider.get());
      return instance;
    }
  }
}
