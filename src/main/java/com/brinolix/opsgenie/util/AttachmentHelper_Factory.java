/*
 * Dagger factory for AttachmentHelper: get() takes a Context from its provider and builds a new
 * helper with it on every call. create() only wraps the provider, and no helper is kept.
 */
package com.brinolix.opsgenie.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentHelper_Factory implements Factory<AttachmentHelper> {
  private final Provider<Context> contextProvider;

  public AttachmentHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AttachmentHelper get() {
    return newInstance(contextProvider.get());
  }

  public static AttachmentHelper_Factory create(Provider<Context> contextProvider) {
    return new AttachmentHelper_Factory(contextProvider);
  }

  public static AttachmentHelper newInstance(Context context) {
    return new AttachmentHelper(context);
  }
}
