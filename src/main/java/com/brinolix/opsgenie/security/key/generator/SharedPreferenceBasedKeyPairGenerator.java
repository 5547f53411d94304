/*
 * Makes a 2048-bit RSA key pair in memory with the default provider and ignores the alias
 * argument. The pair is not saved anywhere here, so a store has to persist it. createCipher asks
 * for plain "RSA", which leaves the mode and padding to the provider's defaults.
 */
package com.brinolix.opsgenie.security.key.generator;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class SharedPreferenceBasedKeyPairGenerator implements KeyPairGenerator {

    public static final String ALGORITHM = "RSA";

    @Nullable
    @Override
    public KeyPair generateKeypair(String keyStoreAlias) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {
        java.security.KeyPairGenerator kpg = java.security.KeyPairGenerator.getInstance(ALGORITHM);
        kpg.initialize(2048);
        return kpg.genKeyPair();
    }

    @NonNull
    @Override
    public Cipher createCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        return Cipher.getInstance(ALGORITHM);
    }
}
