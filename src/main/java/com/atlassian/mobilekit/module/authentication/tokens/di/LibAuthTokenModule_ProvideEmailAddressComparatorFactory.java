/*
 * Supplies the EmailAddressComparator from the module's provides method, using one shared
 * stateless factory.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.utils.EmailAddressComparator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class LibAuthTokenModule_ProvideEmailAddressComparatorFactory implements Factory<EmailAddressComparator> {
  @Override
  public EmailAddressComparator get() {
    // Unwrapped in the component, so every consumer, the AuthTokenModule and each repository,
    // triggers its own call to the module.
    return provideEmailAddressComparator();
  }

  public static LibAuthTokenModule_ProvideEmailAddressComparatorFactory create() {
    // Returns the shared instance; calling create twice in the component still yields this one
    // object.
    return InstanceHolder.INSTANCE;
  }

  public static EmailAddressComparator provideEmailAddressComparator() {
    // Converts a null comparator from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideEmailAddressComparator());
  }

  private static final class InstanceHolder {
    private static final LibAuthTokenModule_ProvideEmailAddressComparatorFactory INSTANCE = new LibAuthTokenModule_ProvideEmailAddressComparatorFactory();
  }
}
