/*
 * Creates AuthFile objects from a provider of Android Context, reading the context only when get()
 * is called and passing it to the AuthFile constructor through newInstance.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthFile_Factory implements Factory<AuthFile> {
  private final Provider<Context> contextProvider;

  public AuthFile_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthFile get() {
    return newInstance(contextProvider.get());
  }

  public static AuthFile_Factory create(Provider<Context> contextProvider) {
    return new AuthFile_Factory(contextProvider);
  }

  public static AuthFile newInstance(Context context) {
    return new AuthFile(context);
  }
}
