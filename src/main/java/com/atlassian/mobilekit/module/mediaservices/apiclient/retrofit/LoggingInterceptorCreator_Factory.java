/*
 * Dagger factory for LoggingInterceptorCreator, which takes no dependencies: create returns one
 * shared factory, held in a holder class, and each get builds a new instance.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit;

import dagger.internal.Factory;

public final class LoggingInterceptorCreator_Factory implements Factory<LoggingInterceptorCreator> {
  @Override
  public LoggingInterceptorCreator get() {
    return newInstance();
  }

  public static LoggingInterceptorCreator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoggingInterceptorCreator newInstance() {
    return new LoggingInterceptorCreator();
  }

  private static final class InstanceHolder {
    private static final LoggingInterceptorCreator_Factory INSTANCE = new LoggingInterceptorCreator_Factory();
  }
}
