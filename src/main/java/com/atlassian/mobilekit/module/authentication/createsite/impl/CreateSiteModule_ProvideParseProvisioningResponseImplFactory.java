/*
 * Binds ParseProvisioningResponseImpl to the ParseProvisioningResponse interface through the
 * module's provide method. Unlike its Ccp and Cofs siblings, its input carries no variant prefix,
 * but it produces the same interface type. Each get() resolves the impl, delegates to the module
 * and checks the result before returning it.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponse;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideParseProvisioningResponseImplFactory implements Factory<ParseProvisioningResponse> {
  /**
   * The module is supplied by the caller at construction and is never replaced.
   */
  private final CreateSiteModule module;

  private final Provider<ParseProvisioningResponseImpl> implProvider;

  public CreateSiteModule_ProvideParseProvisioningResponseImplFactory(CreateSiteModule module,
      Provider<ParseProvisioningResponseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ParseProvisioningResponse get() {
    // The order matters: the impl must be resolved before the module method can run, because it is
    // that method's argument.
    return provideParseProvisioningResponseImpl(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideParseProvisioningResponseImplFactory create(
      CreateSiteModule module, Provider<ParseProvisioningResponseImpl> implProvider) {
    return new CreateSiteModule_ProvideParseProvisioningResponseImplFactory(module, implProvider);
  }

  public static ParseProvisioningResponse provideParseProvisioningResponseImpl(
      CreateSiteModule instance, ParseProvisioningResponseImpl impl) {
    // Null from the module throws NullPointerException instead of passing null to the parser's
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideParseProvisioningResponseImpl(impl));
  }
}
