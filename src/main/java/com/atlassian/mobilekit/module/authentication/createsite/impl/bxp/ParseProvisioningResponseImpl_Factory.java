/*
 * Creates ParseProvisioningResponseImpl from a string-keyed map of ParseProvisioningResponse
 * parsers. get() fetches the map from its provider on each call, and newInstance hands it to the
 * constructor unchanged.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ParseProvisioningResponseImpl_Factory implements Factory<ParseProvisioningResponseImpl> {
  /**
   * The factory reads no key and adds no entries; the map passes through exactly as the provider
   * returns it, whether empty or full.
   */
  private final Provider<Map<String, ParseProvisioningResponse>> serviceResponseParsersProvider;

  public ParseProvisioningResponseImpl_Factory(
      Provider<Map<String, ParseProvisioningResponse>> serviceResponseParsersProvider) {
    this.serviceResponseParsersProvider = serviceResponseParsersProvider;
  }

  @Override
  public ParseProvisioningResponseImpl get() {
    return newInstance(serviceResponseParsersProvider.get());
  }

  public static ParseProvisioningResponseImpl_Factory create(
      Provider<Map<String, ParseProvisioningResponse>> serviceResponseParsersProvider) {
    return new ParseProvisioningResponseImpl_Factory(serviceResponseParsersProvider);
  }

  public static ParseProvisioningResponseImpl newInstance(
      Map<String, ParseProvisioningResponse> serviceResponseParsers) {
    return new ParseProvisioningResponseImpl(serviceResponseParsers);
  }
}
