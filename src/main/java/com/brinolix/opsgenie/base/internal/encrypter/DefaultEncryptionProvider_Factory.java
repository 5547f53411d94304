/*
 * Dagger factory for DefaultEncryptionProvider, which needs no dependencies. get() builds a new
 * instance on every call, while create() always returns the single shared factory held by
 * InstanceHolder, which is loaded on first use.
 */
package com.brinolix.opsgenie.base.internal.encrypter;

import dagger.internal.Factory;

public final class DefaultEncryptionProvider_Factory implements Factory<DefaultEncryptionProvider> {
  @Override
  public DefaultEncryptionProvider get() {
    return newInstance();
  }

  public static DefaultEncryptionProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultEncryptionProvider newInstance() {
    return new DefaultEncryptionProvider();
  }

  private static final class InstanceHolder {
    private static final DefaultEncryptionProvider_Factory INSTANCE = new DefaultEncryptionProvider_Factory();
  }
}
