/*
 * One of three factories in this package that return ParseProvisioningResponse, each fed by a
 * different implementation: Ccp here, Cofs, and a plain Impl. Since all three share a return type,
 * a component that wires more than one must keep their bindings apart by something other than that
 * type. get() resolves the Ccp parser from implProvider, passes it through the module and
 * null-checks the result.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponse;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponseCcpImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideParseProvisioningResponseCcpImplFactory implements Factory<ParseProvisioningResponse> {
  private final CreateSiteModule module;

  /**
   * Provider of the Ccp parser, resolved only when get() runs.
   */
  private final Provider<ParseProvisioningResponseCcpImpl> implProvider;

  public CreateSiteModule_ProvideParseProvisioningResponseCcpImplFactory(CreateSiteModule module,
      Provider<ParseProvisioningResponseCcpImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ParseProvisioningResponse get() {
    return provideParseProvisioningResponseCcpImpl(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideParseProvisioningResponseCcpImplFactory create(
      CreateSiteModule module, Provider<ParseProvisioningResponseCcpImpl> implProvider) {
    return new CreateSiteModule_ProvideParseProvisioningResponseCcpImplFactory(module, implProvider);
  }

  public static ParseProvisioningResponse provideParseProvisioningResponseCcpImpl(
      CreateSiteModule instance, ParseProvisioningResponseCcpImpl impl) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideParseProvisioningResponseCcpImpl(impl));
  }
}
