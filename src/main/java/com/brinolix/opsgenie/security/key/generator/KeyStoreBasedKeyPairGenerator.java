/*
 * Creates RSA key pairs inside the Android keystore and supplies the matching cipher.
 * generateKeypair builds an AlgorithmParameterSpec through getKeyPairGenerator, which picks the
 * API 23 builder or the older API 18 builder, then generates the pair. Both specs give the key a
 * certificate valid from now until one year later. On devices below API 18 nothing is generated
 * and null is returned.
 */
package com.brinolix.opsgenie.security.key.generator;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.brinolix.opsgenie.OpsGenieApplication;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public class KeyStoreBasedKeyPairGenerator implements KeyPairGenerator {

    @Nullable
    @Override
    public KeyPair generateKeypair(String keyStoreAlias)
            throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {
        // Stays null when the SDK check below fails, so callers must handle a null pair on API
        // levels below 18.
        KeyPair keyPair = null;
        // API >= 18: An RSA PrivateKeyEntry can be generated via the AndroidKeyStore
        // using the KeyPairGenerator class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The same string is used as the provider name here and as the entry alias in the
            // spec. KeyStoreBasedKeyPairStore reads its entry under "AndroidKeyStore", so a pair
            // made here is found there only when this method gets that exact string.
            java.security.KeyPairGenerator keyPairGenerator =
                    java.security.KeyPairGenerator.getInstance("RSA", keyStoreAlias);
            AlgorithmParameterSpec algorithmParameterSpec = getKeyPairGenerator(keyStoreAlias);
            keyPairGenerator.initialize(algorithmParameterSpec);
            // With a keystore-backed spec, the key pair is stored under the alias as part of
            // generation.
            keyPair = keyPairGenerator.generateKeyPair();

        }
        return keyPair;
    }

    @NonNull
    @Override
    public Cipher createCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        // Must agree with the spec built for API 23 and up, which allows only ECB block mode and
        // PKCS#1 padding; a different transformation would be rejected when the keystore key is
        // used.
        return Cipher.getInstance("RSA/ECB/PKCS1Padding");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @NonNull
    private AlgorithmParameterSpec getKeyPairGenerator(String keyStoreAlias) {
        AlgorithmParameterSpec algorithmParameterSpec;
        // The start is the current time and the end is the same moment one year later; both bound
        // the certificate or key validity in either spec.
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            algorithmParameterSpec = getKeyPairGeneratorAfterMarshmallow(keyStoreAlias, start, end);
        } else {
            algorithmParameterSpec = getKeyPairGeneratorBeforeMarshmallow(keyStoreAlias, start, end);
        }
        return algorithmParameterSpec;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @NonNull
    private KeyPairGeneratorSpec getKeyPairGeneratorBeforeMarshmallow(String keyStoreAlias, Calendar start, Calendar end) {
        // Uses the application context from OpsGenieApplication, so the application must be
        // created before this runs.
        return new KeyPairGeneratorSpec.Builder(OpsGenieApplication.getContext())
                .setAlias(keyStoreAlias)
                .setSubject(new X500Principal(String.format("CN=%s, OU=%s", "opsgenie", "mobile")))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @NonNull
    private AlgorithmParameterSpec getKeyPairGeneratorAfterMarshmallow(String keyStoreAlias, Calendar start, Calendar end) {
        // The key is limited to encryption and decryption, and the padding and block mode set here
        // must match createCipher's transformation.
        return new KeyGenParameterSpec
                .Builder(keyStoreAlias, KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                .setKeyValidityStart(start.getTime())
                .setKeyValidityEnd(end.getTime())
                .setCertificateSerialNumber(BigInteger.ONE)
                .setCertificateSubject(new X500Principal(String.format("CN=%s, OU=%s", "opsgenie", "mobile")))
                .build();
    }

}
