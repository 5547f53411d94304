/*
 * Exposes a UserErrorEventLogger under the broader ErrorEventLogger type. get() takes the concrete
 * logger from its provider and passes it through
 * AuthenticatedLoggingModule.provideUserErrorEventLogger, so code that asks for ErrorEventLogger
 * receives whatever that module method returns.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.base.external.logging.error.UserErrorEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The type parameter is ErrorEventLogger rather than UserErrorEventLogger, and that is the binding
 * this factory satisfies.
 */
public final class AuthenticatedLoggingModule_ProvideUserErrorEventLoggerFactory implements Factory<ErrorEventLogger> {
  private final AuthenticatedLoggingModule module;

  private final Provider<UserErrorEventLogger> userErrorEventLoggerProvider;

  public AuthenticatedLoggingModule_ProvideUserErrorEventLoggerFactory(
      AuthenticatedLoggingModule module,
      Provider<UserErrorEventLogger> userErrorEventLoggerProvider) {
    this.module = module;
    this.userErrorEventLoggerProvider = userErrorEventLoggerProvider;
  }

  @Override
  public ErrorEventLogger get() {
    return provideUserErrorEventLogger(module, userErrorEventLoggerProvider.get());
  }

  public static AuthenticatedLoggingModule_ProvideUserErrorEventLoggerFactory create(
      AuthenticatedLoggingModule module,
      Provider<UserErrorEventLogger> userErrorEventLoggerProvider) {
    return new AuthenticatedLoggingModule_ProvideUserErrorEventLoggerFactory(module, userErrorEventLoggerProvider);
  }

  public static ErrorEventLogger provideUserErrorEventLogger(AuthenticatedLoggingModule instance,
      UserErrorEventLogger userErrorEventLogger) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected as an ErrorEventLogger.
    return Preconditions.checkNotNullFromProvides(instance.provideUserErrorEventLogger(userErrorEventLogger));
  }
}
