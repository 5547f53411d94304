/*
 * Provides the JoinableSiteTracker binding from LibAuthModule.provideJoinableSiteTracker, which
 * takes no inputs. The factory only holds the module and asks it for a tracker on each get().
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideJoinableSiteTrackerFactory implements Factory<JoinableSiteTracker> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideJoinableSiteTrackerFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public JoinableSiteTracker get() {
    return provideJoinableSiteTracker(module);
  }

  public static LibAuthModule_ProvideJoinableSiteTrackerFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideJoinableSiteTrackerFactory(module);
  }

  public static JoinableSiteTracker provideJoinableSiteTracker(LibAuthModule instance) {
    // A null tracker from the module is rejected with NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.provideJoinableSiteTracker());
  }
}
