package com.brinolix.opsgenie.security.key.generator;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * Creates the device key pair and the Cipher that goes with it. A cipher from createCipher is
 * meant for keys from generateKeypair of the same implementation, so take both from one class.
 */
public interface KeyPairGenerator {

    /**
     * Generates the keypair of this device.
     * Keypair will be generated and it will be returned after key generations via different means
     * according to the sdk version.
     *
     * @param keyStoreAlias keyStoreAlias Is the alias of the {@link java.security.KeyStore}
     * @throws NoSuchAlgorithmException: No such algorithm exception
     * @throws NoSuchProviderException   No such provider exception
     */
    @Nullable
    KeyPair generateKeypair(String keyStoreAlias)
            throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException;


    /**
     * Creates {@link Cipher} object according to the algorithm that is returned by the specific {@link KeyPairGenerator} class
     *
     * @return Returns the Cipher according to the underlying algorithm of the {@link KeyPairGenerator}
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException No such algorithm Exception
     */

    @NonNull
    Cipher createCipher()
            throws NoSuchPaddingException, NoSuchAlgorithmException;

}
