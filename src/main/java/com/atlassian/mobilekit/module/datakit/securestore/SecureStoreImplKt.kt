@file:JvmName("SecureStoreImplKt")

package com.atlassian.mobilekit.module.datakit.securestore

import android.content.Context

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.datakit.BaseStore
import com.atlassian.mobilekit.module.datakit.SecureStore
import com.atlassian.mobilekit.module.datakit.security.CryptoKeyInventory
import com.atlassian.mobilekit.module.datakit.security.FlatCryptoMapper
import com.atlassian.mobilekit.module.datakit.security.KeyStoreInventory
import com.atlassian.mobilekit.module.datakit.security.SymmetricCryptoMapperImpl
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper

import javax.crypto.SecretKey

/**
 * Unlike the config-based overload, this factory takes a ready BaseStore instead of building one.
 * By default it uses a symmetric crypto mapper, a CompositeMapper for typed values and keys from
 * KeyStoreInventory. contextTracking is null unless given.
 */
private const val TAG = "SecureStoreImpl"

/**
 * Creation of SecureStore
 *
 * @param ioEngine The store engine which saves and retrieves data received by this component
 * @param flatCryptoMapper Mapper which encrypts and decrypts ByteArray
 * @param toFromTypedMapper Generic mapper which serialises / deserialises strongly typed input into ByteArray and back
 * @param keyInventory Repository which creates SecretKeys and encrypts/decrypts them
 *
 * @return [SecureStore]
 */
fun SecureStore(
    ioEngine: BaseStore,
    context: Context,
    flatCryptoMapper: FlatCryptoMapper<SecretKey> = SymmetricCryptoMapperImpl(),
    toFromTypedMapper: ToFromTypedMapper = CompositeMapper(),
    contextTracking: AnalyticsContextProvider? = null,
    keyInventory: CryptoKeyInventory = KeyStoreInventory()
): SecureStore =
    SecureStoreImpl(ioEngine, context, flatCryptoMapper, toFromTypedMapper, contextTracking, keyInventory)
