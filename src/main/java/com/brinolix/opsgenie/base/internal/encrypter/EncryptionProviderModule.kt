/*
 * Binds DefaultEncryptionProvider as the implementation injected wherever EncryptionProvider is
 * requested.
 */
package com.brinolix.opsgenie.base.internal.encrypter

import dagger.Binds
import dagger.Module

@Module
abstract class EncryptionProviderModule {

    @Binds
    abstract fun bindEncryptionProvider(defaultEncryptionProvider: DefaultEncryptionProvider): EncryptionProvider

}
