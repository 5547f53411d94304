/*
 * Feeds a ParseProvisioningResponseCofsImpl through the module's provide method and returns it as
 * ParseProvisioningResponse. Its structure matches the Ccp and plain parser factories; only the
 * implementation type differs. Swapping which parser a consumer gets therefore means changing
 * which factory is wired, not this code.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponse;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponseCofsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideParseProvisioningResponseCofsImplFactory implements Factory<ParseProvisioningResponse> {
  private final CreateSiteModule module;

  private final Provider<ParseProvisioningResponseCofsImpl> implProvider;

  public CreateSiteModule_ProvideParseProvisioningResponseCofsImplFactory(CreateSiteModule module,
      Provider<ParseProvisioningResponseCofsImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ParseProvisioningResponse get() {
    // The Cofs parser comes from implProvider on each call. Nothing is held between calls, so
    // reuse depends on how that provider is scoped.
    return provideParseProvisioningResponseCofsImpl(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideParseProvisioningResponseCofsImplFactory create(
      CreateSiteModule module, Provider<ParseProvisioningResponseCofsImpl> implProvider) {
    return new CreateSiteModule_ProvideParseProvisioningResponseCofsImplFactory(module, implProvider);
  }

  public static ParseProvisioningResponse provideParseProvisioningResponseCofsImpl(
      CreateSiteModule instance, ParseProvisioningResponseCofsImpl impl) {
    // A null parser from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideParseProvisioningResponseCofsImpl(impl));
  }
}
