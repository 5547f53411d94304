/*
 * Exposes FirebaseMessagingModule's provideFirebaseMessaging method to Dagger as a Factory of
 * FirebaseMessaging.
 */
package com.brinolix.opsgenie.domain.interactor.user;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseMessagingModule_ProvideFirebaseMessagingFactory implements Factory<FirebaseMessaging> {
  /**
   * Holds a module instance rather than a provider, because the module's own method produces the
   * value.
   */
  private final FirebaseMessagingModule module;

  public FirebaseMessagingModule_ProvideFirebaseMessagingFactory(FirebaseMessagingModule module) {
    this.module = module;
  }

  @Override
  public FirebaseMessaging get() {
    return provideFirebaseMessaging(module);
  }

  public static FirebaseMessagingModule_ProvideFirebaseMessagingFactory create(
      FirebaseMessagingModule module) {
    return new FirebaseMessagingModule_ProvideFirebaseMessagingFactory(module);
  }

  public static FirebaseMessaging provideFirebaseMessaging(FirebaseMessagingModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // path never hands out a null FirebaseMessaging.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseMessaging());
  }
}
