/*
 * Supplies WebViewCookieHandler instances from NetworkModule. It needs only the module, so neither
 * get() nor the static method resolves any other dependency.
 */
package com.brinolix.opsgenie.di.module.app;

import com.brinolix.opsgenie.util.WebViewCookieHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideWebViewCookieHandlerFactory implements Factory<WebViewCookieHandler> {
  private final NetworkModule module;

  public NetworkModule_ProvideWebViewCookieHandlerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public WebViewCookieHandler get() {
    return provideWebViewCookieHandler(module);
  }

  public static NetworkModule_ProvideWebViewCookieHandlerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideWebViewCookieHandlerFactory(module);
  }

  public static WebViewCookieHandler provideWebViewCookieHandler(NetworkModule instance) {
    // A null result from the module method raises a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewCookieHandler());
  }
}
