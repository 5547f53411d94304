/*
 * Supplies an ActivityTrackerApi by passing the Application from its provider to the module's
 * provideActivityTrackerApi. get() resolves the application and calls the module on every call,
 * with no caching here; the component adds caching by wrapping this factory in DoubleCheck. The
 * static provideActivityTrackerApi also serves direct calls, and it throws a NullPointerException
 * when the module method returns null.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import android.app.Application;

import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevicePolicyCoreDaggerModule_ProvideActivityTrackerApiFactory implements Factory<ActivityTrackerApi> {
  private final DevicePolicyCoreDaggerModule module;

  private final Provider<Application> applicationProvider;

  public DevicePolicyCoreDaggerModule_ProvideActivityTrackerApiFactory(
      DevicePolicyCoreDaggerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivityTrackerApi get() {
    return provideActivityTrackerApi(module, applicationProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideActivityTrackerApiFactory create(
      DevicePolicyCoreDaggerModule module, Provider<Application> applicationProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideActivityTrackerApiFactory(module, applicationProvider);
  }

  public static ActivityTrackerApi provideActivityTrackerApi(DevicePolicyCoreDaggerModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityTrackerApi(application));
  }
}
