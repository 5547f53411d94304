/*
 * Persists an RSA key pair as two Base64 strings in a private SharedPreferences file and rebuilds
 * the keys when asked. putKeyPair encodes the private key and the public key and writes them under
 * separate preference keys. readPairFromSharedPreference loads both strings into a Pair.
 * containsKeyPair checks that both are present, and getKeyPair decodes them back into a KeyPair.
 * The preferences instance is shared by every instance of the class and is created lazily on first
 * use.
 */
package com.brinolix.opsgenie.security.key.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.brinolix.opsgenie.OpsGenieApplication;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class SharedPreferenceBasedKeyPairStore implements KeyPairStore {

    // TODO : Do not hard code string, move it res/values/string.xml
    private static final String KEY_STORE_NAME = "AndroidKeyStore";
    /**
     * Static and created lazily, so every instance of this store reads and writes the same
     * preferences file.
     */
    private static SharedPreferences sharedPreferences;

    public static final String PRIVATE_KEY = "privateKeyPreferenceKey";
    public static final String PUBLIC_KEY = "publicKeyPreferenceKey";

    public SharedPreferenceBasedKeyPairStore() {
    }


    public static SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null)
            sharedPreferences = OpsGenieApplication.getContext().getSharedPreferences(KEY_STORE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    @Override
    public void putKeyPair(KeyPair keyPair) {
        // getEncoded gives PKCS#8 bytes for the private key and X.509 bytes for the public key;
        // Pair.getKeyPair relies on exactly these formats to decode them.
        String privateKey = Base64.encodeToString(keyPair.getPrivate().getEncoded(), Base64.DEFAULT);
        String publicKey = Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.DEFAULT);
        saveKeyValue(PRIVATE_KEY, privateKey);
        // The two values are written with separate apply calls, so each write updates memory at
        // once and reaches disk later.
        saveKeyValue(PUBLIC_KEY, publicKey);
    }

    @Override
    public KeyPair getKeyPair() throws NoSuchAlgorithmException, InvalidKeySpecException {
        // isEmpty is not checked here, so this depends on both strings being stored; callers can
        // check containsKeyPair first.
        return readPairFromSharedPreference().getKeyPair();
    }

    @Override
    public void deleteKeyPair() throws KeyStoreException {
        deleteKeyValue(PRIVATE_KEY);
        deleteKeyValue(PUBLIC_KEY);
    }

    @Override
    public boolean containsKeyPair() throws KeyStoreException {
        final Pair pair = readPairFromSharedPreference();
        // True only when both strings are non-empty, so a half-written or half-deleted pair counts
        // as absent.
        return !pair.isEmpty();
    }

    private static Pair readPairFromSharedPreference() {
        return new Pair(getKeyValue(PUBLIC_KEY, null), getKeyValue(PRIVATE_KEY, null));
    }


    private static class Pair {
        String publicKey;
        String privateKey;

        public Pair(String publicKey, String privateKey) {
            this.publicKey = publicKey;
            this.privateKey = privateKey;
        }

        boolean isEmpty() {
            return TextUtils.isEmpty(privateKey) || TextUtils.isEmpty(publicKey);
        }

        KeyPair getKeyPair() throws NoSuchAlgorithmException, InvalidKeySpecException {
            byte[] privateKeyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            byte[] publicKeyBytes = Base64.decode(publicKey, Base64.DEFAULT);

            // The factory must be RSA because the keys come from
            // SharedPreferenceBasedKeyPairGenerator's "RSA" algorithm.
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");


            final PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicKeyBytes));
            final PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(privateKeyBytes));


            return new KeyPair(publicKey, privateKey);
        }
    }


    // TODO: Encrypt before saving / Decrypt after read.

    public static void saveKeyValue(String key, String value) {
        // Every helper goes through getSharedPreferences, so the lazy init happens on whichever of
        // them is called first.
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public static String getKeyValue(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }

    public static void deleteKeyValue(String key) {
        getSharedPreferences().edit().remove(key).apply();
    }
}
