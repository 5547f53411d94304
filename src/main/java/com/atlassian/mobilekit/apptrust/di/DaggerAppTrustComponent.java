/*
 * Wires the AppTrust object graph and exposes three entry points: the repository, the dispatcher
 * provider and the analytics object. A Builder collects the Context and the anonymous tracking
 * instance, checks both were set, and creates a new module plus the component implementation.
 * initialize links the per-type factories into providers. Each module-backed one is wrapped in
 * DoubleCheck, so its object is built on first request and then reused for the life of that
 * component.
 */
package com.atlassian.mobilekit.apptrust.di;

import android.content.Context;

import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics;
import com.atlassian.mobilekit.apptrust.datasource.AppTrustDataSource;
import com.atlassian.mobilekit.apptrust.datasource.IntegrityTokenProvider;
import com.atlassian.mobilekit.apptrust.network.AppTrustServiceFactory;
import com.atlassian.mobilekit.apptrust.repository.AppTrustRepository;
import com.atlassian.mobilekit.apptrust.storage.AppTrustStorage;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.play.core.integrity.IntegrityManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "cast",
    "deprecation",
    "rawtypes"
})
public final class DaggerAppTrustComponent {
  private DaggerAppTrustComponent() {
  }

  // Every call returns a new Builder with no values set, so each builder yields an independent
  // graph.
  public static AppTrustComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AppTrustComponent.Builder {
    /**
     * Both fields stay null until their setters run, and build() refuses to proceed while either
     * is null.
     */
    private Context appContext;

    private AtlassianAnonymousTracking atlassianAnonymousTracking;

    @Override
    public Builder appContext(Context context) {
      // checkNotNull throws at once on a null Context, so the failure points at this setter rather
      // than at build().
      this.appContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder atlassianAnonymousTracking(
        AtlassianAnonymousTracking atlassianAnonymousTracking) {
      this.atlassianAnonymousTracking = Preconditions.checkNotNull(atlassianAnonymousTracking);
      return this;
    }

    @Override
    public AppTrustComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing type. The
      // Context check runs first, so when neither value was set the error names Context.
      Preconditions.checkBuilderRequirement(appContext, Context.class);
      Preconditions.checkBuilderRequirement(atlassianAnonymousTracking, AtlassianAnonymousTracking.class);
      // A new AppTrustDaggerModule is made on each build, so separate components do not share a
      // module.
      return new AppTrustComponentImpl(new AppTrustDaggerModule(), appContext, atlassianAnonymousTracking);
    }
  }

  private static final class AppTrustComponentImpl implements AppTrustComponent {
    private final AppTrustComponentImpl appTrustComponentImpl = this;

    private Provider<Context> appContextProvider;

    private Provider<AppTrustServiceFactory> provideAppTrustServiceFactoryProvider;

    private Provider<AppTrustAnalytics> provideAppTrustAnalyticsProvider;

    private Provider<AppTrustDataSource> provideAppTrustDataSourceProvider;

    private Provider<IntegrityManager> provideAppTrustIntegrityManagerProvider;

    private Provider<IntegrityTokenProvider> provideIntegrityTokenProvider;

    private Provider<AppTrustStorage> provideAppTrustStorageProvider;

    private Provider<GoogleApiAvailability> provideGoogleAvailabilityApiProvider;

    private Provider<AppTrustRepository> provideAppTrustRepositoryProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

    private AppTrustComponentImpl(AppTrustDaggerModule appTrustDaggerModuleParam,
        Context appContextParam, AtlassianAnonymousTracking atlassianAnonymousTrackingParam) {

      initialize(appTrustDaggerModuleParam, appContextParam, atlassianAnonymousTrackingParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppTrustDaggerModule appTrustDaggerModuleParam,
        final Context appContextParam, final AtlassianAnonymousTracking atlassianAnonymousTrackingParam) {
      // InstanceFactory returns the exact Context from the builder on every get().
      this.appContextProvider = InstanceFactory.create(appContextParam);
      this.provideAppTrustServiceFactoryProvider = DoubleCheck.provider(AppTrustDaggerModule_ProvideAppTrustServiceFactoryFactory.create(appTrustDaggerModuleParam));
      this.atlassianAnonymousTrackingProvider = InstanceFactory.create(atlassianAnonymousTrackingParam);
      // Analytics is wired before the data source, token provider and repository because each of
      // those factories captures this field's value when it is created. Assigning it later would
      // hand them a null provider.
      this.provideAppTrustAnalyticsProvider = DoubleCheck.provider(AppTrustDaggerModule_ProvideAppTrustAnalyticsFactory.create(appTrustDaggerModuleParam, atlassianAnonymousTrackingProvider));
      this.provideAppTrustDataSourceProvider = DoubleCheck.provider(AppTrustDaggerModule_ProvideAppTrustDataSourceFactory.create(appTrustDaggerModuleParam, provideAppTrustServiceFactoryProvider, provideAppTrustAnalyticsProvider));
      this.provideAppTrustIntegrityManagerProvider = DoubleCheck.provider(AppTrustDaggerModule_ProvideAppTrustIntegrityManagerFactory.create(appTrustDaggerModuleParam, appContextProvider));
      this.provideIntegrityTokenProvider = DoubleCheck.provider(AppTrustDaggerModule_ProvideIntegrityTokenProviderFactory.create(appTrustDaggerModuleParam, provideAppTrustIntegrityManagerProvider, provideAppTrustAnalyticsProvider));
      this.provideAppTrustStorageProvider = DoubleCheck.provider(AppTrustDaggerModule_ProvideAppTrustStorageFactory.create(appTrustDaggerModuleParam, appContextProvider));
      this.provideGoogleAvailabilityApiProvider = DoubleCheck.provider(AppTrustDaggerModule_ProvideGoogleAvailabilityApiFactory.create(appTrustDaggerModuleParam));
      // Assigned after all six of the repository's input providers because it captures them. The
      // DoubleCheck makes getAppTrustRepository return one repository per component.
      this.provideAppTrustRepositoryProvider = DoubleCheck.provider(AppTrustDaggerModule_ProvideAppTrustRepositoryFactory.create(appTrustDaggerModuleParam, appContextProvider, provideAppTrustDataSourceProvider, provideIntegrityTokenProvider, provideAppTrustStorageProvider, provideAppTrustAnalyticsProvider, provideGoogleAvailabilityApiProvider));
      // Depends on nothing else in the graph, so its place in this sequence does not matter.
      this.provideDispatcherProvider = DoubleCheck.provider(AppTrustDaggerModule_ProvideDispatcherProviderFactory.create(appTrustDaggerModuleParam));
    }

    @Override
    public AppTrustRepository getAppTrustRepository() {
      // The first call builds the whole repository subtree; later calls return the cached
      // instance.
      return provideAppTrustRepositoryProvider.get();
    }

    @Override
    public DispatcherProvider getDispatcherProvider() {
      return provideDispatcherProvider.get();
    }

    @Override
    public AppTrustAnalytics getAppTrustAnalytics() {
      // This is the same instance injected into this component's data source, token provider and
      // repository, since all of them read one DoubleCheck provider.
      return provideAppTrustAnalyticsProvider.get();
    }
  }
}
